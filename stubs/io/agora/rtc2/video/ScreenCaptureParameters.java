package io.agora.rtc2.video;

/**
 * Stand-in for the Agora RTC SDK class io.agora.rtc2.video.ScreenCaptureParameters. The served SDK
 * (io.agora.rtc:full-sdk 4.2.6) keeps these parameters one package up, as
 * io.agora.rtc2.ScreenCaptureParameters; this class takes all of its fields (capture audio and
 * video, and their parameters) from that one.
 */
public class ScreenCaptureParameters extends io.agora.rtc2.ScreenCaptureParameters {
}
