/*
 * Tracks an ordered list of selected media against the limits in FileChoosingParams.
 * toggleSelection adds or removes items. isSelectionFull and canSelect apply the count limits and,
 * unless mixed selection is allowed, keep each pick the same main type as the first one. The first
 * selected item decides which limit applies, and list order matters: getSelectionIndex reports
 * 1-based positions and moveItem reorders items.
 */
package app.main.home.page.album.selection;

import com.facebook.common.media.MediaUtils;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectionModel {
    @NotNull
    public FileChoosingParams chooseParams = new FileChoosingParams();
    public final ArrayList<ImageBean> selectedMediaList = new ArrayList();

    public final void setParams(@NotNull FileChoosingParams params) {
        Intrinsics.checkParameterIsNotNull(params, "<set-?>");
        this.chooseParams = params;
    }

    public final void onItemSelected(@NotNull ImageBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
    }

    /**
     * Bridge for an omitted append argument: bit 2 in mask marks it as omitted, so mask 2 ends in
     * toggleSelection(data, false).
     */
    public static void toggleSelection$default(SelectionModel model, ImageBean data, boolean append, int mask, Object marker) {
        if((mask & 2)!=0) {
            append = false;
        }

        model.toggleSelection(data, append);
    }

    public final void toggleSelection(@NotNull ImageBean data, boolean append) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // With append, an item is only added if absent and never removed; without it, the call
        // toggles. Both use ImageBean.equals through contains and remove.
        if(append) {
            if(!this.selectedMediaList.contains(data)) {
                this.selectedMediaList.add(data);
            }
        } else {
            if(this.selectedMediaList.contains(data)) {
                this.selectedMediaList.remove(data);
                return;
            }

            this.selectedMediaList.add(data);
        }

    }

    public final boolean isSelectionFull() {
        // without choosing params the selection counts as full
        boolean result = true;
        if(this.chooseParams != null) {
            // An empty list is never full, whatever the limits.
            if(this.selectedMediaList.isEmpty()) {
                return false;
            }

            result = false;
            // Mixed selection uses the overall maxCount. Otherwise the first item's mime type
            // picks the image or video limit. For example, with the first item "image/jpeg", an
            // image limit of 9 and 9 items selected, the result is true.
            if(this.chooseParams.getMixedSelect()) {
                if(this.selectedMediaList.size() >= this.chooseParams.maxCount()) {
                    result = true;
                }
            } else if(StringsKt.startsWith(((ImageBean)this.selectedMediaList.get(0)).getMimeType(), "image", false)) {
                if(this.selectedMediaList.size() >= this.chooseParams.getImage().getMaxCount()) {
                    result = true;
                }
            } else if(this.selectedMediaList.size() >= this.chooseParams.getVideo().getMaxCount()) {
                result = true;
            }
        }

        return result;
    }

    /**
     * For example, with room left, mixed selection off and an image selected first, a video is
     * refused because the main types differ, while another image is accepted.
     */
    public final boolean canSelect(@NotNull ImageBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        if(this.isSelectionFull()) {
            return false;
        } else if(this.selectedMediaList.isEmpty()) {
            return true;
        } else {
            return this.chooseParams.getMixedSelect() ? true : Intrinsics.areEqual(data.mainType(), ((ImageBean)this.selectedMediaList.get(0)).mainType());
        }
    }

    public final int getSelectionIndex(@NotNull ImageBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Gives a 1-based position, so an unselected item returns 0.
        return this.selectedMediaList.indexOf(data) + 1;
    }

    public final boolean isSelected(@NotNull ImageBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        return this.selectedMediaList.contains(data);
    }

    public final boolean isDifferentMediaKind(@NotNull ImageBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // Compares whether each item counts as video, by the mime type taken from its path,
        // against the first selected item; an empty list gives false.
        return this.selectedMediaList.isEmpty()?false:MediaUtils.isVideo(MediaUtils.extractMime(data.getPath())) != MediaUtils.isVideo(MediaUtils.extractMime(((ImageBean)this.selectedMediaList.get(0)).getPath()));
    }

    @NotNull
    public final List<ImageBean> getSelectedList() {
        // Returns a copy, so later selection changes do not show in a list already handed out.
        return CollectionsKt.toList(this.selectedMediaList);
    }

    @Nullable
    public final ImageBean moveItem(int formIndex, int toIndex) {
        int lastIndex = this.selectedMediaList.size() - 1;
        // Only the upper bounds are checked; a negative index reaches ArrayList and throws. For
        // example, [A,B,C] with moveItem(0,2) removes A to give [B,C], then inserts it at 2 to
        // give [B,C,A], and returns A.
        if(formIndex <= lastIndex && toIndex <= lastIndex) {
            Object selected = this.selectedMediaList.get(formIndex);
            Intrinsics.checkExpressionValueIsNotNull(selected, "selectedMediaList[oldPosition]");
            ImageBean item = (ImageBean)selected;
            this.selectedMediaList.remove(formIndex);
            this.selectedMediaList.add(toIndex, item);
            return item;
        } else {
            return null;
        }
    }
}
