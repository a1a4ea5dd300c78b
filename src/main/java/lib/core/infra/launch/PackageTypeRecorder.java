/*
 * Holds one int, written at start-up through INSTANCE and read later by reporters.
 */
package lib.core.infra.launch;

/**
 * The package type of this build (the publish config's count: 0 or 1 development, 2 or 3
 * production), recorded at start-up for the reports that carry it.
 */
public final class PackageTypeRecorder {

    public static final PackageTypeRecorder INSTANCE = new PackageTypeRecorder();

    /**
     * Stays -1 until setPackageType runs, so readers can tell an unrecorded type apart.
     */
    private volatile int packageType = -1;

    private PackageTypeRecorder() {
    }

    public void setPackageType(int type) {
        packageType = type;
    }

    public int getPackageType() {
        return packageType;
    }
}
