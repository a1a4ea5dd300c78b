/*
 * Wraps a native audio encoder behind a handle: constructing loads the native libraries once per
 * process and creates the native encoder, and every later call passes that handle back. Callers
 * call init with channel counts and sample rate, push PCM bytes with putData, pull output buffers
 * with getData and getConfig, and finally call release. After release every wrapper method does
 * nothing. Native events arrive through a static callback that holds only a weak reference and
 * forwards them to the registered listener.
 */
package tv.danmaku.ijk.media.encoder;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IjkLibLoader;
import tv.danmaku.ijk.media.player.annotations.CalledByNative;

public class IjkAudioEncoder {

	public static final int MEDIA_ERROR = 100;
	public static final int MEDIA_INFO = 200;

	public static volatile boolean mIsLibLoaded = false;
	/**
	 * Swaps the flag and returns its previous value, so code that loaded the libraries elsewhere
	 * can mark loading as done and make loadLibrariesOnce skip it.
	 */
	public static boolean setHaveLoadLibraries(boolean isloaded) {
		boolean _oldvalue = mIsLibLoaded;
		mIsLibLoaded = isloaded;
		return _oldvalue;
	}
	public static final IjkLibLoader sLocalLibLoader = new IjkLibLoader() {
		@Override
		public void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException {
			System.loadLibrary(libName);
		}
	};
	public static void loadLibrariesOnce(IjkLibLoader libLoader) {
		// The class lock plus the flag make loading happen at most once even with concurrent
		// constructors; a null loader falls back to System.loadLibrary.
		synchronized (IjkAudioEncoder.class) {
			if (!mIsLibLoaded) {
				if (libLoader == null)
					libLoader = sLocalLibLoader;

				// If any load throws, the flag stays false, so a later call retries all three.
				libLoader.loadLibrary("ijkffmpeg");
				libLoader.loadLibrary("ijksdl");
				libLoader.loadLibrary("ijkencoder");

				mIsLibLoaded = true;
		   }
		}
	}

	/**
	 * Pointer to the native encoder; zero means it was never created or has been released, and
	 * each wrapper method checks this.
	 */
	public long mEncoderHandler = 0;
	public IjkAudioEncoder() {
		loadLibrariesOnce(sLocalLibLoader);
		mEncoderHandler = createAudioEncoder();
	}

	// Invoked from native code; weakThiz is the WeakReference handed over in init()
	@CalledByNative
	public static void OnEventCallback(Object weakThiz, int what, int arg1, int arg2, Object obj) {
		if (weakThiz == null)
			return;
		// The weak reference lets this object be collected while native code still holds the
		// token; a cleared reference drops the event.
		IjkAudioEncoder _this = ((WeakReference<IjkAudioEncoder>) weakThiz).get();
		if (_this == null)
			return;
		if (_this.mOnEventCallbackListen == null)
			return;
		_this.mOnEventCallbackListen.OnEventCallback(_this, what, arg1, arg2, obj);
	}

	public String getName() {
		return "ffmpeg-aac";
	}

	public interface OnEventCallbackListen {
		void OnEventCallback(IjkAudioEncoder encoder, int what, int arg1, int arg2, Object obj);
	}
	public OnEventCallbackListen mOnEventCallbackListen;
	public void setEventCallbackListen(OnEventCallbackListen listen) {
		mOnEventCallbackListen = listen;
	}

	public int init(int inChannels, int outChannels, int sampleRate) {
		if (mEncoderHandler != 0)
			initAudioEncoder(mEncoderHandler, new WeakReference<IjkAudioEncoder>(this), inChannels, outChannels, sampleRate);
		return 0;
	}

	public int putData(byte[] pcm) {
		if (mEncoderHandler != 0)
			putPCM(mEncoderHandler, pcm, pcm.length);
		return 0;
	}
	public byte[] getData(long[] utc) {
		if (mEncoderHandler != 0)
			return getAAC(mEncoderHandler, utc);
		return null;
	}
	public byte[] getConfig() {
		if (mEncoderHandler != 0)
			return getConfig(mEncoderHandler);
		return null;
	}
	public void flush() {
		if (mEncoderHandler != 0)
			flushAudioEncoder(mEncoderHandler);
	}
	public void release() {
		if (mEncoderHandler != 0) {
			// Release runs before delete, and zeroing the handle makes repeated release calls
			// harmless.
			releaseAudioEncoder(mEncoderHandler);
			deleteAudioEncoder(mEncoderHandler);
			mEncoderHandler = 0;
		}
	}

	private native long createAudioEncoder();
	/**
	 * Every native method except createAudioEncoder takes the handle that createAudioEncoder
	 * returned.
	 */
	private native void deleteAudioEncoder(long handler);
	private native int initAudioEncoder(long handler, Object encoder, int inChannels, int outChannels, int sampleRate);
	private native void putPCM(long handler, byte[] pcmData, int pcmSize);
	private native byte[] getAAC(long handler, long[] utc);
	private native byte[] getConfig(long handler);
	private native void flushAudioEncoder(long handler);
	private native void releaseAudioEncoder(long handler);
}
