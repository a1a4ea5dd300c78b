/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.net.service;

public final class ReservedHolder {
}
