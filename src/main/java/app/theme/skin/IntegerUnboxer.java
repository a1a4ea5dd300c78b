/*
 * Singleton ToIntFunction that casts each element to Integer and unboxes it, so a stream of boxed
 * Integer keys can become an int array.
 */
package app.theme.skin;

import java.util.function.ToIntFunction;

public final class IntegerUnboxer implements ToIntFunction
{

    public static final IntegerUnboxer instance;

    static
    {
        instance = new IntegerUnboxer();
    }

    private IntegerUnboxer()
    {
        super();
    }

    @Override
    public int applyAsInt(final Object integer)
    {
        return ((Integer) integer).intValue();
    }
}
