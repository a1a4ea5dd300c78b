/*
 * Read-only view shared by the message and its Builder, so code can read the nine readings from
 * either one.
 */
package proto.data.tracker.apm;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ThreadCrashSystemMemoryOrBuilder extends MessageLiteOrBuilder {
    int getVersion();

    float getSampleRate();

    long getCrashType();

    int getMemTotal();

    int getMemFree();

    int getVmRss();

    int getVmSize();

    int getDalvikHeap();

    int getNativeHeap();
}
