/*
 * Three priority levels whose ordinals run LOW 0, NORMAL 1, HIGH 2.
 */
package app.cpu;

public enum Priority {
    LOW, NORMAL, HIGH
}
