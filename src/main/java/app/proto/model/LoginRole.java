/*
 * Maps the wire numbers 0 to 5 of a login-role protobuf enum to Java constants and back. forNumber
 * is the single lookup, and both valueOf and the internalValueMap adapter delegate to it, so
 * parsing code that holds only the map resolves numbers the same way. UNRECOGNIZED carries -1 and
 * is never returned by forNumber.
 */
package app.proto.model;

public enum LoginRole implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>DEFAULT_38 = 0;</code>
     */
    DEFAULT_38(0),
    /**
     * <code>LOGIN_ROLE_VISITOR = 1;</code>
     */
    LOGIN_ROLE_VISITOR(1),
    /**
     * <code>LOGIN_ROLE_LOGOUT = 2;</code>
     */
    LOGIN_ROLE_LOGOUT(2),
    /**
     * <code>LOGIN_ROLE_LOGIN = 3;</code>
     */
    LOGIN_ROLE_LOGIN(3),
    /**
     * <code>LOGIN_ROLE_VISITOR_PRELOADED = 4;</code>
     */
    LOGIN_ROLE_VISITOR_PRELOADED(4),
    /**
     * <code>LOGIN_ROLE_VISITOR_NONPRELOADED = 5;</code>
     */
    LOGIN_ROLE_VISITOR_NONPRELOADED(5),
    /**
     * Carries -1, which getNumber returns as is; no number maps back to it, since forNumber yields
     * null for -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>DEFAULT_38 = 0;</code>
     */
    public static final int DEFAULT_38_VALUE = 0;
    /**
     * <code>LOGIN_ROLE_VISITOR = 1;</code>
     */
    public static final int LOGIN_ROLE_VISITOR_VALUE = 1;
    /**
     * <code>LOGIN_ROLE_LOGOUT = 2;</code>
     */
    public static final int LOGIN_ROLE_LOGOUT_VALUE = 2;
    /**
     * <code>LOGIN_ROLE_LOGIN = 3;</code>
     */
    public static final int LOGIN_ROLE_LOGIN_VALUE = 3;
    /**
     * <code>LOGIN_ROLE_VISITOR_PRELOADED = 4;</code>
     */
    public static final int LOGIN_ROLE_VISITOR_PRELOADED_VALUE = 4;
    /**
     * <code>LOGIN_ROLE_VISITOR_NONPRELOADED = 5;</code>
     */
    public static final int LOGIN_ROLE_VISITOR_NONPRELOADED_VALUE = 5;


    public final int getNumber() {
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LoginRole valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null rather than throwing for any number outside 0 to 5, e.g. forNumber(6) and
     * forNumber(-1) both give null, so callers must check the result before use.
     */
    public static LoginRole forNumber(int value) {
        switch (value) {
            case 0: return DEFAULT_38;
            case 1: return LOGIN_ROLE_VISITOR;
            case 2: return LOGIN_ROLE_LOGOUT;
            case 3: return LOGIN_ROLE_LOGIN;
            case 4: return LOGIN_ROLE_VISITOR_PRELOADED;
            case 5: return LOGIN_ROLE_VISITOR_NONPRELOADED;
            default: return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<LoginRole>
    internalGetValueMap() {
        return internalValueMap;
    }
    /**
     * Stateless adapter handed to protobuf lite so it can turn a parsed number into a constant; it
     * adds no caching over forNumber.
     */
    public static final com.google.protobuf.Internal.EnumLiteMap<
            LoginRole> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<LoginRole>() {
                public LoginRole findValueByNumber(int number) {
                    return LoginRole.forNumber(number);
                }
            };


    /**
     * Wire number set by the constructor; for each known role it equals the matching _VALUE
     * constant.
     */
    public final int value;

    private LoginRole(int value) {
        this.value = value;
    }

}
