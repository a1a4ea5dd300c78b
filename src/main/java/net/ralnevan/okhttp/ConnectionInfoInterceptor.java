/*
 * Network interceptor that, before sending a request, copies socket details onto the request's
 * metrics record. The remote address goes into dnsAddress, the local address into connectedAddress
 * and the local port into connectionId. The record comes from the RequestMetrics tag, such as the
 * one BodyCaptureInterceptor attaches. With no tag or no connection, the request simply proceeds.
 */
package net.ralnevan.okhttp;

import longlink.metrics.RequestMetrics;

import java.io.IOException;
import java.net.Socket;

import app.net.interceptor.NetworkInterceptor;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 把连接的远端地址、本地地址和本地端口记录到请求的采集数据上
 */
public final class ConnectionInfoInterceptor implements NetworkInterceptor
{
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException
    {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        Request request = chain.request();
        // In OkHttp only network interceptors see a non-null connection; in an application
        // interceptor nothing is recorded.
        if (chain.connection() != null)
        {
            RequestMetrics carrier = request.tag(RequestMetrics.class);
            if (carrier != null)
            {
                Connection connection = chain.connection();
                // When the connection or socket is absent, the value passed on is null.
                Socket socket = connection != null ? connection.socket() : null;
                carrier.setDnsAddress(socket != null ? socket.getInetAddress() : null);
            }

            if (carrier != null)
            {
                Connection connection2 = chain.connection();
                Socket socket2 = connection2 != null ? connection2.socket() : null;
                carrier.setConnectedAddress(socket2 != null ? socket2.getLocalAddress() : null);
            }

            if (carrier != null)
            {
                Connection connection3 = chain.connection();
                Socket socket3 = connection3 != null ? connection3.socket() : null;
                // The port is boxed so that a missing socket can be passed as null.
                carrier.setConnectionId(socket3 != null ? Integer.valueOf(socket3.getLocalPort()) : null);
            }
        }
        Response proceed = chain.proceed(request);
        Intrinsics.checkExpressionValueIsNotNull(proceed, "chain.proceed(request)");
        return proceed;
    }
}
