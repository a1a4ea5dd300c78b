/*
 * Component contract for the content screen: it injects a ContentViewController and exposes what
 * the campaign, store, profile tip, host and trend builders ask of their parent.
 */
package app.index.builders.content;

import app.common.host.HostBuilder;
import app.framework.BaseComponent;
import campaign.CampaignCallback;
import app.index.builders.content.profiletip.ProfileTipBuilder;
import app.matrix.store.IndexStoreBuilder;
import app.matrix.trend.TrendBuilder;
import com.lorvodex.xhs.index.v2.content.ContentViewController;
import com.lorvodex.xhs.index.v2.content.IndexPagerAdapterV2;

public interface ContentComponent extends
    BaseComponent<ContentViewController>,
    CampaignCallback,
    IndexStoreBuilder.StoreDependency,
    ProfileTipBuilder.ProfileTipDependency,
    HostBuilder.ParentComponent,
    TrendBuilder.ParentComponent {

  /**
   * Fills the given adapter's store dependency with the component's shared instance.
   */
  void injectPagerAdapter(IndexPagerAdapterV2 adapter);

}
