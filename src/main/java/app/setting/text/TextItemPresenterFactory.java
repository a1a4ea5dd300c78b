/*
 * Adapts the module's presenter() method to a Provider for the text component. Each get() builds a
 * new holder through the module, and the component's DoubleCheck wrapper limits that to one holder
 * per component.
 */
package app.setting.text;

import app.setting.main.item.SettingTextHolder;
import app.setting.text.TextItemBuilder.TextItemModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextItemPresenterFactory implements Factory<SettingTextHolder> {
    public final TextItemModule module;

    public static TextItemPresenterFactory create(TextItemModule textItemModule) {
        return new TextItemPresenterFactory(textItemModule);
    }

    public static SettingTextHolder providePresenter(TextItemModule textItemModule) {
        SettingTextHolder presenter = textItemModule.presenter();
        // A null from presenter() becomes a NullPointerException here instead of failing later in
        // the controller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override // javax.inject.Provider
    public SettingTextHolder get() {
        return providePresenter(this.module);
    }

    public TextItemPresenterFactory(TextItemModule textItemModule) {
        this.module = textItemModule;
    }
}
