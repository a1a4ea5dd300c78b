/*
 * Contract for a campaign page. It reports its page and target types and accepts a channel name, a
 * URL, an enabled flag, a page index and a user id.
 */
package campaign;

import app.proto.model.PageInstance;
import app.proto.model.TargetType2;

public interface CampaignApi {

    PageInstance getPageType();

    TargetType2 getTargetType();

    void setChannelName(String channelName);

    void setEnabled(boolean enabled);

    void setChannelNameAndUrl(String channelName,String url);

    void setPageIndex(int index);

    void setUserId(String userId);
}
