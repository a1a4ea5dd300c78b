/*
 * Drives the drawer of an IndexView and republishes its open and close events as Boolean values on
 * a BehaviorSubject that other code can subscribe to. The presenter keeps no drawer state of its
 * own: openDrawer, closeDrawer and isDrawerOpen act on the start-edge drawer through the view. The
 * subject only receives values after bindDrawerListener has registered its listener.
 */
package com.lorvodex.xhs.index.v2;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

import app.arch.BasePresenter;

public final class IndexPresenter extends BasePresenter<IndexView> {

    /**
     * Holds only the latest open state and replays it to each new subscriber; before the first
     * open or close it has no value, so subscribers receive nothing until then.
     */
    public final BehaviorSubject<Boolean> drawerStateSubject;

    public IndexPresenter(IndexView indexView) {
        super(indexView);

        BehaviorSubject<Boolean> subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull((Object) subject, "BehaviorSubject.create<Boolean>()");
        drawerStateSubject = subject;
    }

    public final BehaviorSubject<Boolean> getDrawerStateSubject() {
        return drawerStateSubject;
    }

    /**
     * Each call registers another listener, so calling it twice makes every open or close emit
     * twice.
     */
    public final void bindDrawerListener() {
        getView().addDrawerListener(new DrawerLayout.DrawerListener() {
            public void onDrawerSlide(View drawerView, float poff) {
                Intrinsics.checkParameterIsNotNull(drawerView, "drawerView");
            }

            public void onDrawerOpened(View drawerView) {
                Intrinsics.checkParameterIsNotNull(drawerView, "drawerView");
                getDrawerStateSubject().onNext(true);
            }

            public void onDrawerClosed(View drawerView) {
                Intrinsics.checkParameterIsNotNull(drawerView, "drawerView");
                getDrawerStateSubject().onNext(false);
            }

            public void onDrawerStateChanged(int state) {
            }
        });
    }

    public final boolean isDrawerOpen() {
        return getView().isDrawerOpen(GravityCompat.START);
    }

    public final void openDrawer() {
        getView().openDrawer(GravityCompat.START);
    }

    public final void closeDrawer() {
        getView().closeDrawer(GravityCompat.START);
    }

    public final void lockDrawer(int lockMode) {
        getView().setDrawerLockMode(lockMode);
    }

}
