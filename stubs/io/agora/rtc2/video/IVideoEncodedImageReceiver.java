package io.agora.rtc2.video;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Agora RTC SDK interface of the same name, which the served SDK
 * (io.agora.rtc:full-sdk 4.2.6) no longer contains. The project only names it as the parameter type
 * of RtcEngine.registerVideoEncodedImageReceiver: a receiver of the encoded (not yet decoded)
 * video frames of remote users.
 */
public interface IVideoEncodedImageReceiver {

    /**
     * Called for each encoded frame; the buffer is valid only during the call. Returning true keeps
     * the frame for decoding.
     */
    boolean onEncodedVideoImageReceived(ByteBuffer imageBuffer, EncodedVideoFrameInfo videoEncodedFrameInfo);
}
