package app.lifecycle;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import lib.common.theme.utils.ProviderUtils;
import io.reactivex.CompletableSource;
import io.reactivex.subjects.BehaviorSubject;

/**
 * classDescription: 一个presenter的能力
 * 1 bindPayload，接收 payload
 * 2 presenters 提供自己的存活状态事件
 * 3 公开访问到用于检测的生命周期的rx范围
 */
public abstract class LifecyclePresenter implements PresenterLifecycle {

    /**
     * Starts at ACTIVE, so a scope requested before destroy always has a current event to resolve
     * against.
     */
    public final BehaviorSubject<PresenterLifecycle.Event2> lifecycleSubject = BehaviorSubject.createDefault(PresenterLifecycle.Event2.ACTIVE);

    public abstract <T> void bindPayload(PayloadHolder<T> payload);

    /**
     * 停掉提供者的运行
     */
    public void destroy() {
        // Emits INACTIVE without completing the subject; scopes from requestScope end once their
        // corresponding event arrives.
        lifecycleSubject.onNext(PresenterLifecycle.Event2.INACTIVE);
    }

    public CorrespondingEventsFunction<PresenterLifecycle.Event2> correspondingEvents() {
        return ProviderUtils.presenterCorrespondingEvents();
    }

    @Override
    public BehaviorSubject<PresenterLifecycle.Event2> lifecycle() {
        return lifecycleSubject;
    }

    @Override
    public PresenterLifecycle.Event2 peekLifecycle() {
        return lifecycleSubject.getValue();
    }

    /**
     * Resolved from the current event at call time, using the mapping from correspondingEvents.
     */
    public CompletableSource requestScope() {
        return LifecycleScopes.resolveScopeFromLifecycle(this);
    }

}
