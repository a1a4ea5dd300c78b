package server.handlers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.ApiRequest;
import server.ApiResponse;
import server.ServiceHandler;

/**
 * com.lorvodex.xhs.develop.bugreport.Api: bug-report issues and their attachments, answered
 * without the envelope. An issue (the report's JSON) without a reporter gets error 1
 * (EUnknownReporter); a new one is kept in "bug_issues" under its id "BUG-n". An attachment is a
 * multipart upload of the issue id and the file; it is kept in "bug_attachments" (issue, file name,
 * size) and is refused for an unknown issue.
 */
public final class BugReportApiHandler extends ServiceHandler {

    private static final Pattern PART = Pattern.compile(
            "name=\"(\\w+)\"(?:; filename=\"([^\"]*)\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n");

    @Override
    protected void routes(RouteSink routes) {
        routes.post("api/infra/bug_report/issue", this::issue)
                .post("api/infra/bug_report/file/upload", this::uploadFile);
    }

    private ApiResponse issue(ApiRequest request) {
        JsonObject info = JsonParser.parseString(request.bodyText()).getAsJsonObject();
        if (!info.has("reporter") || info.get("reporter").getAsString().isEmpty()) {
            return ApiResponse.plain(obj("error", 1, "id", ""));
        }
        String id = "BUG-" + (store.list("bug_issues").size() + 1);
        store.put("bug_issues", id, info);
        return ApiResponse.plain(obj("error", 0, "id", id));
    }

    private ApiResponse uploadFile(ApiRequest request) {
        // Multipart parts, read as ISO-8859-1 so that every byte keeps its place.
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + request.header("content-type").replaceAll(".*boundary=", "");
        String issue = null;
        String filename = null;
        int size = 0;
        for (String part : body.split(Pattern.quote(boundary))) {
            Matcher head = PART.matcher(part);
            if (!head.find()) {
                continue;
            }
            String content = part.substring(head.end(), Math.max(head.end(), part.length() - 2));
            if (head.group(1).equals("issue")) {
                issue = content;
            } else if (head.group(1).equals("file")) {
                filename = new String(head.group(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                size = content.length();
            }
        }
        if (issue == null || store.get("bug_issues", issue) == null || filename == null) {
            return ApiResponse.status(400, "");
        }
        String id = store.newId();
        store.put("bug_attachments", id, obj("issue", issue, "filename", filename, "size", size));
        return ApiResponse.plain(obj("id", id));
    }
}
