/*
 * Extends the engine API with overloads that identify users by String uid. It also adds a create
 * variant that takes an IRtcEngineEventHandler2 and funnels into the shared RtcEngine instance.
 */
package io.agora.rtc2;

import android.content.Context;

public abstract class RtcEngine2 extends RtcEngine {

  public abstract int muteRemoteVideoStream(String uid, boolean mute);

  public abstract int muteRemoteAudioStream(String uid, boolean mute);

  public abstract int setRemoteRenderMode(String uid, int renderMode, int mirrorMode);

  public abstract int switchView(String sourceUid, String sinkUid);

  public abstract int joinChannel(String token, String channelName, String optionalInfo, String optionalUid);

  public abstract int setRemoteVideoStreamType(String uid, int streamType);

  /**
   * Builds the config and delegates to RtcEngine.create(RtcEngineConfig), which returns null for a
   * null context and otherwise the shared instance. That call takes the RtcEngine.class lock while
   * this one is held.
   */
  public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler2 handler) throws Exception {
    synchronized (RtcEngine2.class) {

      RtcEngineConfig rtcConfig = new RtcEngineConfig();
      rtcConfig.mContext = context;
      rtcConfig.mAppId = appId;
      rtcConfig.mEventHandler = handler;

      return create(rtcConfig);
    }
  }

}
