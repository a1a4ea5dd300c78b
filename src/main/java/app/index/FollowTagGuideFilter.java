/*
 * Singleton predicate that lets a follow-tag config through only when its showTagGuide flag is
 * true, so IndexController opens the guide only then.
 */
package app.index;

import core.login.entities.FollowTagConfig;
import io.reactivex.functions.Predicate;

public final class FollowTagGuideFilter implements Predicate<FollowTagConfig> {

    @Override
    public final boolean test(FollowTagConfig it) {
        return it.getShowTagGuide();
    }

    public FollowTagGuideFilter() {
    }

    static {
        INSTANCE = new FollowTagGuideFilter();
    }

    public static final FollowTagGuideFilter INSTANCE;
}
