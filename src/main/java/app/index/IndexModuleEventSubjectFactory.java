/*
 * Dagger factory for the PublishSubject that carries OverlayAction events. get delegates to
 * provideEventSubject, which takes a subject from IndexModule and throws a NullPointerException
 * with the non-@Nullable message when it is null. Each call yields a new subject, so producers and
 * consumers must receive the same instance for events to reach them.
 */
package app.index;

import app.index.builders.overlay.OverlayController.OverlayAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class IndexModuleEventSubjectFactory implements Factory<PublishSubject<OverlayAction>> {
    public final IndexModule module;

    public IndexModuleEventSubjectFactory(IndexModule indexModule) {
        this.module = indexModule;
    }

    public static IndexModuleEventSubjectFactory create(IndexModule indexModule) {
        return new IndexModuleEventSubjectFactory(indexModule);
    }

    public static PublishSubject<OverlayAction> provideEventSubject(IndexModule indexModule) {
        PublishSubject<OverlayAction> provideEventSubject = indexModule.provideEventSubject();
        Preconditions.checkNotNull((Object) provideEventSubject, "Cannot return null from a non-@Nullable @Provides method");
        return provideEventSubject;
    }

    @Override
    public PublishSubject<OverlayAction> get() {
        return provideEventSubject(this.module);
    }
}
