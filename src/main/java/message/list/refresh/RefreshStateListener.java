/*
 * Callback reporting whether a refresh is now in progress or has finished.
 */
package message.list.refresh;

public interface RefreshStateListener {

    void onRefreshStateChanged(boolean isRefreshing);

}
