/*
 * Plays two asset tones, CallSuspend.wav and floorbusy.wav, through SoundPool, selected by
 * CALL_RECONNECT_SOUND_ID or TOO_MANY_FLOOR_REQ_SOUND_ID. The constructor chooses a mode from
 * DeviceSpecificConfiguration.isPreLoadToneRequired. In preload mode loadSound builds one pool,
 * loads both tones and playSound plays them by their stored load ids. Otherwise loadSound only
 * opens the asset descriptors, and each playSound rebuilds the pool, loads just the requested tone
 * into soundId and registers a PlayToneLoadAndPlay listener. setApplicationContext must come
 * before loadSound, because opening the assets uses the context.
 */
package com.fenmezo.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.fenmezo.platform.DeviceSpecificConfiguration;
import com.bravera.ttalk.util.GlobalSettingsAgent;
import com.bravera.ttalk.util.Logger;

import java.io.IOException;

import unnamed.PlayToneLoadAndPlay;
import unnamed.PlayToneLoadLogger;

/**
 * This class controls the playing of tones.
 */

public class PlayToneManager {

    private static PlayToneManager instance = null;
    private SoundPool soundPool = null;
    /**
     * Both load ids stay -1 unless preload mode has loaded the tones.
     */
    private int reconnectSoundLoadId = -1;
    private int tooManyFloorReqSoundLoadId = -1;
    private Context context = null;

    AssetFileDescriptor callReconnectSoundFd = null;
    AssetFileDescriptor floorBusySoundFd = null;
    boolean preloadTone = false;

    public static final int CALL_RECONNECT_SOUND_ID = 0;
    public static final int TOO_MANY_FLOOR_REQ_SOUND_ID = 1;

    /**
     * Pool id of the tone loaded by the latest loadAndPlaySound, or -1 when nothing was loaded.
     */
    public int soundId = -1;

    // Accessor used by the load complete listeners
    public static SoundPool getSoundPool(PlayToneManager manager) {
        return manager.soundPool;
    }

    private PlayToneManager() {
        if(DeviceSpecificConfiguration.isPreLoadToneRequired()) {
            preloadTone = true;
        }
    }

    public static PlayToneManager getInstance() {
        if (instance == null) {
            instance = new PlayToneManager();
        }
        return instance;
    }

    public void setApplicationContext(Context applicationContext) {
        context = applicationContext;
    }

    public void loadSound() {
        Logger.d("[PlayToneManager]", "Entering loadSound");

        if(!preloadTone) {
            openSoundFds();
        } else {
            // create the sound pool
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

            // Descriptors are opened again on every loadSound, replacing those held before.
            openSoundFds();

            // load the sounds
            reconnectSoundLoadId = soundPool.load(callReconnectSoundFd, 1);
            tooManyFloorReqSoundLoadId = soundPool.load(floorBusySoundFd, 1);
            soundPool.setOnLoadCompleteListener(new PlayToneLoadLogger(this));

            Logger.d("[PlayToneManager]", "Exiting loadSound");
        }
    }

    public void playSound(int soundID) {
        if(!preloadTone) {
            loadAndPlaySound(soundID);
        } else {
            if (soundPool != null) {
                Logger.d("[PlayToneManager]", "Entering playSound with id = " + soundID);
                // The same settings level is passed for both left and right volume, with priority
                // 1, no loop and normal rate 1f. Unknown ids play nothing.
                int volume = GlobalSettingsAgent.getSingletonObject().getVolumeLevel();
                switch (soundID) {
                    case CALL_RECONNECT_SOUND_ID:
                        soundPool.play(reconnectSoundLoadId, volume, volume, 1, 0, 1f);
                        break;
                    case TOO_MANY_FLOOR_REQ_SOUND_ID:
                        soundPool.play(tooManyFloorReqSoundLoadId, volume, volume, 1, 0, 1f);
                        break;
                }
                Logger.d("[PlayToneManager]", "Exiting playSound");
            }
        }
    }

    public void stopSound(int soundId) {
        if (soundPool != null) {
            Logger.d("[PlayToneManager]", "Entering stopSound with id = " + soundId);
        }
    }

    /**
     * Nulling the pool makes preload-mode playSound silent until loadSound creates a new one.
     */
    public void releaseSoundResources() {
        Logger.d("[PlayToneManager]", "Entering releaseSoundResources");
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
            Logger.d("[PlayToneManager]", "Exiting releaseSoundResources");
        }
    }

    public void loadAndPlaySound(int soundID) {
        Logger.d("[PlayToneManager]", "Entering loadAndPlaySound");
        // Reset first so an unknown id or a failed load leaves -1. The previous pool is released
        // on every call, so only one tone is loaded at a time.
        soundId = -1;
        releaseSoundResources();

        // From API 21 the pool is tagged as voice-communication signalling sonification; older
        // versions fall back to the legacy constructor on the music stream.
        if (Build.VERSION.SDK_INT >= 21)
        {
            SoundPool.Builder poolBuilder = new SoundPool.Builder();
            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            poolBuilder.setAudioAttributes(audioAttrib);
            soundPool = poolBuilder.build();
            Logger.d("[PlayToneManager]", "mSoundPool created using builder for API 21 and above");
        }
        else
        {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        // An id other than the two constants loads nothing. Exceptions from load are logged and
        // leave soundId at -1.
        try {
            if(soundID == CALL_RECONNECT_SOUND_ID) {
                soundId = soundPool.load(callReconnectSoundFd, 1);
            }
            else if(soundID == TOO_MANY_FLOOR_REQ_SOUND_ID) {
                soundId = soundPool.load(floorBusySoundFd, 1);
            }
        }
        catch(Exception e) {
            Logger.d("[PlayToneManager]", "Exception in loading Sound from Assets fd" + e.toString());
        }

        // The listener is registered even when nothing was loaded.
        soundPool.setOnLoadCompleteListener(new PlayToneLoadAndPlay(this));

        Logger.d("[PlayToneManager]", "Exiting loadReconnectSound");
    }

    public void openSoundFds() {
        try {
            // Both files are opened in one try, so if the first open throws, the second is not
            // attempted and the earlier descriptors are kept.
            callReconnectSoundFd = context.getAssets().openFd("CallSuspend.wav");
            floorBusySoundFd = context.getAssets().openFd("floorbusy.wav");
        }
        catch(IOException e)
        {
            Logger.d("[PlayToneManager]", "Exception in loading Sound from Assets" + e.toString());
        }
    }
}
