/*
 * Immutable answer for one permission, as PermissionRequest emits it. equals, hashCode and
 * toString all cover name, granted and shouldShowRationale, so two answers for the same name with
 * the same flags are equal.
 */
package app.permission;

/**
 * The answer for one runtime permission: its name, whether it is granted, and, when it is not,
 * whether the app should explain why it needs it before asking again (the user has not chosen
 * "don't ask again").
 */
public final class PermissionResult {

    private final String name;
    private final boolean granted;
    private final boolean shouldShowRationale;

    /**
     * The two-argument form leaves shouldShowRationale false.
     */
    public PermissionResult(String name, boolean granted) {
        this(name, granted, false);
    }

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    public String getName() {
        return name;
    }

    public boolean isGranted() {
        return granted;
    }

    public boolean shouldShowRationale() {
        return shouldShowRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PermissionResult)) {
            return false;
        }
        PermissionResult other = (PermissionResult) o;
        // A null name equals only another null name.
        return granted == other.granted && shouldShowRationale == other.shouldShowRationale
                && (name == null ? other.name == null : name.equals(other.name));
    }

    @Override
    public int hashCode() {
        // The 31-multiplier hash uses the same three fields as equals, so equal results hash
        // alike. Example: a null name, granted, no rationale gives (0 * 31 + 1) * 31 + 0 = 31.
        int result = name == null ? 0 : name.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        return 31 * result + (shouldShowRationale ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PermissionResult{name='" + name + "', granted=" + granted + ", shouldShowRationale="
                + shouldShowRationale + "}";
    }
}
