/*
 * Declares two execution modes, ONLY and SEQUENCE, with no behavior attached.
 */
package app.cpu;

public enum ExecuteMode {
    ONLY,
    SEQUENCE
}
