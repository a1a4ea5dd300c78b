/*
 * Builds the ordered rows of the settings screen from fetched RewardInfo plus local switches and
 * settings, and diffs each new row list against the previous one. getData fetches through
 * commonService, stores the response in settingInfo, rebuilds rows with getSettingItems and pairs
 * them with a DiffUtil result through updateItems. currentItems holds the last list as the
 * baseline for the next diff. The route getters read the same settingInfo, so they reflect the
 * last fetch or the local address override. commonService must be injected before getData runs.
 */
package app.setting;

import android.content.Context;
import android.os.Build;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DiffUtil.DiffResult;

import app.image.util.PublishConfig;
import app.note.reward.EventInfo;
import app.note.reward.RedMembership;
import app.note.reward.RewardInfo;
import app.note.reward.ShippingAddress;
import app.settings.AppSettings;
import app.setting.main.item.SettingDualTextItem;
import app.setting.main.item.SettingTitleItem;
import app.setting.main.item.SettingUnsupportedItem;
import app.config.FeatureSwitch;
import app.util.DeviceUtil;
import com.lorvodex.teenager.TeenagerModeState;
import teenager.helper.TeenagerModeHelper;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.model.rest.CommonServices;
import com.lorvodex.xhs.v2.setting.SettingItemDiff;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;

public final class SettingPresenter {
    /**
     * Assigned by SettingPresenterInjector after construction, and dereferenced by getData.
     */
    public CommonServices commonService;
    public final Context context;
    /**
     * Starts as a fresh RewardInfo so the getters and getSettingItems can run before any fetch.
     * Replaced on each getData emission, and getSettingItems may overwrite its shippingAddress.
     */
    public RewardInfo settingInfo;

    /**
     * The list last passed to updateItems and the old side of the next diff. It starts empty, so
     * the first diff is computed against no rows. It is stored by reference, not copied.
     */
    public List<? extends Object> currentItems;

    public SettingPresenter(Context context) {
        this.context = context;
        this.settingInfo = new RewardInfo();
        this.currentItems = CollectionsKt.emptyList();
    }

    // Kotlin default-argument form: bit 1 of the mask means detectMoves falls back to false
    public static Pair updateItems(SettingPresenter presenter, List list, boolean detectMoves, int mask, Object marker) {
        // getData passes mask 2, and 2 & 2 != 0, so that path always diffs without move detection.
        // The marker argument is not read.
        if ((mask & 2) != 0) {
            detectMoves = false;
        }
        return presenter.updateItems(list, detectMoves);
    }

    /**
     * Lets the anonymous mapper in getData replace settingInfo before it rebuilds the rows from
     * it.
     */
    public static final void access$setSettingInfo$p(SettingPresenter presenter, RewardInfo settingInfo) {
        presenter.settingInfo = settingInfo;
    }

    public final Pair<List<Object>, DiffResult> updateItems(List<? extends Object> newList, boolean detectMoves) {
        // The diff must be computed before currentItems is reassigned; swapping the order would
        // diff newList against itself. calculateDiff runs synchronously on the calling thread.
        Pair pair = new Pair(newList, DiffUtil.calculateDiff(
            new SettingItemDiff(this.currentItems, newList), detectMoves));
        currentItems = newList;
        return pair;
    }

    public final Observable<Pair<List<Object>, DiffResult>> getData() {
        // Each emission first stores the response, because getSettingItems reads settingInfo, and
        // then builds and diffs the rows. Errors from the service call pass through the map
        // untouched.
        return commonService.getSettingEventsInfo().map(new Function<RewardInfo, Pair<List<Object>, DiffResult>>() {
            @Override
            public Pair<List<Object>, DiffResult> apply(RewardInfo it) {
                access$setSettingInfo$p(SettingPresenter.this, it);
                SettingPresenter presenter = SettingPresenter.this;
                return updateItems(presenter, presenter.getSettingItems(), false, 2, null);
            }
        });
    }

    public final String getString(int res) {
        // Resolves through the held context, so an unknown id throws Resources.NotFoundException.
        String str = this.context.getResources().getString(res);
        return str;
    }

    /**
     * Returns "" when there is no membership or its link is null or empty, so this never returns
     * null.
     */
    public final String getPrimaryRoute() {
        RedMembership redMembership = this.settingInfo.redMembership;
        if (redMembership == null) {
            return "";
        } else {
            CharSequence link = redMembership.getLink();
            if (link == null || link.length() == 0) {
                return "";
            }
            String str = redMembership.getLink();
            return str;
        }
    }


    /**
     * Unlike getPrimaryRoute, only a missing address is guarded, so a present address with a null
     * link yields null. After getSettingItems has used a saved local link, this returns that saved
     * link.
     */
    public final String getSecondaryRoute() {
        ShippingAddress shippingAddress = this.settingInfo.shippingAddress;
        if (shippingAddress != null) {
            return shippingAddress.getLink();
        }
        return "";
    }

