/*
 * Lets a shown ad follow the page that shows it, from start through destroy.
 */
package app.core.advert.lifecycle;

/**
 * The lifecycle calls a shown ad follows from the page that shows it.
 */
public interface AdLifecycle {
    void start();

    void resume();

    void pause();

    void stop();

    void destroy();
}
