/*
 * Turns fragment lifecycle and user-visible-hint changes into lazy-load callbacks. onFirstLoad
 * runs once, as soon as the view exists and the hint is visible, whichever of onViewCreated or
 * setUserVisibleHint arrives last. After that, onLazyVisible and onLazyDestroy follow the fragment
 * being shown or hidden through pause, resume or hint changes. lazyVisible records which of the
 * two fired last.
 */
package com.lorvodex.xhs.activity.fragment.base;

import android.os.Bundle;
import android.view.View;

public abstract class LazyLoadBaseFragment extends ActionBarFragment {
    /**
     * 第一次加载
     */
    public abstract void onFirstLoad();
    public boolean lazyVisible = false;
    public boolean userHintSet = false;
    public boolean viewCreated;
    public boolean firstLoadDone;

    /**
     * True until setUserVisibleHint has been called once; after that it mirrors the current hint.
     */
    public boolean isReadyToLoad() {
        return !userHintSet || getUserVisibleHint();
    }
    public void dispatchLazyLoad(){
        if(getUserVisibleHint() && viewCreated){
            // The first dispatch calls onFirstLoad instead of onLazyVisible; later dispatches
            // while hidden call onLazyVisible.
            if(!firstLoadDone) {
                firstLoadDone = true;
                onFirstLoad();
            } else if(!lazyVisible){
                setLazyVisible(true);
            }
            // Marks the fragment visible even after onFirstLoad, so a later pause or hidden hint
            // fires onLazyDestroy.
            lazyVisible = true;
        }
    }
    public void onLazyVisible(){

    }
    public void onLazyDestroy(){

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        setLazyVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getUserVisibleHint() && viewCreated && !lazyVisible){
            setLazyVisible(true);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        dispatchLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userHintSet = true;
        // Before the view exists the hint is only recorded; onViewCreated will dispatch it.
        if(!viewCreated){
            return;
        }

        if(isVisibleToUser){
            dispatchLazyLoad();
        } else if(lazyVisible){
            setLazyVisible(false);
        }
    }

    /**
     * A true argument on a hidden fragment fires onLazyVisible, a false argument on a visible one
     * fires onLazyDestroy, and false while already hidden does nothing.
     */
    public void setLazyVisible(boolean visible){
        if(visible && !lazyVisible){
            lazyVisible = true;
            onLazyVisible();
        } else if(lazyVisible){
            lazyVisible = false;
            onLazyDestroy();
        }
    }
}
