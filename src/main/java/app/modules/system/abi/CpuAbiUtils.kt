/*
 * Names the CPU ABI from the last folder of the app's native library directory, through one shared
 * instance.
 */
package app.modules.system.abi

import android.content.Context
import java.io.File

/** Which CPU ABI the installed package runs with, read from the folder of its native libraries. */
class CpuAbiUtils {

    /** E.g. "arm64-v8a" for a package whose libraries were installed to lib/arm64. */
    fun getPackageAbi(context: Context): String {
        // A null library directory gives "".
        val dir = context.applicationInfo.nativeLibraryDir ?: return ""
        // Only the folder name counts: ".../lib/arm64" gives "arm64-v8a", "arm" gives
        // "armeabi-v7a", and any other name, such as "x86", is returned unchanged.
        return when (val name = File(dir).name) {
            "arm64" -> "arm64-v8a"
            "arm" -> "armeabi-v7a"
            else -> name
        }
    }

    companion object {
        @JvmStatic
        val helper = CpuAbiUtils()
    }
}
