/*
 * NetDiagnoser calls this once per report line, in report order, without the trailing newline.
 */
package app.core.netdiagnose;

/** Receives the diagnosis text as it is written. */
public interface DiagnoseListener {
    void logText(String text);
}
