/*
 * Keys for TraceRegistry; one constant names the video feed link.
 */
package app.trace;

/**
 * The traced main links: a trace starts when the link's page is requested.
 */
public enum TraceId {
    MAIN_LINK_VIDEO_FEED
}
