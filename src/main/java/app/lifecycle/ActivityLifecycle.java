/*
 * Declares the six activity lifecycle events as the event type that implementers expose through
 * LifecycleScopeProvider to AutoDispose.
 */
package app.lifecycle;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

/**
 * classDescription: 清晰的定义了每个Activity生命周期事件
 */
public interface ActivityLifecycle extends LifecycleScopeProvider<ActivityLifecycle.Event2> {

    enum Event2 {
        ON_CREATE,

        ON_START,

        ON_RESUME,

        ON_PAUSE,

        ON_STOP,

        ON_DESTROY
    }
}
