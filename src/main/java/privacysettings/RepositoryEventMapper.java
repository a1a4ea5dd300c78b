/*
 * Rx Function that forwards each ShareEvent to PrivacySettingsRepository.onShareEvent() and maps
 * it to Unit. apply() casts its input to ShareEvent, so a value of another type throws
 * ClassCastException and a null one fails the parameter check in handleEvent(). The Unit result is
 * cast to R without a check.
 */
package privacysettings;

import app.note.share.ShareEvent;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryEventMapper<T, R> implements Function<T, R> {
    public final PrivacySettingsRepository repository;

    public RepositoryEventMapper(PrivacySettingsRepository privacySettingsRepository) {
        this.repository = privacySettingsRepository;
    }

    public final void handleEvent(ShareEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.repository.onShareEvent(it);
    }

    @Override
    @SuppressWarnings("unchecked")
    public R apply(T event) {
        handleEvent((ShareEvent) event);
        return (R) Unit.INSTANCE;
    }
}
