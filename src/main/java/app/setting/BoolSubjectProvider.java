/*
 * Provides a PublishSubject<Boolean> from SettingsModule.createSwitchSubject(). Once
 * SettingComponentImpl caches it, the same subject is both stored on the controller and returned
 * by themeChanges(), so values emitted on one side reach subscribers on the other. A null from the
 * module fails with a NullPointerException.
 */
package app.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoolSubjectProvider implements Factory<io.reactivex.subjects.PublishSubject<Boolean>> {
    public final SettingsBuilder.SettingsModule module;
    
    public BoolSubjectProvider(SettingsBuilder.SettingsModule module) {
        this.module = module;
    }
    
    public static BoolSubjectProvider create(SettingsBuilder.SettingsModule instance) {
        return new BoolSubjectProvider(instance);
    }
    
    public static io.reactivex.subjects.PublishSubject<Boolean> provideBoolSubject(SettingsBuilder.SettingsModule instance) {
        io.reactivex.subjects.PublishSubject boolSubject = instance.createSwitchSubject();
        Preconditions.checkNotNull(boolSubject, "Cannot return null from a non-@Nullable @Provides method");
        return boolSubject;
    }
    
    @Override
    public io.reactivex.subjects.PublishSubject<Boolean> get() {
        return provideBoolSubject(module);
    }   
}