    /**
     * Rows are added in display order. "" entries separate the groups, and conditional rows appear
     * only when their data, flags or SDK level allow. Calling this has side effects: it may save
     * the address link to AppSettings, replace settingInfo.shippingAddress, and write the teenager
     * state back.
     */
    public final ArrayList<Object> getSettingItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(FeatureSwitch.getSettingItems());
        arrayList.add("");
        arrayList.add(new SettingTitleItem(getString(R.string.setting_store)));
        arrayList.add(new SettingTitleItem(getString(R.string.setting_order)));
        RedMembership redMembership = this.settingInfo.redMembership;
        // The membership row needs both a membership object and isRedselect true.
        if (redMembership != null && redMembership.isRedselect()) {
            arrayList.add(new SettingTitleItem(getString(R.string.setting_red_membership)));
        }
        EventInfo eventInfo = this.settingInfo.events;
        if (eventInfo != null) {
            CharSequence title = eventInfo.getTitle();
            // The event row uses the server title text itself rather than a resource, and is
            // skipped for a null or empty title.
            if (title != null && title.length() != 0) {
                String str = eventInfo.getTitle();
                arrayList.add(new SettingTitleItem(str));
            }
        }
        arrayList.add("");
        arrayList.add(new SettingTitleItem(getString(R.string.setting_device)));
        arrayList.add(new SettingTitleItem(getString(R.string.setting_connection)));
        // A locally saved address link wins; otherwise the server entry is shown and its link saved
        String settingAddressLink = AppSettings.getSettingAddressLink();
        if (settingAddressLink == null || settingAddressLink.length() == 0) {
            ShippingAddress shippingAddress = this.settingInfo.shippingAddress;
            // If the server address is missing or not visible, no row is added and nothing is
            // saved.
            if (shippingAddress != null && shippingAddress.getVisible()) {
                arrayList.add(new SettingTitleItem(getString(R.string.setting_shipping_addr)));
                // Once this link is saved, later builds take the else branch even if a later
                // response hides the address.
                AppSettings.setSettingAddressLink(shippingAddress.getLink());
            }
        } else {
            arrayList.add(new SettingTitleItem(getString(R.string.setting_shipping_addr)));
            // Replaces the fetched address so that getSecondaryRoute returns the saved link,
            // whatever the server sent.
            this.settingInfo.shippingAddress = new ShippingAddress(true, settingAddressLink);
        }
        arrayList.add(new SettingTitleItem(getString(R.string.setting_notifications)));
        boolean teenagerSupported = TeenagerModeHelper.isEnabled();
        // The separator and the teenager row share this flag, so when it is false neither appears
        // and the privacy row follows notifications directly.
        if (teenagerSupported) {
            arrayList.add("");
        }
        if (teenagerSupported) {
            boolean teenagerEnabled = TeenagerModeState.isEnabled();
            TeenagerModeState.setEnabled(teenagerEnabled);
            String title2 = getString(R.string.teenager_mode_title);
            // The right text shows the teenager_mode_off string when the state is enabled and
            // teenager_mode_on otherwise.
            String stateText = getString(teenagerEnabled ? R.string.teenager_mode_off : R.string.teenager_mode_on);
            arrayList.add(new SettingDualTextItem(title2, stateText));
        }
        // At SDK 29 (Q) or above the privacy row is normal. Below that, the same title is wrapped
        // in SettingUnsupportedItem.
        if (DeviceUtil.getSdkVersion() >= Build.VERSION_CODES.Q) {
            arrayList.add(new SettingTitleItem(getString(R.string.setting_privacy)));
        } else {
            arrayList.add(new SettingUnsupportedItem(getString(R.string.setting_privacy)));
        }
        arrayList.add("");
        arrayList.add(new SettingTitleItem(getString(R.string.setting_feedback_title)));
        arrayList.add(new SettingTitleItem(getString(R.string.setting_problem_solve_title)));
        arrayList.add(new SettingTitleItem(getString(R.string.setting_check_update)));
        // The official-account row appears only for a max count of 0 or 1. Any other value, such
        // as 9, omits it.
        if (PublishConfig.INSTANCE.getMaxCount() == 0 || PublishConfig.INSTANCE.getMaxCount() == 1) {
            arrayList.add(new SettingTitleItem(getString(R.string.setting_official_account)));
        }
        arrayList.add("");
        arrayList.add(new SettingTitleItem(getString(R.string.setting_about_us)));
        return arrayList;
    }

    /**
     * Returns the event's time and link together. It returns null both when there is no event and
     * when the link is null or empty, so callers must null-check the pair rather than test for an
     * empty link.
     */
    public final Pair<Integer, String> getDefaultRoute() {
        boolean linkEmpty;
        Pair<Integer, String> eventsInfo = null;
        EventInfo events = this.settingInfo.events;
        if (events != null) {
            CharSequence link = events.getLink();
            if (link == null || link.length() == 0) {
                linkEmpty = true;
            } else {
                linkEmpty = false;
            }
            if (!linkEmpty) {
                eventsInfo = new Pair<>(events.getTime(), events.getLink());
            }
            return eventsInfo;
        }
        return null;
    }
}
