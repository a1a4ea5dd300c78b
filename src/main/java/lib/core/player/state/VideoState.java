/*
 * Five playback states: idle, playing, paused and completed, plus error.
 */
package lib.core.player.state;

/**
 * The states a video widget reports to its subclass as playback moves on.
 */
public enum VideoState {
    STATE_IDLE,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_COMPLETED,
    STATE_ERROR
}
