/*
 * Memberless type taken only by the placeholder setter of NoDepsComponentImpl's builder.
 */
package l.f0.u1.r0.editboard;

public final class EmptyHolder {
}
