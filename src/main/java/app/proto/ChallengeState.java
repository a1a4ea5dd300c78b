/*
 * Lite protobuf enum with one named constant at number 0 plus UNRECOGNIZED. forNumber maps wire
 * numbers to constants, and internalValueMap hands that same lookup to the protobuf runtime.
 */
package app.proto;

import com.google.protobuf.Internal;

/**
 * Only the default constant IOSAPMBatteryChallengeStateDefautl (wire number 0, never written) is named by the code;
 * any other number read from the wire is kept raw by the message and maps to null here.
 */
public enum ChallengeState implements Internal.EnumLite {
    IOSAPMBatteryChallengeStateDefautl(0),
    UNRECOGNIZED(-1);

    /**
     * Delegates to forNumber, so through this map too every number but 0 gives null.
     */
    public static final Internal.EnumLiteMap<ChallengeState> internalValueMap = new Internal.EnumLiteMap<ChallengeState>() {
        public ChallengeState findValueByNumber(int number) {
            return ChallengeState.forNumber(number);
        }
    };
    public final int value;

    private ChallengeState(int value) {
        this.value = value;
    }

    /**
     * UNRECOGNIZED returns -1 here, a number forNumber never maps back to a constant.
     */
    public final int getNumber() {
        return this.value;
    }

    /**
     * Returns null for any other number, including -1, so callers must check the result before
     * using it.
     */
    public static ChallengeState forNumber(int value) {
        switch (value) {
            case 0:
                return IOSAPMBatteryChallengeStateDefautl;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ChallengeState> internalGetValueMap() {
        return internalValueMap;
    }
}
