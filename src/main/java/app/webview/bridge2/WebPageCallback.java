/*
 * Host-side callbacks a web page screen exposes for load progress, title and URL changes, showing
 * the error page, navigation and URL actions, plus access to its Activity.
 */
package app.webview.bridge2;

import android.app.Activity;

public interface WebPageCallback {
    void onPageStarted();

    void onPageFinished();

    void changeUrl(String url);

    void progressChange(int newProgress);

    void changeTitleIfNeed(String title);

    void show404Page(String url);

    void hideErrorPage();

    void openNewPage(String url);

    void reloadUrl();

    void openWithExplorer();

    void copyUrl();

    Activity getActivity();

}
