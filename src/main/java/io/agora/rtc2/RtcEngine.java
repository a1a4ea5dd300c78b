/*
 * Defines the abstract engine API for real-time audio and video sessions, plus the static
 * lifecycle that hands out one shared engine. Both create overloads hold the class lock and load
 * the native libraries. They then either construct the single RtcEngineImpl kept in mInstance or
 * reinitialize the existing one with the new configuration, so repeated create calls return the
 * same object. destroy tears that instance down and clears the field, after which the next create
 * builds a fresh one. The static query helpers load the native libraries on demand and return an
 * empty string when loading fails.
 */
package io.agora.rtc2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.view.SurfaceView;
import android.view.TextureView;

import io.agora.base.VideoFrame;
import io.agora.rtc2.internal.DeviceUtils;
import io.agora.rtc2.internal.LastmileProbeConfig;
import io.agora.rtc2.internal.RtcEngineImpl;
import io.agora.rtc2.live.LiveInjectStreamConfig;
import io.agora.rtc2.live.LiveTranscoding;
import io.agora.rtc2.video.AgoraImage;
import io.agora.rtc2.video.AgoraVideoFrame;
import io.agora.rtc2.video.CameraCapturerConfiguration;
import io.agora.rtc2.video.ChannelMediaRelayConfiguration;
import io.agora.rtc2.video.EncodedVideoFrameInfo;
import io.agora.rtc2.video.IVideoEncodedImageReceiver;
import io.agora.rtc2.video.IVideoFrameObserver;
import io.agora.rtc2.video.ScreenCaptureParameters;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoCompositingLayout;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.nio.ByteBuffer;

/**
 * Only the abstract contract lives here; concrete behaviour comes from RtcEngineImpl, which the
 * create methods instantiate and return as an RtcEngine, so it must extend this class.
 */
public abstract class RtcEngine {
  /**
   * Process-wide engine shared by every create path, destroy and addHandler. It is public and
   * non-final, so a write made outside the RtcEngine.class lock skips the serialization the static
   * methods get from that lock.
   */
  public static RtcEngineImpl mInstance = null;

  /**
   * Builds a plain TextureView for the given context. No engine is needed, and nothing here
   * attaches the view to one, so it has to be handed to the engine separately.
   */
  public static TextureView CreateTextureView(Context context) {
    return new TextureView(context);
  }

  /**
   * SurfaceView counterpart of CreateTextureView; it is likewise not bound to any engine.
   */
  public static SurfaceView CreateRendererView(Context context) {
    return new SurfaceView(context);
  }

  public abstract int setChannelProfile(int profile);

  /**
   * Deprecated overloads remain abstract, so any concrete engine still has to implement them
   * alongside their replacements, here the single-argument setAudioProfile below.
   */
  @Deprecated
  public abstract int setAudioProfile(int profile, int scenario);

  public abstract int setAudioProfile(int profile);

  public abstract int setVideoProfile(int profile, boolean swapWidthAndHeight);

  public abstract int setVideoProfile(int width, int height, int frameRate, int bitrate);

  public abstract int setEncryptionSecret(String secret);

  public abstract int setEncryptionMode(String encryptionMode);

  public abstract int setVideoQualityParameters(boolean preferFrameRateOverImageQuality);

  public abstract int setLocalPublishFallbackOption(int option);

  public abstract int setRemoteSubscribeFallbackOption(int option);

