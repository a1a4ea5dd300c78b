/*
 * Gives the network module one top-level function per timeout or ping setting, each passing its
 * milliseconds value to the shared ValueClamp instance and returning the clamped result.
 */
package app.net.trace

import app.device.ValueClamp

// The ranges the network module keeps its configured timeouts in (ValueClamp).

internal fun clampConnectTimeoutMs(value: Long): Long = ValueClamp.INSTANCE.clampConnectTimeoutMs(value)

internal fun clampReadTimeoutMs(value: Long): Long = ValueClamp.INSTANCE.clampReadTimeoutMs(value)

internal fun clampWriteTimeoutMs(value: Long): Long = ValueClamp.INSTANCE.clampWriteTimeoutMs(value)

internal fun clampPingIntervalMs(value: Long): Long = ValueClamp.INSTANCE.clampPingIntervalMs(value)

/**
 * Unlike the other four, this forwards to ValueClamp's general clampTimeoutMs.
 */
internal fun clampCallTimeoutMs(value: Long): Long = ValueClamp.INSTANCE.clampTimeoutMs(value)
