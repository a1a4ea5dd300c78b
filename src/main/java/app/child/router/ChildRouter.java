package app.child.router;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.framework.BaseController;
import app.framework.BaseRouter;

/**
 * The loading indicator of a list page: while attached, a spinner lies over the middle of the
 * activity's content.
 */
public final class ChildRouter extends BaseRouter<ProgressBar, ChildRouter.LoadingController, ChildRouter, Object> {

    private final ViewGroup host;

    public ChildRouter(ProgressBar view, ViewGroup host) {
        super(view, new LoadingController(), new Object());
        this.host = host;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (host != null && getView().getParent() == null) {
            host.addView(getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }

    @Override
    public void onDetach() {
        if (getView().getParent() instanceof ViewGroup) {
            ((ViewGroup) getView().getParent()).removeView(getView());
        }
        super.onDetach();
    }

    /**
     * The spinner has nothing to control.
     */
    public static final class LoadingController extends BaseController<Object, LoadingController, ChildRouter> {
    }
}
