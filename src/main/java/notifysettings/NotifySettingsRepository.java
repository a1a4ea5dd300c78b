/*
 * Builds the notification settings list and keeps the last list handed out. loadSettings flattens
 * the server's groups into one list of rows; calculateDiff compares a new list with the stored one
 * and then stores the new one; updateSwitch sends one switch's state read from its view.
 * userServices must be assigned before any of these calls.
 */
package notifysettings;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.xhs.model.rest.UserServices;
import com.lorvodex.xhs.v2.notifysettings.entity.NotifyBean;
import com.lorvodex.xhs.v2.notifysettings.entity.NotifyGroup;
import com.lorvodex.xhs.v2.notifysettings.entity.NotifySwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Pair;
import lib.core.model.ApiResult;

/**
 * The rows of the notification settings: for each group its name (a title row) followed by its
 * switches (NotifyBean rows). Keeps the rows last handed out so that new rows can be diffed.
 */
public final class NotifySettingsRepository {
    public UserServices userServices;

    /**
     * Starts empty, so the first diff reports every row as inserted.
     */
    private List<Object> items = Collections.emptyList();

    /**
     * Loads the switch groups and emits them as rows.
     */
    public final Observable<List<Object>> loadSettings() {
        return userServices.fetchNotifySetting().map(new Function<List<NotifyGroup>, List<Object>>() {
            @Override
            public List<Object> apply(List<NotifyGroup> groups) {
                // Groups [A: s1, s2] and [B: s3] become "A", bean(s1), bean(s2), "B", bean(s3),
                // keeping the server's order.
                List<Object> rows = new ArrayList<>();
                for (NotifyGroup group : groups) {
                    rows.add(group.getName());
                    for (NotifySwitch notifySwitch : group.getSwitches()) {
                        rows.add(NotifyBean.from(notifySwitch));
                    }
                }
                return rows;
            }
        });
    }

    /**
     * The difference from the rows handed out before to newList, which then becomes the current
     * rows.
     */
    public final synchronized Pair<List<Object>, DiffUtil.DiffResult> calculateDiff(List<Object> newList, boolean detectMoves) {
        final List<Object> oldList = items;
        // The copy keeps later changes to the caller's list out of the stored rows.
        final List<Object> newItems = new ArrayList<>(newList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                Object oldItem = oldList.get(oldPosition);
                Object newItem = newItems.get(newPosition);
                // Switch rows match by id; a row with a null id never matches, so it is redrawn as
                // removed and inserted.
                if (oldItem instanceof NotifyBean && newItem instanceof NotifyBean) {
                    String oldId = ((NotifyBean) oldItem).getId();
                    return oldId != null && oldId.equals(((NotifyBean) newItem).getId());
                }
                // Other rows, such as group names, match by equals.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                // Contents are compared with equals, so a title row whose text is unchanged counts
                // as unchanged.
                return oldList.get(oldPosition).equals(newItems.get(newPosition));
            }
        }, detectMoves);
        // The rows are stored only after the diff against the old rows is computed; synchronized
        // keeps two diffs from reading or storing items at the same time.
        items = newItems;
        return new Pair<>(newItems, result);
    }

    /**
     * Default-argument form: bit 2 of mask gives detectMoves false.
     */
    public static Pair<List<Object>, DiffUtil.DiffResult> calculateDiff$default(NotifySettingsRepository repository, List<Object> newList,
                                                                              boolean detectMoves, int mask, Object marker) {
        // A mask of 2 gives calculateDiff(newList, false); a mask of 0 passes detectMoves on
        // unchanged.
        return repository.calculateDiff(newList, (mask & 2) == 0 && detectMoves);
    }

    /**
     * Sends the state of a switch row: its checked state, and the switch id carried in the view's
     * tag (the row's NotifyBean or the id itself).
     */
    public final Observable<ApiResult> updateSwitch(View switchView) {
        Object tag = switchView.getTag();
        // A tag that is neither a NotifyBean nor a String gives no id.
        String id = tag instanceof NotifyBean ? ((NotifyBean) tag).getId() : tag instanceof String ? (String) tag : null;
        if (id == null) {
            // No request is made, and the error reaches the subscriber.
            return Observable.error(new IllegalArgumentException("switch view carries no switch id"));
        }
        // A view that is not a CompoundButton sends 0, just as an unchecked switch does.
        boolean checked = switchView instanceof CompoundButton && ((CompoundButton) switchView).isChecked();
        return userServices.updateNotifySetting(id, checked ? 1 : 0);
    }
}
