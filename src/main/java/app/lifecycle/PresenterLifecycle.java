/*
 * Two-state presenter lifecycle, ACTIVE and then INACTIVE, used as the event type of an
 * AutoDispose scope provider.
 */
package app.lifecycle;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

public interface PresenterLifecycle extends LifecycleScopeProvider<PresenterLifecycle.Event2> {

    static enum Event2 {
        // 第一个事件
        ACTIVE,
        // 不活动
        INACTIVE;

        private Event2() {
        }
    }
}
