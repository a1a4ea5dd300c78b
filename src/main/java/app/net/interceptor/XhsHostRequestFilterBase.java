/*
 * A single-method predicate over requests of type T, so a lambda can implement it.
 */
package app.net.interceptor;

/** Decides whether a request goes through the signing interceptor. */
public interface XhsHostRequestFilterBase<T> {
    boolean test(T request);
}
