package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Stands for the app's long-link server: a TCP server on the loopback address speaking the frame
 * protocol of the Mars stand-in (int command, int sequence, int length, bytes). It answers the
 * session control frames of the long-link library (login, logout, no-op, foreground, kick-me;
 * negative commands) and every task frame (the task's own command id) with the responder set for
 * that command, by default an echo. Pushes go out with sequence 0.
 *
 * <h3>How a test uses it</h3>
 * <pre>
 *   LonglinkServer longlink = LonglinkServer.start();
 *   LonglinkServicesHandler.setAddress(api.store(), "127.0.0.1:" + longlink.port());  // or
 *   AppSettings.setLonglinkCustomServerAddress("127.0.0.1");  // the app's long-link settings
 *   ... longlink.received(), longlink.push(LonglinkServer.CMD_PUSH, bytes) ...
 * </pre>
 */
public final class LonglinkServer {

    public static final int CMD_LOGIN = -1;
    public static final int CMD_LOGOUT = -2;
    public static final int CMD_NOOP = -3;
    public static final int CMD_FOREGROUND = -4;
    public static final int CMD_KICK_ME = -5;
    public static final int CMD_PUSH = -10;
    public static final int CMD_CHAT = -11;
    public static final int CMD_SIGNAL = -12;
    public static final int CMD_KICKED = -13;

    /** A frame the server received. */
    public static final class Frame {
        public final int cmd;
        public final int sequence;
        public final byte[] body;

        Frame(int cmd, int sequence, byte[] body) {
            this.cmd = cmd;
            this.sequence = sequence;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final ServerSocket serverSocket;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final List<Frame> received = new CopyOnWriteArrayList<>();
    private final Map<Integer, Function<byte[], byte[]>> responders = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private volatile boolean foreground;

    private LonglinkServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "longlink-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static LonglinkServer start() {
        return start(0);
    }

    public static LonglinkServer start(int port) {
        try {
            return new LonglinkServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the long-link server", e);
        }
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // Already closed.
        }
        for (Connection connection : connections) {
            connection.close();
        }
    }

    /** Answers task frames of this command with the function's bytes (default: echo). */
    public void respond(int cmd, Function<byte[], byte[]> responder) {
        responders.put(cmd, responder);
    }

    /** Every frame received so far. */
    public List<Frame> received() {
        return new ArrayList<>(received);
    }

    /** The users with a session (uid -> sid). */
    public Map<String, String> sessions() {
        return sessions;
    }

    public boolean isClientForeground() {
        return foreground;
    }

    /** Sends a push frame (sequence 0) to every connected client. */
    public void push(int cmd, byte[] body) {
        for (Connection connection : connections) {
            connection.send(cmd, 0, body);
        }
    }

    /** The number of clients connected now. */
    public int connectionCount() {
        return connections.size();
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Connection connection = new Connection(serverSocket.accept());
                connections.add(connection);
                Thread reader = new Thread(connection::read, "longlink-server-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private byte[] answer(Frame frame, Connection connection) {
        switch (frame.cmd) {
            case CMD_LOGIN:
                JsonObject reply = new JsonObject();
                try {
                    JsonObject login = JsonParser.parseString(frame.text()).getAsJsonObject();
                    String uid = login.has("uid") ? login.get("uid").getAsString() : "";
                    String sid = login.has("sid") ? login.get("sid").getAsString() : "";
                    reply.addProperty("success", !uid.isEmpty() && !sid.isEmpty());
                    if (!uid.isEmpty() && !sid.isEmpty()) {
                        sessions.put(uid, sid);
                        reply.addProperty("token", "chat-" + uid);
                        reply.addProperty("serverTime", System.currentTimeMillis());
                    }
                } catch (JsonParseException | IllegalStateException e) {
                    reply.addProperty("success", false);
                }
                return reply.toString().getBytes(StandardCharsets.UTF_8);
            case CMD_LOGOUT:
                sessions.clear();
                return new byte[0];
            case CMD_FOREGROUND:
                foreground = frame.body.length > 0 && frame.body[0] == 1;
                return new byte[0];
            case CMD_KICK_ME:
                long delayMs = Long.parseLong(frame.text().isEmpty() ? "0" : frame.text()) * 1000;
                Thread kick = new Thread(() -> {
                    try {
                        Thread.sleep(delayMs);
                    } catch (InterruptedException e) {
                        return;
                    }
                    sessions.clear();
                    connection.send(CMD_KICKED, 0, "kicked by the server".getBytes(StandardCharsets.UTF_8));
                }, "longlink-server-kick");
                kick.setDaemon(true);
                kick.start();
                return new byte[0];
            case CMD_NOOP:
                return new byte[0];
            default:
                Function<byte[], byte[]> responder = responders.get(frame.cmd);
                return responder == null ? frame.body : responder.apply(frame.body);
        }
    }

    private final class Connection {
        private final Socket socket;
        private final DataOutputStream out;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void read() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int cmd = in.readInt();
                    int sequence = in.readInt();
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    Frame frame = new Frame(cmd, sequence, body);
                    received.add(frame);
                    send(cmd, sequence, answer(frame, this));
                }
            } catch (IOException e) {
                // The client went away.
            } finally {
                connections.remove(this);
                close();
            }
        }

        synchronized void send(int cmd, int sequence, byte[] body) {
            try {
                out.writeInt(cmd);
                out.writeInt(sequence);
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // Already closed.
            }
        }
    }
}
