/*
 * A started, unbound service that plays the default alarm sound in a loop from onCreate to
 * onDestroy. It registers TimerCallStateListener for call states at creation, and at destruction
 * removes it, then stops and frees the player; TimerPlayerErrorListener receives player errors.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.io.IOException;

/**
 * Loops the alarm sound while a timer rings; a call that comes in stops it.
 */
public class TimerRingService extends Service {
    /** The call state when the service started. */
    int initialCallState;

    /** The player that plays, or null. */
    MediaPlayer mediaPlayer;

    private TelephonyManager telephonyManager;

    private final TimerCallStateListener callStateListener = new TimerCallStateListener(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        telephonyManager = getSystemService(TelephonyManager.class);
        // Read before listen, because registering for call states reports the current state at
        // once, so that first report can be compared with this value.
        initialCallState = telephonyManager.getCallState();
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(new TimerPlayerErrorListener(this));
        try {
            mediaPlayer.setDataSource(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            // Attributes must be set before prepare; USAGE_ALARM plays the sound on the alarm
            // stream.
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // On an IOException the service stays up, silent, until it is stopped.
            Logger.e("cannot play the alarm sound: " + e);
        }
    }

    @Override
    public void onDestroy() {
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
