package server.handlers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import server.ApiResponse;
import server.ServiceHandler;

/**
 * app.modules.feed.video.danmaku.repo.DanmakuRepo.DanmakuServices: the reasons a danmaku can be
 * reported for. The reasons are those of the collection "danmaku_report_reasons" (each a report
 * item: name, type, hasNext, contents), or, while it is empty, a default set.
 */
public final class DanmakuServicesHandler extends ServiceHandler {

    static final String REASONS = "danmaku_report_reasons";

    @Override
    protected void routes(RouteSink routes) {
        routes.get("api/sns/v1/danmaku/report/reasons", r -> {
            JsonArray reasons = new JsonArray();
            List<JsonObject> stored = store.list(REASONS);
            if (stored.isEmpty()) {
                reasons.add(obj("name", "广告内容", "type", "ad", "hasNext", false));
                reasons.add(obj("name", "不友善内容", "type", "unfriendly", "hasNext", false));
                reasons.add(obj("name", "剧透", "type", "spoiler", "hasNext", false));
            } else {
                stored.forEach(reasons::add);
            }
            return ApiResponse.ok(obj("report_danmaku", reasons));
        });
    }
}
