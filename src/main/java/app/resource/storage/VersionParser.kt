/*
 * Splits a version string one dot-separated part per next() call: leading digits go into major,
 * the rest of the part into segment. For "1.2rc.3" the calls give (1,""), (2,"rc"), (3,"") and
 * then false.
 */
package app.resource.storage

/**
 * 语义化版本号（Semantic Versioning）分割器
 */
class VersionParser(versionString: String?) {
    private val version: String
    private var pos = 0
    private val length: Int
    var major = 0
        private set
    var segment = ""
        private set

    init {
        require(!(versionString == null)) { "versionString is null" }
        version = versionString
        length = versionString.length
    }

    /**
     * 解析下一段：开头的数字存入 major，其后到下一个 '.' 为止的内容存入 segment
     *
     * @return 没有剩余内容时返回 false
     */
    operator fun next(): Boolean {
        // Reset first, so a call that returns false leaves major at 0 and segment empty.
        major = 0
        segment = ""
        if (pos >= length) {
            return false
        }
        var v: Int
        var c: Char = 0.toChar()
        while (pos < length && version[pos].also { c = it } >= '0' && c <= '9') {
            v = major
            major = (v * 10) + (c.code - '0'.code)
            pos += 1
        }
        val start = pos
        while (pos < length && version[pos] != '.') {
            pos += 1
        }
        segment = version.substring(start, pos)
        // Skips the dot, so with a trailing dot as in "1." the next call returns false.
        if (pos < length) pos += 1
        return true
    }
}
