/*
 * Maps a failure to an int code. classify checks the exception against a fixed list of types and
 * returns the code of the first match. HttpException gives its HTTP status, ServerError gives 15,
 * network failures give 1 to 13, parse errors give 14, and anything else gives -1. The order
 * matters because several of the types tested are subclasses of others tested later.
 */
package app.net.error;

import android.util.MalformedJsonException;

import com.google.gson.JsonParseException;
import com.lorvodex.skynet.utils.ServerError;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import retrofit2.HttpException;

/**
 * The error code a failed request is reported with. An HTTP status outside 2xx is its own code;
 * a server error in the envelope is SERVER_ERROR; network failures have small codes by kind
 * (the more specific exception is tested first); anything else is UNKNOWN.
 */
public final class ExceptionClassifier {

    /**
     * HTTP statuses are 100 or more, so they never collide with these small codes or with -1.
     */
    public static final int UNKNOWN_HOST = 1;
    public static final int CONNECT = 2;
    public static final int SOCKET_TIMEOUT = 3;
    public static final int SSL_HANDSHAKE = 4;
    public static final int SSL_PEER_UNVERIFIED = 5;
    public static final int SSL_OTHER = 6;
    public static final int NO_ROUTE = 7;
    public static final int PORT_UNREACHABLE = 8;
    public static final int PROTOCOL = 9;
    public static final int EOF = 10;
    public static final int INTERRUPTED = 11;
    public static final int SOCKET = 12;
    public static final int IO_OTHER = 13;
    public static final int PARSE = 14;
    public static final int SERVER_ERROR = 15;
    public static final int UNKNOWN = -1;

    private ExceptionClassifier() {
    }

    /**
     * A null argument matches none of the checks and gives UNKNOWN.
     */
    public static int classify(Exception e) {
        if (e instanceof HttpException) {
            return ((HttpException) e).code();
        }
        if (e instanceof ServerError) {
            return SERVER_ERROR;
        }
        if (e instanceof UnknownHostException) {
            return UNKNOWN_HOST;
        }
        // ConnectException, NoRouteToHostException and PortUnreachableException are
        // SocketExceptions, so they are tested before SOCKET.
        if (e instanceof ConnectException) {
            return CONNECT;
        }
        // SocketTimeoutException extends InterruptedIOException, so a read timeout gives 3, not
        // 11.
        if (e instanceof SocketTimeoutException) {
            return SOCKET_TIMEOUT;
        }
        // Both SSL subtypes extend SSLException, so they are tested before SSL_OTHER.
        if (e instanceof SSLHandshakeException) {
            return SSL_HANDSHAKE;
        }
        if (e instanceof SSLPeerUnverifiedException) {
            return SSL_PEER_UNVERIFIED;
        }
        if (e instanceof SSLException) {
            return SSL_OTHER;
        }
        if (e instanceof NoRouteToHostException) {
            return NO_ROUTE;
        }
        if (e instanceof PortUnreachableException) {
            return PORT_UNREACHABLE;
        }
        if (e instanceof ProtocolException) {
            return PROTOCOL;
        }
        if (e instanceof EOFException) {
            return EOF;
        }
        // android.util.MalformedJsonException is an IOException, so it must come before IO_OTHER;
        // it shares PARSE with Gson's parse errors.
        if (e instanceof MalformedJsonException) {
            return PARSE;
        }
        // Interrupted I/O other than timeouts, which were matched above.
        if (e instanceof InterruptedIOException) {
            return INTERRUPTED;
        }
        if (e instanceof SocketException) {
            return SOCKET;
        }
        // Any IOException not matched by a more specific check above.
        if (e instanceof IOException) {
            return IO_OTHER;
        }
        // JsonParseException is unchecked and not an IOException; Gson's JsonSyntaxException
        // extends it and lands here too.
        if (e instanceof JsonParseException) {
            return PARSE;
        }
        // Everything else, including other runtime exceptions thrown by converters.
        return UNKNOWN;
    }
}
