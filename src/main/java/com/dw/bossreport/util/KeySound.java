/*
 * Plays short notification sounds, keyed by a character, through one static SoundPool. getContext
 * stores the Context and builds the pool, loading the clips for '0' and '1'; playSound does
 * nothing until the load listener has set the finished flag. All state is static, so the instance
 * returned by getContext and its release method act on the same shared pool.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dw.bossreport.R;

import java.util.HashMap;

public class KeySound {
    private static SoundPool soundPool;
    private static HashMap<Character, Integer> soundIds;
    private static KeySound keySound = new KeySound();
    private static Context context;
    /**
     * Stream id of the most recent play, kept so release can stop that stream.
     */
    private static int currentStreamId;
    /**
     * Last sample id looked up; it starts at -1 and becomes null when a key has no clip, and
     * release checks it before stopping.
     */
    private static Integer soundID = -1;
    /**
     * Set to true by the first load-complete callback; the status argument is not checked.
     */
    private static Boolean isFinishedLoad = false;

    /**
     * Each call stores the Context, creates a new SoundPool and reloads both clips; the previous
     * pool is not released here.
     */
    public static KeySound getContext(Context context) {
        KeySound.context = context;
        initSoundPool();
        return keySound;
    }

    /**
     * num is SoundPool's loop count, so 0 plays once, n plays n+1 times and -1 loops until
     * stopped. Keys without a clip look up null and are skipped, and exceptions are only printed.
     */
    public static synchronized void playSound(char c, int num) {
        try {
            if (isFinishedLoad) {
                soundID = soundIds.get(c);
                if (soundID != null) {
                    currentStreamId = soundPool.play(soundID, 1, 1, 1, num, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void initSoundPool() {
        int maxStreams = 6;
        int streamType = AudioManager.STREAM_MUSIC;
        int srcQuality = 0;
        // Six simultaneous streams on the music stream; the platform documents srcQuality as
        // having no effect, with 0 as the usual value.
        soundPool = new SoundPool(maxStreams, streamType, srcQuality);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                isFinishedLoad = true;
            }
        });

        // '0': new order notice, '1': order timeout notice
        soundIds = new HashMap<Character, Integer>();
        soundIds.put('0', soundPool.load(context, R.raw.notice_new_order, 0));
        soundIds.put('1', soundPool.load(context, R.raw.notice_order_timeout, 0));

    }

    public void release() {

        try {
            // Stop is attempted only after a lookup has found a sample id, that is, not before any
            // play (-1) and not after a failed lookup (null).
            if (soundID != null && soundID >= 0) {
                soundPool.stop(currentStreamId);
            }
            soundPool.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
