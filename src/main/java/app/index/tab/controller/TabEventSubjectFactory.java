/*
 * Adapts TabBarBuilder2.createEventSubject() to Dagger's Factory, and a null return throws
 * NullPointerException. Every get() would make a separate PublishSubject, so TabBarComponentImpl's
 * DoubleCheck wrapper is what gives a component one shared event subject.
 */
package app.index.tab.controller;

import app.tabbar.TabBarEvents.TabBarEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class TabEventSubjectFactory implements Factory<PublishSubject<TabBarEvent>> {

    private final TabBarBuilder2 module;

    public TabEventSubjectFactory(TabBarBuilder2 module) {
        this.module = module;
    }

    public static TabEventSubjectFactory create(TabBarBuilder2 module) {
        return new TabEventSubjectFactory(module);
    }

    @Override
    public PublishSubject<TabBarEvent> get() {
        return provideEventSubject(module);
    }

    public static PublishSubject<TabBarEvent> provideEventSubject(TabBarBuilder2 instance) {
        return Preconditions.checkNotNull(
                instance.createEventSubject(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
