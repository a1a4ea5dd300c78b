/*
 * Starts sh or su as a child process, writes the command to its standard input, and returns the
 * exit code together with the standard output as text. execCmd writes the script and closes the
 * input. It reads everything the process prints and only then waits for it. readAll joins the
 * lines into one string. Every failure becomes a CommandResult with exit code -1.
 */
package app.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs a shell command and collects what it printed.
 */
public final class ShellUtil {

    private ShellUtil() {
    }

    /**
     * The exit code of a command and its standard output, the lines joined by '\n' without a
     * trailing line break; output is null when the command printed nothing. exitCode is -1 when
     * the shell could not be started or was interrupted.
     */
    public static final class CommandResult {
        public final int exitCode;
        public final String output;

        public CommandResult(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }

    /**
     * Runs {@code command} in "sh", or in "su" when {@code asRoot} is true, and waits for it to
     * end. What the command writes to standard error is discarded.
     */
    public static CommandResult execCmd(String command, boolean asRoot) {
        Process process = null;
        try {
            // The command is not passed as an argument but written to the shell's standard input,
            // so asRoot only changes which binary is started.
            process = Runtime.getRuntime().exec(asRoot ? "su" : "sh");
            DataOutputStream input = new DataOutputStream(process.getOutputStream());
            // Error output goes nowhere, so a command that writes much of it cannot block on a
            // full pipe nobody reads.
            input.writeBytes("exec 2>/dev/null\n");
            input.write(command.getBytes(StandardCharsets.UTF_8));
            // The newline ends the command even when it has none of its own, and exit makes the
            // shell quit after it; closing the stream below also sends end of input.
            input.writeBytes("\nexit\n");
            input.flush();
            input.close();
            // Output is read to the end before waitFor, so a command that prints more than the
            // pipe holds is never left blocked while nothing reads it.
            String output = readAll(new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)));
            int exitCode = process.waitFor();
            return new CommandResult(exitCode, output);
        } catch (IOException e) {
            return new CommandResult(-1, null);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new CommandResult(-1, null);
        } finally {
            if (process != null) {
                // Runs on every path, including after a normal exit, so no child process outlives
                // the call.
                process.destroy();
            }
        }
    }

    private static String readAll(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line);
            }
        } finally {
            reader.close();
        }
        // For lines "a", "" and "b" the result is "a\n\nb". Output made only of empty lines leaves
        // sb empty and so also gives null.
        return sb.length() == 0 ? null : sb.toString();
    }
}
