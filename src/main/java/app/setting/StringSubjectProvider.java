/*
 * Provides a PublishSubject<String> from SettingsModule.createSelectionSubject().
 * SettingComponentImpl caches it as titleSubjectProvider, so the subject set on the controller's
 * clickSubject field is the one returned by the component's clickSubject(). A null from the module
 * raises a NullPointerException instead of injecting nothing.
 */
package app.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<String>> {
        public final SettingsBuilder.SettingsModule module;
    
        public StringSubjectProvider(SettingsBuilder.SettingsModule module) {
            this.module = module;
        }
    
        public static io.reactivex.subjects.PublishSubject<String> provideTitleSubject(SettingsBuilder.SettingsModule instance) {
            io.reactivex.subjects.PublishSubject titleSubject = instance.createSelectionSubject();
            Preconditions.checkNotNull(titleSubject, "Cannot return null from a non-@Nullable @Provides method");
            return titleSubject;
        }
        
        public static StringSubjectProvider create(SettingsBuilder.SettingsModule instance) {
            return new StringSubjectProvider(instance);
        }
    
        @Override
        public io.reactivex.subjects.PublishSubject<String> get() {
            return provideTitleSubject(module);
        }   
}
