/*
 * Converts each club push into a MessageClub: it logs the raw payload, then parses it as JSON with
 * a new Gson instance per message.
 */
package app.index;

import com.google.gson.Gson;
import com.lorvodex.chatbase.bean.MessageClub;

import app.log.AppLogger;
import core.longlink.push.PushMessage;
import io.reactivex.functions.Function;

public final class PushClubMapper implements Function<PushMessage, MessageClub> {

    @Override
    public final MessageClub apply(PushMessage it) {
        StringBuilder builder = new StringBuilder();
        builder.append("Push club: \npayload:");
        builder.append(it.getPayload());
        AppLogger.logInfo("IndexController", builder.toString());
        Gson gson = new Gson();
        // Malformed JSON makes fromJson throw, and RxJava's map turns that into an error on the
        // club stream.
        Object club = gson.fromJson(it.getPayload(), MessageClub.class);
        return (MessageClub) club;
    }

    public PushClubMapper() {
    }

    static {
        INSTANCE = new PushClubMapper();
    }

    public static final PushClubMapper INSTANCE;
}
