package app.child.router;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import child.builder.ChildItemBuilder;

/**
 * Builds the loading indicator of a page, over the page activity's content.
 */
public final class ChildRouterBuilder {

    private final ChildItemBuilder.ParentComponent parent;

    public ChildRouterBuilder(ChildItemBuilder.ParentComponent parent) {
        this.parent = parent;
    }

    public ChildRouter build() {
        Activity activity = parent.activity();
        ProgressBar spinner = new ProgressBar(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return new ChildRouter(spinner, content);
    }
}
