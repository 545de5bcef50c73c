/*
 * Holds one TextToSpeech engine per process behind a synchronized singleton. getInstance keeps
 * only the application context. init creates the engine on its first call, after which onInit logs
 * whether it started.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * One speech engine for the app, created on the first init().
 */
public class TTSController implements TextToSpeech.OnInitListener {
    private static TTSController instance;
    private final Context context;
    private TextToSpeech tts;

    private TTSController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    /**
     * Later calls do nothing, so calling init from several places still creates only one engine.
     */
    public void init() {
        if (tts == null) {
            tts = new TextToSpeech(context, this);
        }
    }

    @Override
    public void onInit(int status) {
        LogU.d("TTSController", "speech engine ready: " + (status == TextToSpeech.SUCCESS));
    }
}
