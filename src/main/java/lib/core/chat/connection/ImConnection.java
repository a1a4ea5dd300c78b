/*
 * A singleton wires one ChatCallback into LonglinkClient on connect and removes it on disconnect;
 * the callback passes a packet on only while the Session is started, first into ContentHost and
 * then to the subject. The connection flag and the session flags are independent: connecting does
 * not start the session.
 */
package lib.core.chat.connection;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import lib.core.chat.message.ContentHost;
import longlink.client.ChatCallback;
import longlink.client.LonglinkClient;

/**
 * The private-message (IM) connection over the long link: connected, the chat packets the long
 * link receives come here; while the session runs they are kept in the IM content cache and
 * published to the chat pages.
 */
public final class ImConnection {
    public static final ImConnection INSTANCE = new ImConnection();

    private final Session session = new Session();
    /**
     * A PublishSubject replays nothing, so a subscriber gets only the packets that arrive after it
     * subscribes; older ones are in ContentHost.
     */
    private final PublishSubject<byte[]> messages = PublishSubject.create();
    private volatile boolean connected;

    private final ChatCallback chatCallback = new ChatCallback() {
        @Override
        public void onChat(byte[] bytes) {
            // The cache is filled before publishing, so a subscriber that reacts to a packet
            // already finds it in ContentHost.getAll.
            if (bytes != null && session.isStarted()) {
                ContentHost.INSTANCE.add(bytes);
                messages.onNext(bytes);
            }
        }
    };

    private ImConnection() {
    }

    public Session getSession() {
        return session;
    }

    public void connect() {
        LonglinkClient.INSTANCE.setChatCallback(chatCallback);
        connected = true;
    }

    /**
     * connected only reflects what these two calls last set.
     */
    public void disconnect() {
        LonglinkClient.INSTANCE.setChatCallback(null);
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** The chat packets received while the session runs. */
    public Observable<byte[]> observeMessages() {
        return messages;
    }

    /**
     * The IM session of the signed-in account: initialised once at start-up, started while an
     * account may chat, stopped at logout.
     */
    public static final class Session {
        private volatile boolean initialized;
        private volatile boolean started;

        public void init() {
            initialized = true;
        }

        public void start() {
            started = true;
        }

        public void stop() {
            started = false;
        }

        public boolean isInitialized() {
            return initialized;
        }

        public boolean isStarted() {
            return started;
        }
    }
}
