/*
 * Clears SkinManager's private static instance by reflection and drops SkinSettings' stored
 * context, so no object from an earlier test's application stays in either class; a missing field
 * fails the test with an AssertionError.
 */
package skin.settings;

import java.lang.reflect.Field;

/**
 * The skin manager is one per process; Robolectric gives every test a new Application, so tests
 * drop the manager of the previous one first.
 */
public final class SkinReset {

    private SkinReset() {
    }

    public static void forNewApplication() {
        try {
            Field instance = SkinManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            SkinSettings.appContext = null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
