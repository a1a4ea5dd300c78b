/*
 * Holds whichever of two dependencies its host sets before the page is shown: one for the index's
 * store tab and one for the store screen. Outside code can read each one but can set it only
 * through the setters. The view is an empty FrameLayout.
 */
package com.lorvodex.matrix.v2.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.matrix.store.IndexStoreBuilder
import matrix.store.StoreFragmentBuilder

/**
 * The store page, in the index's store tab or in the store screen. Its host hands it the
 * subjects the page reports its top bar and bubbles through before the page is shown.
 */
class IndexStoreFragmentV2 : Fragment() {

    /**
     * Stays null unless a host calls one of the index-tab setters, and nothing here clears it.
     */
    var indexDependency: IndexStoreBuilder.StoreDependency? = null
        private set
    var screenDependency: StoreFragmentBuilder.StoreFragmentDependency? = null
        private set

    /**
     * In the index's store tab.
     */
    fun setDependency(dependency: IndexStoreBuilder.StoreDependency) {
        indexDependency = dependency
    }

    /**
     * Has the same effect as setDependency with the index-tab dependency.
     */
    fun setStoreComponent(dependency: IndexStoreBuilder.StoreDependency) {
        setDependency(dependency)
    }

    /**
     * In the store screen.
     */
    fun setDependency(dependency: StoreFragmentBuilder.StoreFragmentDependency) {
        screenDependency = dependency
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}
