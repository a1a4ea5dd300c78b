/*
 * Takes the first entry of the platform's supported-ABI list and falls back to an empty string
 * when that list is empty.
 */
package shared.foundation.info.device;

import android.content.Context;
import android.os.Build;

/**
 * The ABI the app runs with: the device's preferred one (the first of its supported ABIs).
 */
public final class AbiResolver {

    private AbiResolver() {
    }

    public static String getAbi(Context context) {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }
}
