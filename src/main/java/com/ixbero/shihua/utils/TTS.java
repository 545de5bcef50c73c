/*
 * Interface for a text-speaking engine: setup, playback, stop, status, teardown and a callback.
 */
package com.ixbero.shihua.utils;

public interface TTS {
    void init();
    boolean isPlaying();
    void destroy();
    void playText(String s);
    void stopSpeak();
    void setCallback(ICallBack call);
}
