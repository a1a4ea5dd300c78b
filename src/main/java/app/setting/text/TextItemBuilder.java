/*
 * Assembles one text settings row. build() creates a binder and controller, pairs them in a module
 * and builds the component from the module and the builder's dependency. It returns a
 * SettingTextPresenter holding all three. The dependency supplies an activity plus two subjects,
 * strings for clicks and booleans for theme changes, which the component injects into the
 * controller.
 */
package app.setting.text;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.v2.setting.item.text.SettingTextItemBinder;

import app.framework.BaseComponent;
import app.setting.main.item.SettingTextHolder;
import app.setting.main.item.SettingTextPresenter;
import app.widgets.adapter.BaseModuleBuilder;
import app.widgets.adapter.BaseModuleBuilderModule;
import io.reactivex.subjects.PublishSubject;

public final class TextItemBuilder extends BaseModuleBuilder<SettingTextItemBinder, SettingTextPresenter, TextItemBuilder.TextItemDependency> {

    public interface TextItemComponent extends BaseComponent<TextItemController> {
    }

    public interface TextItemDependency {
        /**
         * Receives the row's click strings once the controller attaches; must be non-null for
         * injection to succeed.
         */
        PublishSubject<String> clickSubject();

        XhsActivity activity();

        /**
         * Ends up in the controller's switchSubject field.
         */
        PublishSubject<Boolean> themeChanges();
    }

    public static final class TextItemModule extends BaseModuleBuilderModule<SettingTextItemBinder, TextItemController> {
        public TextItemModule(SettingTextItemBinder settingTextItemBinder, TextItemController textItemController) {
            super(settingTextItemBinder, textItemController);
        }

        public final SettingTextHolder presenter() {
            // Creates a new holder per call over the module's binder; the component caches the
            // first.
            return new SettingTextHolder(getBinder());
        }
    }

    @Override
    public SettingTextItemBinder createBinder() {
        return new SettingTextItemBinder();
    }

    public TextItemBuilder(TextItemDependency textItemDependency) {
        super(textItemDependency);
    }

    public final SettingTextPresenter build() {
        SettingTextItemBinder createBinder = createBinder();
        TextItemController textItemController = new TextItemController();
        // Component building throws if getDependency() is null.
        TextItemComponent build = TextItemComponentImpl.builder().setDependency(getDependency()).setModule(new TextItemModule(createBinder, textItemController)).build();
        return new SettingTextPresenter(createBinder, textItemController, build);
    }
}
