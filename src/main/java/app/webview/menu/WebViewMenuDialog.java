/*
 * Shows a full-width popup menu for a web page with cancel, copy link, reload and open-in-browser
 * rows. createContentView inflates the menu layout, and initContent looks up its rows by id, so
 * the content must already be inflated when initContent runs. Each row's clicks go through RxView
 * and a 500 ms throttle, then are wrapped with AutoDispose using an unbound scope. Every action
 * calls the matching WebPageCallback method and then dismisses the dialog, and each stream's
 * errors are logged under one tag.
 */
package app.webview.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding3.view.RxView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.xhswebview.R;

import java.util.concurrent.TimeUnit;

import app.common.util.WebLogger;
import app.dialog.base.PopupDialog;
import app.util.ScreenUtils;
import app.webview.bridge2.WebPageCallback;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class WebViewMenuDialog extends PopupDialog<WebViewMenuDialog> {
    public final WebPageCallback webView;
    public final String tag = "WebViewMenuDialog";

    public WebViewMenuDialog(Activity context, WebPageCallback iWebView) {
        super(context);
        this.webView = iWebView;
        // The dialog is as wide as the screen, with the pixel width converted to dp before it is
        // stored.
        this.dialogWidth = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth());
    }

    @Override
    public void initContent() {

        TextView cancelView = findViewById(R.id.cancel);
        // throttleFirst lets the first click through and drops the rest of the next 500 ms. For
        // example, two taps 100 ms apart dismiss once, while taps 600 ms apart both pass.
        Observable<Unit> cancelClicks = RxView.clicks(cancelView)
                .throttleFirst(500, TimeUnit.MILLISECONDS);
        // ScopeProvider.UNBOUND never disposes on its own, so the subscription lasts as long as
        // the view keeps emitting.
        ScopeProvider provider = ScopeProvider.UNBOUND;
        Object cancelAutoDispose = cancelClicks.as(AutoDispose.autoDisposable(provider));
        ObservableSubscribeProxy cancelObservable = ((ObservableSubscribeProxy) cancelAutoDispose);
        cancelObservable.subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                WebLogger.logTagged(tag, "cancel error " + it.getMessage());
            }
        });

        LinearLayout menuCopyView = findViewById(R.id.menu_copy);
        Observable<Unit> copyClicks = RxView.clicks(menuCopyView)
                .throttleFirst(500, TimeUnit.MILLISECONDS);
        ScopeProvider provider2 = ScopeProvider.UNBOUND;
        Object copyAutoDispose = copyClicks.as(AutoDispose.autoDisposable(provider2));
        ObservableSubscribeProxy copyObservable = ((ObservableSubscribeProxy) copyAutoDispose);
        copyObservable.subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // The page action runs before dismiss(), while the dialog and its callback are
                // still current.
                webView.copyUrl();
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                WebLogger.logTagged(tag, "menu_copy error " + it.getMessage());
            }
        });

        LinearLayout menuReloadView = findViewById(R.id.menu_reload);
        Observable<Unit> reloadClicks = RxView.clicks(menuReloadView)
                .throttleFirst(500, TimeUnit.MILLISECONDS);
        ScopeProvider provider3 = ScopeProvider.UNBOUND;
        Object reloadAutoDispose = reloadClicks.as(AutoDispose.autoDisposable(provider3));
        ObservableSubscribeProxy reloadObservable = ((ObservableSubscribeProxy) reloadAutoDispose);
        reloadObservable.subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Reload follows the same order: the action first, then dismiss().
                webView.reloadUrl();
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                WebLogger.logTagged(tag, "menu_reload error " + it.getMessage());
            }
        });

        LinearLayout menuExplorerView = findViewById(R.id.menu_explorer);
        Observable<Unit> explorerClicks = RxView.clicks(menuExplorerView)
                .throttleFirst(500, TimeUnit.MILLISECONDS);
        ScopeProvider provider4 = ScopeProvider.UNBOUND;
        Object explorerAutoDispose = explorerClicks.as(AutoDispose.autoDisposable(provider4));
        ObservableSubscribeProxy explorerObservable = ((ObservableSubscribeProxy) explorerAutoDispose);
        explorerObservable.subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Opening in a browser follows the same order: the action first, then dismiss().
                webView.openWithExplorer();
                dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                WebLogger.logTagged(tag, "menu_explorer error " + it.getMessage());
            }
        });
    }

    @SuppressLint("InflateParams")
    @Override
    public View createContentView() {
        LayoutInflater from = LayoutInflater.from(getContext());
        // Inflating with a null root means the layout's root layout parameters are ignored; the
        // dialog sets its size through dialogWidth instead.
        View inflate = from.inflate(R.layout.xhswebview_menu, null);
        return inflate;
    }
}