  public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration videoEncoderConfiguration);

  @Deprecated
  public abstract void setPreferHeadset(boolean enabled);

  /**
   * One of two joinChannel overloads; the other, taking a ChannelMediaOptions, is declared further
   * down, and RtcEngine2 adds a variant with a String uid.
   */
  public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

  public abstract int updateChannelMediaOptions(ChannelMediaOptions options);

  public abstract int startEchoTest();

  public abstract int stopEchoTest();

  public abstract int enableVideo();

  public abstract int disableVideo();

  public abstract int startPreview();

  public abstract int stopPreview();

  public abstract int enableLocalAudio(boolean enabled);

  public abstract int muteLocalAudioStream(boolean mute);

  public abstract int muteLocalVideoStream(boolean mute);

  public abstract int muteAllRemoteVideoStreams(boolean mute);

  public abstract int setDefaultMuteAllRemoteVideoStreams(boolean mute);

  public abstract int muteRemoteVideoStream(int uid, boolean mute);

  public abstract int muteAllRemoteAudioStreams(boolean mute);

  public abstract int setDefaultMuteAllRemoteAudioStreams(boolean mute);

  public abstract int muteRemoteAudioStream(int uid, boolean mute);

  public abstract int setRemoteVideoStreamType(int uid, int streamType);

  public abstract int setRemoteDefaultVideoStreamType(int streamType);

  public abstract int enableAudioVolumeIndication(int interval, int smooth);

  public abstract int startAudioRecording(String filePath, int quality);

  public abstract int stopAudioRecording();

  public abstract int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

  public abstract int stopAudioMixing();

  public abstract int pauseAudioMixing();

  public abstract int resumeAudioMixing();

  public abstract int adjustAudioMixingVolume(int volume);

  public abstract int adjustAudioMixingPublishVolume(int volume);

  public abstract int adjustAudioMixingPlayoutVolume(int volume);

  public abstract int getAudioMixingPublishVolume();

  public abstract int getAudioMixingPlayoutVolume();

  public abstract int getAudioMixingDuration();

  public abstract int getAudioMixingCurrentPosition();

  public abstract int setAudioMixingPosition(int pos);

  public abstract int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan,
      double gain, boolean publish);

  public abstract int playAllEffects(int loopCount, double pitch, double pan, double gain, boolean publish);

  public abstract int getVolumeOfEffect(int soundId);

  public abstract int setVolumeOfEffect(int soundId, double volume);

  public abstract double getEffectsVolume();

  public abstract int setEffectsVolume(double volume);

  public abstract int pauseEffect(int soundId);

  public abstract int pauseAllEffects();

  public abstract int resumeEffect(int soundId);

  public abstract int resumeAllEffects();

  public abstract int stopEffect(int soundId);

  public abstract int stopAllEffects();

  public abstract int preloadEffect(int soundId, String filePath);

  public abstract int unloadEffect(int soundId);

  public abstract int unloadAllEffects();

  public abstract IAudioEffectManager getAudioEffectManager();

  public abstract int setLocalVoiceChanger(int voiceChanger);

  public abstract int setLocalVoiceReverbPreset(int preset);

  public abstract int setLocalVoiceEqualization(int bandFrequency, int bandGain);

  public abstract int setLocalVoiceReverb(int key, int value);

  public abstract int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean fullBitrate);

  public abstract int setLogFilter(int filter);

  public abstract int setLogFile(String filePath);

  public abstract int setLogLevel(int level);

  public abstract int setParameters(String parameters);

  public abstract String getParameter(String parameter, String args);

  @TargetApi(21)
  public abstract int startScreenCapture(Intent mediaProjectionPermissionResultData,
      ScreenCaptureParameters screenCaptureParameters);

  @TargetApi(21)
  public abstract int stopScreenCapture();

  @Deprecated
  public abstract int setLocalRenderMode(int renderMode);

  public abstract int setLocalRenderMode(int renderMode, int mirrorMode);

  @Deprecated
  public abstract int setLocalVideoMirrorMode(int mirrorMode);

  @Deprecated
  public abstract int setRemoteRenderMode(int uid, int renderMode);

  public abstract int setRemoteRenderMode(int uid, int renderMode, int mirrorMode);

  public abstract int startChannelMediaRelay(ChannelMediaRelayConfiguration config);

  public abstract int stopChannelMediaRelay();

  public abstract int enableDualStreamMode(boolean enabled);

  /**
   * Overload pair: the four-argument form adds a source count. Both are abstract, and nothing in
   * this class forwards one to the other.
   */
  public abstract int setExternalAudioSource(boolean enabled, int sampleRate, int channels);

  public abstract int setExternalAudioSource(boolean enabled, int sampleRate, int channels, int sourceNumber);

  public abstract int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

  public abstract int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

  public abstract int setMixedAudioFrameParameters(int sampleRate, int channel, int samplesPerCall);

  public abstract boolean isTextureEncodeSupported();

  /**
   * The video filter property calls report their outcome as a boolean, unlike most setters in this
   * class, which return an int.
   */
  public abstract boolean setLocalVideoFilterProperty(String module, String key, String value, ByteBuffer data);

  public abstract boolean getLocalVideoFilterProperty(String module, String key, String value, ByteBuffer returnData);

  public abstract boolean setRemoteVideoFilterProperty(String module, String key, String value, ByteBuffer data);

  public abstract boolean getRemoteVideoFilterProperty(String module, String key, String value, ByteBuffer returnData);

  public abstract boolean enableLocalVideoFilter(String filterName, String key, boolean b);

  public abstract boolean enableRemoteVideoFilter(String filterName, String key, boolean b);

  public abstract int setupLocalVideo(VideoCanvas canvas);

  public abstract int setupRemoteVideo(VideoCanvas canvas);

  public abstract int setClientRole(int role);

  public abstract int setEnableSpeakerphone(boolean enabled);

  public abstract boolean isSpeakerphoneEnabled();

  public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

  public abstract int adjustRecordingSignalVolume(int volume);

  public abstract int adjustPlaybackSignalVolume(int volume);

  public abstract boolean enableHighPerfWifiMode(boolean enable);

  public abstract int enableAudio();

  public abstract int disableAudio();

  public abstract int enableLocalVideo(boolean enabled);

  public abstract int enableWebSdkInteroperability(boolean enabled);

  @Deprecated
  public abstract void monitorHeadsetEvent(boolean monitor);

  @Deprecated
  public abstract void monitorBluetoothHeadsetEvent(boolean monitor);

  public abstract int switchCamera();

  public abstract int switchView(int sourceUid, int sinkUid);

  public abstract boolean isCameraZoomSupported();

  public abstract boolean isCameraTorchSupported();

  public abstract boolean isCameraFocusSupported();

  public abstract boolean isCameraAutoFocusFaceModeSupported();

  public abstract int setCameraZoomFactor(float factor);

  public abstract int setCameraFocusPositionInPreview(float positionX, float positionY);

  public abstract int setCameraTorchOn(boolean isOn);

  public abstract int setCameraAutoFocusFaceModeEnabled(boolean enabled);

  public abstract float getCameraMaxZoomFactor();

  public abstract int setInEarMonitoringVolume(int volume);

  public abstract int useExternalAudioDevice();

  public abstract int createDataStream(boolean reliable, boolean ordered);

  public abstract int sendStreamMessage(int streamId, byte[] message);

  public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

  public abstract int removePublishStreamUrl(String url);

  public abstract int setLiveTranscoding(LiveTranscoding transcoding);

  public abstract int addInjectStreamUrl(String url, LiveInjectStreamConfig config);

  public abstract int removeInjectStreamUrl(String url);

  public abstract int setAudioSessionParams(String params);

  public abstract String getAudioSessionParams();

  public abstract String getAudioOptionParams();

  public abstract int setAudioOptionParams(String params);

  public abstract int setVideoCompositingLayout(VideoCompositingLayout layout);

  public abstract int clearVideoCompositingLayout();

  public abstract int setCameraCapturerConfiguration(CameraCapturerConfiguration config);

  public abstract boolean pushExternalVideoFrame(VideoFrame frame);

  /**
   * The byte[] form carries no sample rate, while the ByteBuffer form passes one with each frame.
   */
  public abstract int pushExternalAudioFrame(byte[] data, long timestamp);

  public abstract int pushExternalAudioFrame(ByteBuffer data, long timestamp, int sampleRate);

  @Deprecated
  public abstract boolean pushExternalVideoFrame(AgoraVideoFrame agoraVideoFrame);

  public abstract int pushExternalEncodedVideoFrame(ByteBuffer data, EncodedVideoFrameInfo videoFrameInfo);

  public abstract int renewToken(String token);

  public abstract int registerVideoFrameObserver(IVideoFrameObserver engine);

  public abstract int registerAudioFrameObserver(IAudioFrameObserver observer);

  public abstract int registerMediaMetadataObserver(IMetadataObserver observer, int type);

  public abstract int startRecordingService(String channelId);

  public abstract int stopRecordingService(String channelId);

  public abstract int refreshRecordingServiceStatus();

  public abstract int registerVideoEncodedImageReceiver(IVideoEncodedImageReceiver receiver);

  public abstract long getNativeHandle();

  public abstract int startLastmileProbeTest(LastmileProbeConfig config);

  public abstract int stopLastmileProbeTest();

  public abstract int joinChannel(String token, String channelName, int uid, ChannelMediaOptions options);

  public abstract int pauseAudio();

  public abstract int resumeAudio();

  public abstract int enableInEarMonitoring(boolean enabled);

  public abstract int enableAudioQualityIndication(boolean enabled);

  public abstract int rate(String callId, int rating, String description);

  public abstract int complain(String callId, String description);

  public abstract String getCallId();

  public abstract int sendCustomReportMessage(String id, String category, String event, String label, int value);

  public abstract int enableInEarMonitoring(boolean enabled, boolean includeAudioFilters);

  public abstract int setRemoteUserPriority(int uid, int userPriority);

  public abstract int leaveChannel();

  public abstract int leaveChannel(LeaveChannelOptions options);

  public abstract int setLocalVoicePitch(double pitch);

  public abstract RtcConnection.CONNECTION_STATE_TYPE getConnectionState();

  public abstract int addVideoWatermark(AgoraImage image);

  public abstract int clearVideoWatermarks();

  public abstract int setExternalVideoSource(boolean enabled, boolean useTexture, boolean encoded);

  public abstract int muteRecordingSignal(boolean muted);

  public abstract int configPublisher(PublisherConfiguration config);

  /**
   * Legacy entry point that packs context, app id and handler into a fresh RtcEngineConfig. It
   * returns null, not an exception, when context is null or the native libraries fail to load.
   * Because both checks run before mInstance is touched, those failures leave any existing engine
   * as it was. appId and handler are not checked here.
   */
  public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
    // Locking on the class serializes creation with destroy, loadExtension and the other create
    // overload, so two threads cannot both see mInstance as null and build two engines.
    synchronized (RtcEngine.class) {

      if (context == null) {
        return null;
      }

      // Runs on every create, including when an engine already exists, so the load step is
      // repeated before each reuse.
      boolean bRet = RtcEngineImpl.initializeNativeLibs();
      if (!bRet) {
        return null;
      }

      RtcEngineConfig rtcConfig = new RtcEngineConfig();
      rtcConfig.mContext = context;
      rtcConfig.mAppId = appId;
      rtcConfig.mEventHandler = handler;

      // The first call constructs the engine. Later calls before destroy reuse the same object and
      // only reinitialize it, so references taken earlier also see the new context, app id and
      // handler. Example: create(ctx, "a", h1) followed by create(ctx, "b", h2) returns the
      // identical instance, now configured with "b" and h2.
      if (mInstance == null) {
        mInstance = new RtcEngineImpl(rtcConfig);
      } else {
        mInstance.reinitialize(rtcConfig);
      }
      return mInstance;
    }
  }

  public static RtcEngine create(RtcEngineConfig config) throws Exception {
    synchronized (RtcEngine.class) {

      // Rejects a missing config or a config without a context. As in the other overload, the null
      // return leaves any existing engine untouched.
      if (config == null || config.mContext == null) {
        return null;
      }

      boolean bRet = RtcEngineImpl.initializeNativeLibs();
      if (!bRet) {
        return null;
      }

      // Same construct-or-reinitialize choice as the other overload, using the caller's config
      // object directly instead of a newly built one.
      if (mInstance == null) {
        mInstance = new RtcEngineImpl(config);
      } else {
        mInstance.reinitialize(config);
      }
      return mInstance;
    }
  }

  /**
   * A second call finds mInstance null and does nothing. doDestroy runs before the field is
   * cleared and under the lock, so no concurrent create can pick up a half-destroyed engine.
   * References that callers still hold keep pointing at the destroyed object.
   */
  public static void destroy() {
    synchronized (RtcEngine.class) {
      if (mInstance != null) {
        mInstance.doDestroy();
        mInstance = null;
        // System.gc only requests a collection; the JVM may ignore it.
        System.gc();
      }
    }
  }

  /**
   * Unlike create, this does not take the class lock. If the native libraries cannot be loaded it
   * returns an empty string, so an empty result may come from a load failure rather than from the
   * code passed in.
   */
  public static String getErrorDescription(int code) {
    boolean bRet = RtcEngineImpl.initializeNativeLibs();
    if (!bRet) {
      return "";
    }
    return RtcEngineImpl.nativeGetErrorDescription(code);
  }

  /**
   * Needs no native library: the recommendation comes from DeviceUtils alone.
   */
  public static int getRecommendedEncoderType() {
    return DeviceUtils.getRecommendedEncoderType();
  }

  /**
   * Same load-or-empty pattern as getErrorDescription, reading the version through
   * nativeGetChatEngineVersion; getSdkVersion below uses nativeGetSdkVersion instead.
   */
  @Deprecated
  public static String getMediaEngineVersion() {
    boolean bRet = RtcEngineImpl.initializeNativeLibs();
    if (!bRet) {
      return "";
    }
    return RtcEngineImpl.nativeGetChatEngineVersion();
  }

  public static String getSdkVersion() {
    boolean bRet = RtcEngineImpl.initializeNativeLibs();
    if (!bRet) {
      return "";
    }
    return RtcEngineImpl.nativeGetSdkVersion();
  }

  /**
   * Shares the class lock with create and destroy, so an extension library is not loaded while an
   * engine is being built or torn down. The result is whatever RtcEngineImpl.loadExtension reports
   * for libPath.
   */
  public static boolean loadExtension(String libPath) {
    synchronized (RtcEngine.class) {
      return RtcEngineImpl.loadExtension(libPath);
    }
  }

  /**
   * Forwards to the shared mInstance rather than to this object and is not synchronized. It relies
   * on create having run and destroy not having run since; otherwise mInstance is null and the
   * call throws NullPointerException.
   */
  public void addHandler(IRtcEngineEventHandler handler) {
    mInstance.addHandler(handler);
  }

  /**
   * startPlayingStream takes a url, but stopPlayingStream takes none, so at this level the stop
   * call is not tied to a particular stream.
   */
  public abstract int startPlayingStream(String url);

  public abstract int stopPlayingStream();

  public abstract int setPlaybackAudioFrameBeforeMixingParameters(int sampleRate, int channel);
}
