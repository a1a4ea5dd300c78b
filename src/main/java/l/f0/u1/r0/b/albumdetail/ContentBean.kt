package l.f0.u1.r0.b.albumdetail

/**
 * The placeholder row of a board without notes; content is the tip it shows (blank: the default
 * tip).
 */
data class ContentBean @JvmOverloads constructor(val content: String = "")
