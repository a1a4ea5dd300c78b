/*
 * Builds and shows a share sheet for a tab. A local function copies the tab name and component
 * name into the profile info, while two shared singletons tag the page event as menu_view and the
 * item as a channel-tab goto_page action.
 */
package app.index.builders.navigation;

import app.proto.model.ProfileInfo;
import app.tracker.ShareSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TabRegistry {
    static {
        new TabRegistry();
    }

    public static final void registerTab(String tabName, String componentName) {
        Intrinsics.checkParameterIsNotNull(tabName, "tabName");
        Intrinsics.checkParameterIsNotNull(componentName, "componentName");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        // Declared inside the method so it can capture both parameters; each call creates a fresh
        // instance bound to that call's values.
        final class ProfileInfoConfigurator extends Lambda implements Function1 {
            public ProfileInfoConfigurator() {
                super(1);
            }

            public final void configure(ProfileInfo.Builder builder) {
                Intrinsics.checkParameterIsNotNull(builder, "$receiver");
                // The tab name becomes the subtitle, and the component name becomes the link URL.
                builder.setSubtitle(tabName);
                builder.setLinkUrl(componentName);
            }

            @Override
            public Object invoke(Object o) {
                configure((ProfileInfo.Builder) o);
                return Unit.INSTANCE;
            }
        }
        shareSheetBuilder.setProfileInfo(new ProfileInfoConfigurator());
        shareSheetBuilder.setPageEvent(MenuViewConfigurator.INSTANCE);
        shareSheetBuilder.setItemInfo(ChannelTabConfigurator.INSTANCE);
        shareSheetBuilder.show();
    }
}
