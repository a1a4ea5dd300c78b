/*
 * Singleton cache of the welcome ad answer. observeAttributeImgs fetches the answer and stores it
 * as JSON in a private preferences file, and the two list getters parse it back through lastResult
 * on every call. The getters never touch the network, so they return what the last fetch left, or
 * empty lists.
 */
package login.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.utils.XYUtilsCenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import login.ads.model.AdsEngageResult;
import login.ads.model.AdsImage;

/**
 * The welcome page's ad pictures: the last answer of the API host is kept on the device, so the
 * next welcome page can show it before asking again.
 */
public final class AdsRepository {

    public static final AdsRepository INSTANCE = new AdsRepository();

    private static final String PREFS_NAME = "login_ads";
    private static final String KEY_LAST_RESULT = "welcome_images";

    private final Gson gson = new Gson();

    private AdsRepository() {
    }

    /** The attribute images of the kept answer (empty before the first answer). */
    public final List<AdsImage> getAttributeImgList() {
        // Returns a copy, so a caller that changes the list does not change the parsed result.
        return new ArrayList<>(lastResult().getAttributeImgList());
    }

    /** The default images of the kept answer (empty before the first answer). */
    public final List<AdsImage> getDefaultImgList() {
        return new ArrayList<>(lastResult().getDefaultImgList());
    }

    /**
     * Asks the API host on subscription; the answer is kept, then emitted.
     */
    public final Observable<AdsEngageResult> observeAttributeImgs() {
        // Nothing is fetched until something subscribes. A failed request emits its error and
        // leaves the stored answer as it was.
        return XhsApi.getApi(AdsServices.class).getWelcomeImages().doOnNext(new Consumer<AdsEngageResult>() {
            @Override
            public void accept(AdsEngageResult result) {
                // apply saves in the background, and a getter called right after already sees the
                // new string.
                prefs().edit().putString(KEY_LAST_RESULT, gson.toJson(result)).apply();
            }
        });
    }

    private AdsEngageResult lastResult() {
        String json = prefs().getString(KEY_LAST_RESULT, null);
        AdsEngageResult result = null;
        if (json != null) {
            // Stored JSON that cannot be parsed counts as no answer instead of failing the caller.
            try {
                result = gson.fromJson(json, AdsEngageResult.class);
            } catch (RuntimeException e) {
                result = null;
            }
        }
        // A missing or unreadable answer gives a new result whose lists start empty.
        return result != null ? result : new AdsEngageResult();
    }

    private static SharedPreferences prefs() {
        // Fetched from the application on every call rather than kept in a field.
        return XYUtilsCenter.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
