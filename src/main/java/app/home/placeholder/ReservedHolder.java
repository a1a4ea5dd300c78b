package app.home.placeholder;

/**
 * 预留占位。
 */
public final class ReservedHolder {
}
