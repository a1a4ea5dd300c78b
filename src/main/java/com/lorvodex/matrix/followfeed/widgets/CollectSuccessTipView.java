/*
 * Holds one process-wide collect listener in a static field. setCollectListener replaces it and
 * notifyCollected calls it, so the last listener set wins.
 */
package com.lorvodex.matrix.followfeed.widgets;

/**
 * The tip shown after a note was collected. The one listener set on {@link #Companion} is told of
 * every collect.
 */
public final class CollectSuccessTipView {

    public static final Companion Companion = new Companion();

    /**
     * volatile, so a listener set on one thread is seen by notifyCollected on another.
     */
    private static volatile CollectListener collectListener;

    private CollectSuccessTipView() {
    }

    /**
     * Told when a note was collected.
     */
    public interface CollectListener {
        void onEvent();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Replaces the listener; null removes it.
         */
        public void setCollectListener(CollectListener listener) {
            collectListener = listener;
        }

        /**
         * Tells the listener that a note was collected.
         */
        public void notifyCollected() {
            // Reading the field once into a local keeps a concurrent set to null between the check
            // and the call from causing a null dereference.
            CollectListener listener = collectListener;
            if (listener != null) {
                listener.onEvent();
            }
        }
    }
}
