/*
 * Keeps the last settings and rows of the privacy page. Loading and saving both go through
 * updateSettings, which stores the server's settings, rebuilds the seven rows (five switches and
 * two arrows) and diffs them against the rows shown before. changeData takes all five flags from
 * the stored settings, changes the one named by key, and sends all five. services must be assigned
 * before any call.
 */
package privacysettings;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.model.rest.UserServices;
import com.lorvodex.xhs.v2.privacy.PrivacySettingsItemDiff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.note.share.PrivacySettings;
import app.privacy.settings.PrivacySettingsArrowBean;
import app.privacy.settings.PrivacySwitchItem;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Pair;

/**
 * The rows of the privacy settings page and their server state. The five switches mirror the
 * user's privacy settings; a switch row is identified by its text, which changeData maps back to
 * the setting. The arrow rows open the black list and the personalization settings (ArrowController
 * matches them by the same texts).
 */
public final class PrivacySettingsRepository {
    public UserServices services;

    private final XhsActivity activity;
    /**
     * Before the first load, changeData starts from a freshly constructed PrivacySettings.
     */
    private PrivacySettings settings = new PrivacySettings();
    /**
     * Empty at first, so the first diff inserts every row.
     */
    private List<Object> items = Collections.emptyList();

    public PrivacySettingsRepository(XhsActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the settings and emits the new rows with their difference to the rows shown before.
     */
    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> loadPrivacySettings() {
        return services.getPrivacy().map(new Function<PrivacySettings, Pair<List<Object>, DiffUtil.DiffResult>>() {
            @Override
            public Pair<List<Object>, DiffUtil.DiffResult> apply(PrivacySettings loaded) {
                return updateSettings(loaded);
            }
        });
    }

    /**
     * Sends the settings with the switch named key set to value (1 on, 0 off); every other setting
     * keeps its current state. Emits the rows of the settings the server answered with. An unknown
     * key sends the unchanged settings.
     */
    public final Observable<Pair<List<Object>, DiffUtil.DiffResult>> changeData(String key, int value) {
        // Only 1 turns a switch on; any other value, such as 2, turns it off.
        boolean on = value == 1;
        PrivacySettings current = settings;
        boolean comment = current.onlyFollowingsCanComment;
        boolean atInfo = current.onlyReceiveFollowingsAtInfo;
        boolean phone = current.searchFromPhoneSwitch;
        boolean weibo = current.searchFromWeiboSwitch;
        boolean nearby = current.hideMyNearbyPosts;
        // Keys are matched against the same resource texts that buildItems puts on the switch
        // rows, so key must be one of those texts and must not be null.
        if (key.equals(text(R.string.privacy_only_followings_can_comment))) {
            comment = on;
        } else if (key.equals(text(R.string.privacy_only_receive_followings_at_info))) {
            atInfo = on;
        } else if (key.equals(text(R.string.privacy_disabled_search_from_phone))) {
            phone = on;
        } else if (key.equals(text(R.string.privacy_disabled_search_from_weibo))) {
            weibo = on;
        } else if (key.equals(text(R.string.privacy_remove_notes_from_localfeed))) {
            // Example: with all five flags off, changeData(text of the nearby row, 1) sends 0, 0,
            // 0, 0, 1.
            nearby = on;
        }
        // The flags are sent in the order comment, at-info, phone, weibo, nearby.
        return services.setPrivacy(toInt(comment), toInt(atInfo), toInt(phone), toInt(weibo), toInt(nearby))
                .map(new Function<PrivacySettings, Pair<List<Object>, DiffUtil.DiffResult>>() {
                    @Override
                    public Pair<List<Object>, DiffUtil.DiffResult> apply(PrivacySettings saved) {
                        // The rows follow the settings the server returns, not the values
                        // requested, so the page shows what the server holds.
                        return updateSettings(saved);
                    }
                });
    }

    /**
     * synchronized so the stored settings, the rows and the diff stay consistent when a load and a
     * save finish together.
     */
    private synchronized Pair<List<Object>, DiffUtil.DiffResult> updateSettings(PrivacySettings newSettings) {
        settings = newSettings;
        List<Object> newItems = buildItems(newSettings);
        // The diff compares against the rows last returned and only then replaces them, so the
        // next call diffs against these rows.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new PrivacySettingsItemDiff(items, newItems));
        items = newItems;
        return new Pair<>(newItems, diff);
    }

    private List<Object> buildItems(PrivacySettings s) {
        List<Object> rows = new ArrayList<>();
        // The row order is fixed: the five switches in the order they are sent, then the two arrow
        // rows.
        rows.add(new PrivacySwitchItem(text(R.string.privacy_only_followings_can_comment), s.onlyFollowingsCanComment));
        rows.add(new PrivacySwitchItem(text(R.string.privacy_only_receive_followings_at_info), s.onlyReceiveFollowingsAtInfo));
        rows.add(new PrivacySwitchItem(text(R.string.privacy_disabled_search_from_phone), s.searchFromPhoneSwitch));
        rows.add(new PrivacySwitchItem(text(R.string.privacy_disabled_search_from_weibo), s.searchFromWeiboSwitch));
        rows.add(new PrivacySwitchItem(text(R.string.privacy_remove_notes_from_localfeed), s.hideMyNearbyPosts));
        // The same string ids ArrowController compares against: black list, personalization.
        rows.add(new PrivacySettingsArrowBean(text(2131821853)));
        rows.add(new PrivacySettingsArrowBean(text(2131824310)));
        return rows;
    }

    private String text(int resId) {
        // Strings are read through the activity's resources, so the row texts, and the keys
        // matched against them, follow the current locale.
        return activity.getResources().getString(resId);
    }

    private static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
