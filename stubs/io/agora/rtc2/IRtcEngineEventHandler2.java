package io.agora.rtc2;

/**
 * Stand-in for the Agora RTC SDK event handler of the same name, which the served SDK
 * (io.agora.rtc:full-sdk 4.2.6) does not contain. It is the handler that RtcEngine2.create
 * hands to the engine for channels whose users are named by strings; it takes every callback of
 * IRtcEngineEventHandler.
 */
public abstract class IRtcEngineEventHandler2 extends IRtcEngineEventHandler {
}
