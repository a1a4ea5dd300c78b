/*
 * Builds, once at class load, a lookup from each MethodToInvoke constant's ordinal to a fixed case
 * number from 1 to 8. A switch on these ints can then dispatch dynamicMethod calls without relying
 * on the order in which the enum declares its constants.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

// Maps MethodToInvoke ordinals to the case numbers used by dynamicMethod switches;
// constants missing at runtime are skipped.
public class ItemSwitchMap {
    /**
     * Sized from the enum at runtime and indexed by ordinal; constants that are not listed keep 0,
     * which matches no case number.
     */
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[GeneratedMessageLite.MethodToInvoke.values().length];

    static {
        // Each lookup is guarded by itself, so a protobuf runtime lacking one constant skips only
        // that entry instead of failing class initialization.
        try {
            // Example: the slot at NEW_MUTABLE_INSTANCE's ordinal gets 1, so a switch reading the
            // array at method.ordinal() lands on case 1 for that constant.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The case numbers follow the order of these blocks, not the enum's ordinals, so
            // reordering the enum leaves them unchanged.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            // The empty catch lets class initialization go on with this slot left at 0.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            // GET_PARSER gets the highest number, 8. If its lookup fails, the slot stays 0, and a
            // switch over this array goes to its default branch for that constant.
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
