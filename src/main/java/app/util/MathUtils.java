/*
 * Integer division helpers; results truncate toward zero, and a zero divisor throws
 * ArithmeticException.
 */
package app.util;

public final class MathUtils {

    public static long divide(long dividend, int divisor) {
        return dividend / divisor;
    }

    public static long divideDifference(long minuend, long subtrahend, int divisor) {
        return divide(minuend - subtrahend, divisor);
    }

}
