/*
 * Operations a view exposes to the code driving it: an activity check, progress, toasts, refresh,
 * loading, visibility, and binding to a subject of recommended users.
 */
package app.nearby.tab;

import app.recommend.user.RecUserWithFormatAvatar;

public interface ViewCallback {
    boolean isActive();
    void setProgress(int num);
    void bindEvents(io.reactivex.subjects.BehaviorSubject<RecUserWithFormatAvatar> subject);
    void showToast(String message);
    void onRefresh();
    void hideLoading();
    void setVisible2(boolean visible);
}
