package server.handlers;

import server.ApiResponse;
import server.ServiceHandler;

/** com.lorvodex.xhs.model.FeedModel.FeedService: the follow-feed red dot (FeedRecommend). */
public final class FeedServiceHandler extends ServiceHandler {

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/followfeed/reddot", r -> {
            int unread = store.value("followfeed_unread", 0);
            return ApiResponse.ok(obj("show", unread > 0, "num", unread));
        });
    }
}
