package com.lorsania.alarm.clock.alarmclock.deskclock;

import android.media.MediaPlayer;

class TimerPlayerErrorListener implements MediaPlayer.OnErrorListener {

    final TimerRingService service;

    TimerPlayerErrorListener(TimerRingService ringService) {
        service = ringService;
    }


    /**
     * Called when {@link MediaPlayer} encounters an error.  Stops and releases
     * the player and sets to null.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.d("Error occurred while playing audio.");
        mp.stop();
        mp.release();
        // Clearing the field keeps the service from using the released player.
        service.mediaPlayer = null;
        // Returning true tells MediaPlayer the error is handled, so no completion callback
        // follows.
        return true; // error handled
    }
}
