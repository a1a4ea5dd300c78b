/*
 * Mirrors the fragment's attach and view lifecycle into a BehaviorSubject of
 * FragmentLifecycle.Event2 values for AutoDispose scopes. It also tracks whether the fragment is
 * shown to the user and manages a progress dialog. Visibility combines onResume and onPause with
 * setUserVisibleHint: until a hint arrives the fragment counts as visible, and after one the
 * latest hint decides. Changes go to a single FragmentVisibilityListener, which is dropped in
 * onDestroy. The id-to-view map is emptied in onDestroyView, and mIsViewCreated is reset at the
 * same time.
 */
package com.lorvodex.xhstheme.arch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopes;
import app.lifecycle.FragmentLifecycle;
import app.lifecycle.FragmentVisibilityListener;
import lib.common.theme.utils.ProviderUtils;
import lib.common.theme.widget.DialogComponent;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment implements FragmentLifecycle {
    public HashMap _$_findViewCache;
    /**
     * Only one listener is kept; adding another replaces it.
     */
    public FragmentVisibilityListener fragmentVisibleListener;
    /**
     * Receives only the attach, view-created, destroy-view and detach events; peekLifecycle()
     * returns null before onAttach.
     */
    public final BehaviorSubject<FragmentLifecycle.Event2> lifecycleSubject;
    /**
     * Latest value passed to setUserVisibleHint; it matters only once mIsUserVisibleHintValid is
     * true.
     */
    public boolean mIsFragmentVisibleToUser;
    public boolean mIsResume;
    /**
     * Becomes true on the first setUserVisibleHint call and then stays true; before that, the
     * fragment is treated as visible.
     */
    public boolean mIsUserVisibleHintValid;
    /**
     * True between onViewCreated and onDestroyView; showProgressDialog requires it.
     */
    public boolean mIsViewCreated;
    public DialogComponent mProgressDialog;

    public BaseFragment() {
        BehaviorSubject<FragmentLifecycle.Event2> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create<F\u2026rovider.FragmentLifecycle.Event2>()");
        this.lifecycleSubject = subject;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks the id up under getView() and stores the result. Before a view exists, or after it is
     * destroyed, it returns null without storing anything. A stored null reads as a miss, so that
     * id is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Replaces any earlier listener rather than adding to a list; a null argument fails the
     * non-null check.
     */
    public final void addOnFragmentVisibleListener(FragmentVisibilityListener fragmentVisibilityListener) {
        Intrinsics.checkParameterIsNotNull(fragmentVisibilityListener, "listener");
        this.fragmentVisibleListener = fragmentVisibilityListener;
    }

    public CorrespondingEventsFunction<FragmentLifecycle.Event2> correspondingEvents() {
        CorrespondingEventsFunction<FragmentLifecycle.Event2> fragmentCorrespondingEvents = ProviderUtils.fragmentCorrespondingEvents();
        Intrinsics.checkExpressionValueIsNotNull(fragmentCorrespondingEvents, "ProviderUtils.fragmentCorrespondingEvents()");
        return fragmentCorrespondingEvents;
    }

    /**
     * Returns the host activity's inflater, so fragment layouts share it and any factory set on
     * it. Throws when the fragment has no activity.
     */
    public LayoutInflater getLayoutInflater(Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "activity!!.layoutInflater");
            return layoutInflater;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final boolean getMIsViewCreated() {
        return this.mIsViewCreated;
    }

    /**
     * Dismisses only when the host activity is present and not finishing and the dialog is
     * showing. An IllegalArgumentException from dismiss is ignored. onPause calls this, so the
     * dialog comes down when the fragment pauses.
     */
    public void hideProgressDialog() {
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                if (!activity.isFinishing() && this.mProgressDialog != null) {
                    DialogComponent dialogComponent = this.mProgressDialog;
                    if (dialogComponent != null) {
                        if (dialogComponent.isShowing()) {
                            try {
                                DialogComponent dialogComponent2 = this.mProgressDialog;
                                if (dialogComponent2 != null) {
                                    dialogComponent2.dismiss();
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } catch (IllegalArgumentException ignored) {
                                // the dialog's window is already gone
                            }
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * True only while resumed and visible by the rule in isVisibleToUser().
     */
    public boolean isShow() {
        return this.mIsResume && isVisibleToUser();
    }

    /**
     * Example: if no hint has arrived, this is true whatever the hint field holds; after
     * setUserVisibleHint(false), it is false.
     */
    public final boolean isVisibleToUser() {
        return !this.mIsUserVisibleHintValid || this.mIsFragmentVisibleToUser;
    }

    @Override
    public BehaviorSubject<FragmentLifecycle.Event2> lifecycle() {
        return this.lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        this.lifecycleSubject.onNext(FragmentLifecycle.Event2.ON_ATTACH);
    }

    /**
     * Drops the listener so it is not called after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.fragmentVisibleListener = null;
    }

    /**
     * Empties the view map after emitting ON_DESTROY_VIEW, so the next view starts with fresh
     * lookups.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.lifecycleSubject.onNext(FragmentLifecycle.Event2.ON_DESTROY_VIEW);
        this.mIsViewCreated = false;
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.lifecycleSubject.onNext(FragmentLifecycle.Event2.ON_DETACH);
    }

    /**
     * Clears the resumed flag and hides the dialog, then reports hidden only if the fragment
     * counted as visible. A fragment hinted invisible therefore gets no second hidden event.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.mIsResume = false;
        hideProgressDialog();
        if (this.mIsFragmentVisibleToUser || !this.mIsUserVisibleHintValid) {
            FragmentVisibilityListener fragmentVisibilityListener = this.fragmentVisibleListener;
            if (fragmentVisibilityListener != null) {
                fragmentVisibilityListener.onVisibilityChanged(this, false);
            }
        }
    }

    /**
     * Reports visible on resume only when the fragment counts as visible; a fragment hinted
     * invisible stays silent until its hint turns true.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.mIsResume = true;
        if (this.mIsFragmentVisibleToUser || !this.mIsUserVisibleHintValid) {
            FragmentVisibilityListener fragmentVisibilityListener = this.fragmentVisibleListener;
            if (fragmentVisibilityListener != null) {
                fragmentVisibilityListener.onVisibilityChanged(this, true);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        this.lifecycleSubject.onNext(FragmentLifecycle.Event2.ON_VIEW_CREATED);
        this.mIsViewCreated = true;
    }

    @Override
    public FragmentLifecycle.Event2 peekLifecycle() {
        return this.lifecycleSubject.getValue();
    }

    /**
     * The event that ends the scope comes from correspondingEvents(), applied to the current
     * event.
     */
    public CompletableSource requestScope() {
        CompletableSource scope = LifecycleScopes.resolveScopeFromLifecycle(this);
        Intrinsics.checkExpressionValueIsNotNull(scope, "LifecycleScopes.resolveS\u2026der.FragmentLifecycle.Event2>(this)");
        return scope;
    }

    public final void setMIsViewCreated(boolean mIsViewCreated) {
        this.mIsViewCreated = mIsViewCreated;
    }

    /**
     * Marks the hint as valid, then notifies the listener before updating the flag. Every call
     * notifies, even when the value is unchanged and whether or not the fragment is resumed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.mIsUserVisibleHintValid = true;
        if (isVisibleToUser) {
            FragmentVisibilityListener fragmentVisibilityListener = this.fragmentVisibleListener;
            if (fragmentVisibilityListener != null) {
                fragmentVisibilityListener.onVisibilityChanged(this, true);
            }
            this.mIsFragmentVisibleToUser = true;
            return;
        }
        FragmentVisibilityListener fragmentVisibilityListener2 = this.fragmentVisibleListener;
        if (fragmentVisibilityListener2 != null) {
            fragmentVisibilityListener2.onVisibilityChanged(this, false);
        }
        this.mIsFragmentVisibleToUser = false;
    }

    /**
     * Shows the dialog only when the activity is present and not finishing, the view exists, the
     * fragment counts as visible, and it is added, not detached and not being removed. The dialog
     * is created for the host activity on first use and reused afterwards.
     */
    public void showProgressDialog() {
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                if (!activity.isFinishing() && this.mIsViewCreated && isVisibleToUser() && isAdded() && !isDetached() && !isRemoving()) {
                    if (this.mProgressDialog == null) {
                        this.mProgressDialog = DialogComponent.create(getActivity());
                    }
                    DialogComponent dialogComponent = this.mProgressDialog;
                    if (dialogComponent != null) {
                        dialogComponent.show();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }
}
