/*
 * Three thread categories, IO, IMMEDIATE and COMPUTATION, as plain constants.
 */
package app.cpu;

public enum ThreadType {
    IO,
    IMMEDIATE,
    COMPUTATION
}
