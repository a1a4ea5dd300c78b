/*
 * Runs the board screen on XhsActivity. createLinker builds the screen's router from an
 * EditBoardParentComponent, which the lazy backed by BoardComponentFactory creates on the first
 * getComponent call and then reuses. The Launcher starts the screen for a result with request code
 * 0 for create and 1 for edit, so the caller can tell the two apart. A HashMap cache keyed by view
 * id serves repeated view lookups.
 */
package com.lorvodex.xhs.v2.board;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhs.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import l.f0.u1.r0.editboard.EditBoardBuilder;
import l.f0.u1.r0.editboard.EditBoardParentComponent;
import app.framework.BaseRouter;
import app.notification.style.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hosts the board screen. The "action" extra selects the mode: 0 creates a board, 1 edits the
 * ObtaNorDetail passed as "data".
 */
public final class EditBoardActivity extends XhsActivity {

    /**
     * Holds the property reference for component; getComponent reads it, but the value itself
     * comes only from the lazy.
     */
    public static final KProperty[] $$delegatedProperties;

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EditBoardActivity.class), "component",
                "getComponent()Lcom/lorvodex/xhs/v2/board/EditWishGroupParentComponent;");
        Reflection.property1(propertyReference);
        $$delegatedProperties = new KProperty[]{propertyReference};
    }

    /**
     * Stays null until the first cached lookup and is emptied, not discarded, by
     * _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A stored null looks the same as a missing key, so an id absent from the layout is
        // searched again on each call.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @NotNull
    public BaseRouter<?, ?, ?, ?> createLinker(@NotNull ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
        // getComponent forces the lazy here, so the component exists once the router is built.
        return new EditBoardBuilder(getComponent()).build(parentViewGroup, this);
    }

    public final EditBoardParentComponent getComponent() {
        Lazy lazy = component;
        KProperty kProperty = $$delegatedProperties[0];
        return (EditBoardParentComponent) lazy.getValue();
    }

    /**
     * LazyKt.lazy defaults to synchronized initialisation, so the factory runs at most once even
     * if getComponent is reached from several threads.
     */
    public final Lazy component = LazyKt.lazy(BoardComponentFactory.INSTANCE);

    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Delegates to the plain constructor so the Companion field can pass its marker argument.
         */
        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(@NotNull Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intent intent = new Intent(activity, EditBoardActivity.class);
            // Create mode sends "action" 0 with request code 0 and no "data" extra.
            intent.putExtra("action", 0);
            activity.startActivityForResult(intent, 0);
        }

        public final void launchEdit(@NotNull Activity context, @Nullable ObtaNorDetail obtaNorDetail) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // A null detail opens nothing and shows nothing, while an empty id shows an error
            // toast. Either way, the edit screen opens only for a board that has an id.
            if (obtaNorDetail == null) {
                return;
            }
            if (TextUtils.isEmpty(obtaNorDetail.getId())) {
                ToastUtils.show(R.string.wish_board_detail_error);
                return;
            }
            Intent intent = new Intent(context, EditBoardActivity.class);
            intent.putExtra("action", 1);
            // This putExtra overload needs ObtaNorDetail to be Parcelable or Serializable, so the
            // detail travels by value in the Intent.
            intent.putExtra("data", obtaNorDetail);
            context.startActivityForResult(intent, 1);
        }
    }
}
