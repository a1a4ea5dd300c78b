package app.privacy.settings.toggle;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

/**
 * A shared stateless instance, used as the success callback in SwitchController.changeSetting.
 */
public final class DoNothingConsumer<T> implements Consumer<Unit> {
    public static final DoNothingConsumer INSTANCE = new DoNothingConsumer();

    public DoNothingConsumer() {
    }

    // The result of a successful change is not needed.
    @Override
    public final void accept(Unit unit) {
    }
}
