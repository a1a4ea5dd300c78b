/*
 * Extracts a session id from an ampersand-separated parameter string, passed in directly or read
 * from a response's xy-common-params header. An empty result means no id was found.
 */
package app.device;

import java.util.List;

import app.core.network.entity.ResponseHeaders;
import app.core.network.entity.ResponseHolder;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionIdParser {
    public static final SessionIdParser INSTANCE = new SessionIdParser();

    public final String findSid(String query) {
        Intrinsics.checkParameterIsNotNull(query, "str");
        // Takes the first part that starts with "sid", matched case-sensitively, and drops its
        // first four characters. So "a=1&sid=abc&b=2" yields "abc".
        List<String> result = (List<String>) StringsKt.split(query, new String[]{"&"}, false, 0);
        for (String part : result) {
            if (StringsKt.startsWith(part, "sid", false)) {
                return part.subSequence(4, part.length()).toString();
            }
        }
        return "";
    }

    public final String findSidFromResponse(ResponseHolder xhsResponse) {
        Intrinsics.checkParameterIsNotNull(xhsResponse, "xhsResponse");
        ResponseHeaders headers = xhsResponse.getHeaders();
        // Missing headers, or a missing xy-common-params header, both give the empty string.
        if (headers != null) {
            String commonParams = headers.getHeader("xy-common-params");
            if (commonParams != null) {
                return findSid(commonParams);
            }
        }
        return "";
    }
}
