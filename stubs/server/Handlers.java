package server;

import java.util.Arrays;
import java.util.List;

import server.handlers.AccountServicesHandler;
import server.handlers.AdsServicesHandler;
import server.handlers.AlbumMoveHandler;
import server.handlers.AntispamServiceHandler;
import server.handlers.BoardServicesHandler;
import server.handlers.BugReportApiHandler;
import server.handlers.CommentServicesHandler;
import server.handlers.CommonServicesHandler;
import server.handlers.CommonUserServiceHandler;
import server.handlers.ConfigServicesHandler;
import server.handlers.CopyLinkServiceHandler;
import server.handlers.CrashReportHandler;
import server.handlers.DanmakuServicesHandler;
import server.handlers.FeedServiceHandler;
import server.handlers.FileUploadHandler;
import server.handlers.FollowApiHandler;
import server.handlers.IMServicesHandler;
import server.handlers.ItemApiHandler;
import server.handlers.LandingServiceHandler;
import server.handlers.LoginFollowTagHandler;
import server.handlers.LoginServicesHandler;
import server.handlers.LonglinkServicesHandler;
import server.handlers.MessageServicesHandler;
import server.handlers.MsgServicesHandler;
import server.handlers.NoteServicesHandler;
import server.handlers.OpenWebViewServiceHandler;
import server.handlers.PayServicesHandler;
import server.handlers.PreviewServiceHandler;
import server.handlers.SearchServicesHandler;
import server.handlers.UnicomKingServiceHandler;
import server.handlers.UploadLogServiceHandler;
import server.handlers.UserServicesHandler;
import server.handlers.WebResourceServiceHandler;

/**
 * The one place that lists the handlers of the loopback server, one per Retrofit service
 * interface. Add a new handler's class here. (BridgeRequestService takes its URL from the caller,
 * so it has no handler of its own; LocationDevelopApi's one call is CommonServices' upload.)
 */
final class Handlers {

    private Handlers() {
    }

    static List<ServiceHandler> create() {
        return Arrays.asList(
                new AccountServicesHandler(),
                new AdsServicesHandler(),
                new AlbumMoveHandler(),
                new AntispamServiceHandler(),
                new BoardServicesHandler(),
                new BugReportApiHandler(),
                new CommentServicesHandler(),
                new CommonServicesHandler(),
                new CommonUserServiceHandler(),
                new ConfigServicesHandler(),
                new CopyLinkServiceHandler(),
                new CrashReportHandler(),
                new DanmakuServicesHandler(),
                new FeedServiceHandler(),
                new FileUploadHandler(),
                new FollowApiHandler(),
                new IMServicesHandler(),
                new ItemApiHandler(),
                new LandingServiceHandler(),
                new LoginFollowTagHandler(),
                new LoginServicesHandler(),
                new LonglinkServicesHandler(),
                new MessageServicesHandler(),
                new MsgServicesHandler(),
                new NoteServicesHandler(),
                new OpenWebViewServiceHandler(),
                new PayServicesHandler(),
                new PreviewServiceHandler(),
                new SearchServicesHandler(),
                new UnicomKingServiceHandler(),
                new UploadLogServiceHandler(),
                new UserServicesHandler(),
                new WebResourceServiceHandler()
        );
    }
}
