/*
 * Result codes with fixed int values, read through value(): EOK is 0, ENoHandled is 1 and
 * EUnknownBuzi is 2.
 */
package longlink.core;

/** Result codes the long link's callbacks hand back. */
public enum ErrorCode {
    EOK(0), ENoHandled(1), EUnknownBuzi(2);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
