/*
 * Robolectric tests for the countdown screen and TimerRingService. The screen tests set minutes
 * and seconds, press plus and advance the paused main looper's clock. They check that the service
 * starts only once the set time has passed, that minus cancels the countdown, and that dismiss
 * stops the service and finishes the screen. The service tests change the telephony call state to
 * check that ringing loops, that it stops when a call rings in, and that it releases the player on
 * an error.
 */
package com.lorsania.alarm.clock.alarmclock.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pink.free.alarmclock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    /**
     * The shadow of this application records the services that were started and stopped, and the
     * assertions read it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private TimerActivity timer;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        // Registers media for the default alarm sound, with a duration of 1000 ms and no
        // preparation delay, so that the shadow player can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        timer = Robolectric.buildActivity(TimerActivity.class).setup().get();
    }

    /** Sets minutes and seconds, presses plus, then lets the given seconds pass. */
    private void startAndWait(int minutes, int seconds, int waited) {
        final ViewGroup picker = timer.findViewById(R.id.timer_time_picker);
        // Children 1 and 2 of the time picker hold minutes and seconds; child 0 is left untouched.
        Themes.type((NumberPicker) picker.getChildAt(1), minutes);
        Themes.type((NumberPicker) picker.getChildAt(2), seconds);
        timer.findViewById(R.id.timer_plus).performClick();
        // Advancing the fake clock runs every delayed post that falls due within the given
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(waited));
    }

    @Test
    public void plusRingsWhenTheSetTimeHasPassed() {
        // 1 minute 5 seconds is 65 s; after 64 s one second remains, so nothing has started yet,
        // and the next second starts the service.
        startAndWait(1, 5, 64);
        assertEquals(65, ((TimerSetupView) timer.findViewById(R.id.timer_setup)).timeInSeconds);
        assertEquals("01:05", ((TextView) timer.findViewById(R.id.timer_label)).getText().toString());
        // getNextStartedService takes from a queue, so null here means no start has been recorded
        // so far.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TimerRingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void minusCancelsTheCountdown() {
        // A 10 s countdown is cancelled at 5 s, and 10 more seconds then pass, beyond the old
        // deadline, with no start.
        startAndWait(0, 10, 5);
        timer.findViewById(R.id.timer_minus).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void dismissStopsTheRingingAndClosesTheScreen() {
        // Dismiss is pressed with no countdown running and still sends a stop.
        timer.findViewById(R.id.timer_dismiss).performClick();
        assertEquals(TimerRingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(timer.isFinishing());
    }

    /** Sets the call state, and starts the service first when asked. */
    private ServiceController<TimerRingService> callState(int state, boolean ring) {
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(state);
        // The state is set before the service is created, so the service sees it from the start.
        // When ring is false, only the state of the already running service changes.
        return ring ? Robolectric.buildService(TimerRingService.class).create() : null;
    }

    @Test
    public void ringsInALoopUntilACallRingsIn() {
        final ServiceController<TimerRingService> service = callState(TelephonyManager.CALL_STATE_IDLE, true);
        final MediaPlayer player = service.get().mediaPlayer;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        callState(TelephonyManager.CALL_STATE_RINGING, false);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // Destroying the service releases the player, which leaves it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aServiceStartedDuringACallStopsOnlyOnAnotherCallState() {
        // The service is created while off-hook; a repeated OFFHOOK and then IDLE leave it
        // running, and only RINGING stops it.
        final ServiceController<TimerRingService> service = callState(TelephonyManager.CALL_STATE_OFFHOOK, true);
        callState(TelephonyManager.CALL_STATE_OFFHOOK, false);
        callState(TelephonyManager.CALL_STATE_IDLE, false);
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        callState(TelephonyManager.CALL_STATE_RINGING, false);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void aPlayerErrorReleasesThePlayer() {
        final ServiceController<TimerRingService> service = callState(TelephonyManager.CALL_STATE_IDLE, true);
        final MediaPlayer player = service.get().mediaPlayer;
        // A simulated player error must make the service drop its player reference and release the
        // player.
        shadowOf(player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertNull(service.get().mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Destroy runs after the player field is already null.
        service.destroy();
    }
}
