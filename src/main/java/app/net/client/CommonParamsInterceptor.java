/*
 * OkHttp application interceptor that evaluates the provider's parameter suppliers again on every
 * request. It collects the results in a sorted map and always sets them as one encoded header. In
 * enabled mode it also merges the parameters into a form body, or into the query for any other
 * request. The header is built before the merge, so it carries the provider's values even where
 * the request's own value is kept.
 */
package app.net.client;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import app.base.httpclient.params.CommonParamsProvider;
import kotlin.jvm.functions.Function0;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts the common parameters on every request: always as the header xy-common-params
 * ("name=value&..." URL-encoded, names sorted), and, while the provider is enabled (the legacy
 * mode), also into the form body of a form request, else into the query. A parameter the request
 * already carries keeps its own value. A supplier that gives null or throws is left out.
 */
public final class CommonParamsInterceptor implements Interceptor {

    /**
     * Header name under which the encoded parameter string travels.
     */
    public static final String HEADER = "xy-common-params";

    private final CommonParamsProvider provider;

    public CommonParamsInterceptor(CommonParamsProvider provider) {
        this.provider = provider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A new sorted map for each request, so the suppliers are asked again every time and the
        // header's order is fixed by name.
        Map<String, String> params = values();
        // The placeholder URL only serves as an encoder: addQueryParameter percent-encodes each
        // pair, and encodedQuery joins them with "&". For example, {a="x y", b="1"} gives
        // "a=x%20y&b=1".
        HttpUrl.Builder header = new HttpUrl.Builder().scheme("http").host("localhost");
        for (Map.Entry<String, String> param : params.entrySet()) {
            header.addQueryParameter(param.getKey(), param.getValue());
        }
        // encodedQuery is null when no parameter was added; the header is then set to "", so it is
        // present on every request.
        String encoded = header.build().encodedQuery();
        // header() replaces any header of the same name that the request already had.
        Request.Builder builder = request.newBuilder().header(HEADER, encoded == null ? "" : encoded);
        // When the provider is not enabled, the header is the only change made to the request.
        if (provider.isEnabled()) {
            RequestBody body = request.body();
            // Only a FormBody is merged into. JSON, multipart and body-less requests get the
            // parameters in their query instead.
            if (body instanceof FormBody) {
                FormBody form = (FormBody) body;
                FormBody.Builder merged = new FormBody.Builder();
                for (int i = 0; i < form.size(); i++) {
                    // Existing fields are copied in their encoded form, so their encoding stays
                    // exactly as it was.
                    merged.addEncoded(form.encodedName(i), form.encodedValue(i));
                    // Removal uses the decoded field name. A form that already has "sid=abc" keeps
                    // abc, and the provider's sid is not added a second time.
                    params.remove(form.name(i));
                }
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // The parameters left over are appended after the form's own fields, in name
                    // order, and add() encodes them.
                    merged.add(param.getKey(), param.getValue());
                }
                // The method stays the same while the merged body replaces the old one.
                builder.method(request.method(), merged.build());
            } else {
                HttpUrl.Builder url = request.url().newBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    // The check reads the original URL, so a query parameter the request already
                    // has keeps its own value.
                    if (request.url().queryParameter(param.getKey()) == null) {
                        url.addQueryParameter(param.getKey(), param.getValue());
                    }
                }
                builder.url(url.build());
            }
        }
        // Every request continues down the chain, whatever the mode.
        return chain.proceed(builder.build());
    }

    private Map<String, String> values() {
        Map<String, String> values = new TreeMap<>();
        for (Map.Entry<String, Function0<String>> param : provider.getCommonParams().entrySet()) {
            try {
                String value = param.getValue().invoke();
                // A null value leaves the parameter out, both from the header and from the body or
                // query.
                if (value != null) {
                    values.put(param.getKey(), value);
                }
            } catch (RuntimeException e) {
                // A parameter whose supplier fails is left out of this request.
            }
        }
        return values;
    }
}
