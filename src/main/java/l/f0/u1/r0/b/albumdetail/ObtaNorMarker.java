/*
 * Declares an empty final class with no fields or methods.
 */
package l.f0.u1.r0.b.albumdetail;

public final class ObtaNorMarker {
}
