/*
 * Defines four fragment events, from attach to detach, that implementers emit so AutoDispose
 * subscriptions can be scoped between an event and its matching end event.
 */
package app.lifecycle;

import com.uber.autodispose.lifecycle.LifecycleScopeProvider;

public interface FragmentLifecycle extends LifecycleScopeProvider<FragmentLifecycle.Event2> {

    public static enum Event2 {
        //  附着到activity上   onAttach
        ON_ATTACH,
        // view已创建  onViewCreated
        ON_VIEW_CREATED,
        // view已销毁  onDestroyView
        ON_DESTROY_VIEW,
        // 从activity分离出来  onDetach
        ON_DETACH;

        private Event2() {
        }
    }
}
