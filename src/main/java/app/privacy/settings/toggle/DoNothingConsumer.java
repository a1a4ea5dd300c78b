package app.privacy.settings.toggle;

import p.Unit;

import o.a.i0.Consumer;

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
