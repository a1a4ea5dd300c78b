/*
 * On attach, builds the profile tip child from the component, attaches it as a child router and
 * adds its view to the anchor layout.
 */
package app.index.builders.content;

import android.widget.RelativeLayout;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.content.ContentView;
import com.lorvodex.xhs.index.v2.content.ContentViewController;

import app.framework.BaseRouter;
import app.index.builders.content.profiletip.ProfileTipBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class ContentRouter extends
    BaseRouter<ContentView, ContentViewController, ContentRouter, ContentComponent> {
  public final ProfileTipBuilder profileTipBuilder;

  public ContentRouter(ContentView view, ContentViewController controller,
      ContentComponent component) {
    super(view, controller, component);
    // The component serves as the profile tip's dependency, since ContentComponent extends
    // ProfileTipBuilder.ProfileTipDependency.
    this.profileTipBuilder = new ProfileTipBuilder(component);
  }

  @Override
  public void onAttach() {
    super.onAttach();
    ProfileTipBuilder builder = this.profileTipBuilder;
    RelativeLayout anchor = ((ContentView)this.getView()).getAnchor();
    Intrinsics.checkExpressionValueIsNotNull(anchor, "view.anchor()");
    BaseRouter child = builder.build(anchor);
    this.attachChild(child);
    // The anchor is fetched twice: once through getAnchor to build the child, and again from the
    // view cache by R.id.anchor to host the child's view.
    RelativeLayout anchorView = (RelativeLayout)((ContentView)this.getView()).getCachedView(R.id.anchor);
    anchorView.addView(child.getView());
  }
}
