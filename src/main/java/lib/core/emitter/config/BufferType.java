/*
 * getBatchSize reads this value: Buffer_Single gives 1, and Buffer_GROUP gives bufferSize.
 */
package lib.core.emitter.config;

/** How an emitter batches its events: one event a request, or a group of bufferSize events. */
public enum BufferType {
    Buffer_Single,
    Buffer_GROUP
}
