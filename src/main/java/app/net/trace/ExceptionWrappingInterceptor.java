/*
 * OkHttp interceptor that passes the request on unchanged. When one of four network failures
 * occurs, it rethrows it as a matching exception type that carries the request URL, with the
 * original as its cause.
 */
package app.net.trace;

import com.lorvodex.xhs.net.error.ConnectExceptionWithUrl;
import com.lorvodex.xhs.net.error.SSLHandshakeExceptionWithUrl;
import com.lorvodex.xhs.net.error.SocketTimeoutExceptionWithUrl;
import com.lorvodex.xhs.net.error.UnknownHostExceptionWithUrl;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ExceptionWrappingInterceptor
 * IOExceptions 添加了上下文信息 (the request url)
 */
public final class ExceptionWrappingInterceptor implements Interceptor {

    public ExceptionWrappingInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String url;
        Request request = chain.request();
        // The URL is read before proceeding so that every catch can use it.
        url = request.url().toString();
        try {
            // Other IOExceptions, such as a plain SocketException, propagate unwrapped.
            Response proceed = chain.proceed(request);
            return proceed;
        } catch (ConnectException e2) {
            throw new ConnectExceptionWithUrl(url, e2);
        } catch (UnknownHostException e) {
            throw new UnknownHostExceptionWithUrl(url, e);
        } catch (SocketTimeoutException e3) {
            throw new SocketTimeoutExceptionWithUrl(url, e3);
        } catch (SSLHandshakeException e4) {
            throw new SSLHandshakeExceptionWithUrl(url, e4);
        }
    }
}
