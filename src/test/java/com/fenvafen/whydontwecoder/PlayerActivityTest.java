/*
 * Robolectric tests that drive PlayerActivity through its views and check the results in shared
 * static state (AppConstant, PlayerService.mediaPlayer), SharedPreferences, and Robolectric's
 * notification, audio focus and toast shadows. Before each test, the media info provider makes
 * every track 2000 ms long, and then a fresh activity is built. relaunch() can also be called
 * mid-test to check what survives a restart. Time passes only through advance(), which idles the
 * main looper so that timed progress updates and track-end callbacks run.
 */
package com.fenvafen.whydontwecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Kept so that a test can take the activity through pause, stop and destroy before relaunching
     * it.
     */
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity activity;

    @Before
    public void launch() {
        // The media stand-in: every track reads as 2 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The provider must be set before the activity is built, so that durations read during
        // setup are already 2000 ms.
        relaunch();
    }

    private void relaunch() {
        // setup() runs the activity through create, start, resume and becoming visible.
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        activity = controller.get();
    }

    private void tapRow(int position) {
        // Goes through the list's item-click listener, as a user tap would.
        shadowOf((ListView) activity.findViewById(R.id.listViewMain)).performItemClick(position);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void advance(long millis) {
        // Moves the looper clock forward and runs every task that falls due, which is how seconds
        // of playback pass.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int shownIcon() {
        // Gives the resource id the drawable was created from, so it can be compared with
        // R.drawable ids.
        return shadowOf(((ImageButton) activity.findViewById(R.id.imageButtonStartPause)).getDrawable()).getCreatedFromResId();
    }

    private boolean playing() {
        // The null check comes first because stopping leaves mediaPlayer null (see the stop test).
        return PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying();
    }

    private NotificationManager notifications() {
        return (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private CheckBox checkBox(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void launchListsTracksAndAsksForFocusAndPermission() {
        ListView list = activity.findViewById(R.id.listViewMain);
        // With no saved track, the first row's file a1.mp3 is current and no "Last listened" toast
        // is shown.
        assertEquals(19, list.getAdapter().getCount());
        assertEquals("Tone 01", list.getItemAtPosition(0).toString());
        assertEquals("Tone 19", list.getItemAtPosition(18).toString());
        assertEquals("a1.mp3", AppConstant.play_url);
        assertEquals("Tone 01", activity.getTitle().toString());
        assertNull(ShadowToast.getLatestToast());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The activity itself must be the audio focus listener.
        assertEquals(activity, shadowOf(audio).getLastAudioFocusRequest().listener);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void relaunchRestoresTrackModeAndSaysLastListened() {
        checkBox(R.id.checkBoxReplay).performClick();
        tapRow(4);
        // The first instance is fully torn down, so the new one can only learn the track and mode
        // from the preferences.
        controller.pause().stop().destroy();
        relaunch();
        assertEquals("a5.mp3", AppConstant.play_url);
        assertEquals("Tone 05", AppConstant.play_title);
        assertTrue(checkBox(R.id.checkBoxReplay).isChecked());
        assertEquals("Last listened: Tone 05", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoplayWinsOverReplayOnLaunch() {
        // Both modes are stored as on; the expected result is that autoplay stays on and the
        // replay preference is cleared.
        AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, activity);
        AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, activity);
        relaunch();
        assertTrue(checkBox(R.id.checkBoxAutoplayNext).isChecked());
        assertFalse(checkBox(R.id.checkBoxReplay).isChecked());
        assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, activity));
    }

    @Test
    public void tappingARowPlaysItWithNotification() {
        // Row p maps to file a(p+1).mp3 and title "Tone 0(p+1)", so row 2 gives a3.mp3 and "Tone
        // 03".
        tapRow(2);
        assertTrue(playing());
        assertEquals("a3.mp3", AppConstant.play_url);
        assertEquals("Tone 03", activity.getTitle().toString());
        assertEquals(R.drawable.ic_pause, shownIcon());
        assertEquals("a3.mp3", AppConstant.getPrefText("lastListenedMediaName", activity));
        assertEquals(2, ((ListView) activity.findViewById(R.id.listViewMain)).getSelectedItemPosition());
        // The bar's maximum is the 2000 ms duration, and the finish label shows it as 00:02.
        assertEquals(2000, ((SeekBar) activity.findViewById(R.id.seekBar1_music)).getMax());
        assertEquals("00:02", ((TextView) activity.findViewById(R.id.chronometer2_finish)).getText().toString());

        assertNotNull(notifications().getNotificationChannel("media_playback_channel"));
        Notification shown = shadowOf(notifications()).getNotification(AppConstant.not_id);
        assertEquals("media_playback_channel", shown.getChannelId());
        assertEquals("Tone 03", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping the notification reopens PlayerActivity.
        assertEquals(PlayerActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void tappingThePlayingRowStopsItAndSavesThePosition() {
        tapRow(2);
        advance(1000);
        // A second tap on the row that is playing stops it, and the position (at least 1000 ms
        // after one second) is saved under the file name as key.
        tapRow(2);
        assertNull(PlayerService.mediaPlayer);
        assertEquals(R.drawable.ic_play_arrow, shownIcon());
        assertEquals(0, shadowOf(notifications()).size());
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getInt("a3.mp3", -1) >= 1000);
    }

    @Test
    public void missingFileSaysFileNotFound() {
        // Points entry 3 at a file that is not among the assets, so opening it fails.
        AppConstant.mediaName.set(3, "missing.mp3");
        tapRow(3);
        assertEquals("File not found", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_play_arrow, shownIcon());
    }

    @Test
    public void startPauseButtonPlaysPausesAndResumes() {
        // With nothing loaded, the button plays the current track (a1.mp3); the second press
        // pauses and removes the notification, and the third resumes and posts it again.
        click(R.id.imageButtonStartPause);
        assertTrue(playing());
        assertEquals("a1.mp3", AppConstant.play_url);
        click(R.id.imageButtonStartPause);
        assertFalse(playing());
        assertEquals(R.drawable.ic_play_arrow, shownIcon());
        assertEquals(0, shadowOf(notifications()).size());
        click(R.id.imageButtonStartPause);
        assertTrue(playing());
        assertEquals(1, shadowOf(notifications()).size());
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() {
        // From index 0, previous wraps to 18 (a19.mp3); next then wraps to 0, and next again goes
        // to 1.
        click(R.id.imageButtonPrevious);
        assertEquals("a19.mp3", AppConstant.play_url);
        click(R.id.imageButtonNext);
        assertEquals("a1.mp3", AppConstant.play_url);
        click(R.id.imageButtonNext);
        assertEquals("a2.mp3", AppConstant.play_url);
        assertTrue(playing());
    }

    @Test
    public void progressAdvancesOnceASecond() {
        tapRow(0);
        advance(1000);
        // After one second, the bar shows at least 1000 ms and the start label shows 00:01.
        assertTrue(((SeekBar) activity.findViewById(R.id.seekBar1_music)).getProgress() >= 1000);
        assertEquals("00:01", ((TextView) activity.findViewById(R.id.chronometer1_start)).getText().toString());
    }

    @Test
    public void touchingTheSeekBarMovesPlayback() {
        tapRow(0);
        SeekBar bar = activity.findViewById(R.id.seekBar1_music);
        long now = SystemClock.uptimeMillis();
        // Touching the middle of the bar maps to about half of 2000 ms, hence the loose bound of
        // more than 500.
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the tasks that the touch posted without moving the clock.
        advance(0);
        assertTrue(bar.getProgress() > 500);
        assertEquals(bar.getProgress(), PlayerService.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void modesAreExclusiveSavedAndColoured() {
        CheckBox replay = checkBox(R.id.checkBoxReplay), autoplay = checkBox(R.id.checkBoxAutoplayNext);
        replay.performClick();
        assertTrue(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, activity));
        autoplay.performClick();
        assertFalse(replay.isChecked());
        assertFalse(AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, activity));
        assertTrue(AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, activity));
        // The checked box takes ColorReplay as its background, and the unchecked one turns black.
        assertEquals(R.color.ColorReplay, shadowOf(autoplay.getBackground()).getCreatedFromResId());
        assertEquals(R.color.black, shadowOf(replay.getBackground()).getCreatedFromResId());
    }

    @Test
    public void trackEndReplaysTheSameTrack() {
        checkBox(R.id.checkBoxReplay).performClick();
        tapRow(4);
        // 2100 ms passes the 2000 ms end, so the completion callback fires; in replay mode, a5.mp3
        // restarts below 2000 ms.
        advance(2100);
        assertEquals("a5.mp3", AppConstant.play_url);
        assertTrue(playing());
        assertTrue(PlayerService.mediaPlayer.getCurrentPosition() < 2000);
    }

    @Test
    public void trackEndAutoplaysNextWrappingToTheFirst() {
        checkBox(R.id.checkBoxAutoplayNext).performClick();
        // Row 18 is the last track, so autoplay has to wrap to a1.mp3.
        tapRow(18);
        advance(2100);
        assertEquals("a1.mp3", AppConstant.play_url);
        assertTrue(playing());
    }

    @Test
    public void trackEndWithNoModePlaysSomeTrack() {
        tapRow(4);
        // Seeking to 1990 ms brings the end within the 100 ms advance. With no mode set, only the
        // pairing of play_title with play_url is checked, not which track is playing.
        PlayerService.mediaPlayer.seekTo(1990);
        advance(100);
        assertTrue(playing());
        assertEquals(AppConstant.mediaName.get(AppConstant.mediaTitle.indexOf(AppConstant.play_title)), AppConstant.play_url);
    }

    @Test
    public void audioFocusLossStopsPlayback() {
        tapRow(0);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // A permanent focus loss, passed through the registered listener, must release the player
        // and clear the notification.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertNull(PlayerService.mediaPlayer);
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void fourthTrackShowsAnInterstitialAndRestartsTheCount() {
        for (int i = 0; i < 3; i++) {
            click(R.id.imageButtonNext);
        }
        // Reads the activity's private counter by reflection: three track changes raise it to 3,
        // and the fourth resets it to 0.
        assertEquals(3, (int) ReflectionHelpers.getField(activity, "adsCount"));
        click(R.id.imageButtonNext);
        assertEquals(0, (int) ReflectionHelpers.getField(activity, "adsCount"));
    }

    @Test
    public void pausePlayerTogglesTheLoadedTrack() {
        tapRow(0);
        // Each call flips the loaded track between playing and paused.
        PlayerService.pausePlayer();
        assertFalse(playing());
        PlayerService.pausePlayer();
        assertTrue(playing());
    }

    @Test
    public void timeStringDropsHours() {
        // 3,725,000 ms is 1 h 2 min 5 s; the hour is dropped, leaving "02:05".
        assertEquals("02:05", PlayerService.getTimeString(3_725_000));
    }
}
