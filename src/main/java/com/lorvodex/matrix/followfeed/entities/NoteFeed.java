package com.lorvodex.matrix.followfeed.entities;

/**
 * A note as the follow feed shows it; the follow feed hands it to its callback when a video note
 * is opened. The start-up hook reads none of its fields.
 */
public class NoteFeed {
}
