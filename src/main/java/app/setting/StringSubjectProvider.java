package app.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the subject that becomes the controller's clickSubject field and the clickSubject()
 * result.
 */
public final class StringSubjectProvider implements Factory<o.a.q0.c<String>> {
        public final SettingsBuilder.SettingsModule module;
    
        public StringSubjectProvider(SettingsBuilder.SettingsModule module) {
            this.module = module;
        }
    
        public static o.a.q0.c<String> provideTitleSubject(SettingsBuilder.SettingsModule instance) {
            // The result is held as a raw type, so its String element type is not checked here. A
            // null result throws NullPointerException.
            o.a.q0.c titleSubject = instance.createSelectionSubject();
            Preconditions.checkNotNull(titleSubject, "Cannot return null from a non-@Nullable @Provides method");
            return titleSubject;
        }
        
        public static StringSubjectProvider create(SettingsBuilder.SettingsModule instance) {
            return new StringSubjectProvider(instance);
        }
    
        @Override
        public o.a.q0.c<String> get() {
            return provideTitleSubject(module);
        }   
}
