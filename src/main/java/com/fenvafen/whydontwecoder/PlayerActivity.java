/*
 * Plays a fixed list of bundled MP3 tracks from one screen. A list view picks the track, buttons
 * start, pause and skip forward or back, and a seek bar with two time labels follows playback. The
 * player itself is the static PlayerService.mediaPlayer. This activity selects a track by writing
 * AppConstant.play_title and play_url, taken from the parallel lists mediaTitle and mediaName. It
 * then calls playNewFile, which starts the player, posts the notification, attaches the completion
 * listener again and saves the choice to preferences. Two check boxes, stored as preferences,
 * decide what happens when a track ends: repeat it, advance to the next one, or pick one at
 * random.
 */
package com.fenvafen.whydontwecoder;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class PlayerActivity extends Activity implements AudioManager.OnAudioFocusChangeListener {

    ImageButton imageButtonStartPause;
    ImageButton imageButtonNext;
    ImageButton imageButtonPrevious;
    /**
     * Static so that the static updateMP3TimeBar and the progress loop can reach them without an
     * instance. Each onCreate points them at the newest screen's views, and this must happen
     * before those methods run.
     */
    private static SeekBar seekBarProgress; // SeekBar
    private static Chronometer startChronometer;// Başlangıç olarak CHronometer
    private static Chronometer finishChronometer;// Bitiş olarak Chronometer
    /**
     * Shared by every pass of the progress loop; each pass posts the next one here with a
     * one-second delay.
     */
    private final static Handler handler = new Handler();
    private AudioManager audioManager;
    ListView listViewMain;
    /**
     * Built from AppConstant.mediaTitle, so a list row's position is the same index in mediaTitle
     * and in mediaName.
     */
    MainAdapter adapter;//Benim ses dosyalarım bu adapter ile geldi.
    CheckBox checkBoxReplay;
    CheckBox checkBoxAutoplayNext;
    private InterstitialAd admobInterstitialAd;
    /**
     * Counts tracks started through playNewFile since the last interstitial was actually shown;
     * checkAdsCount reads and advances it.
     */
    private int adsCount = 0;

    //OnCreate metodunda ekran tasarımında yaptıklarımız var. İlk Page yüklenince çağrılıyor.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        // Must run before the adapter is built. It refills the shared title and file lists and
        // picks the last listened track as play_title and play_url.
        mainList();//Programa eklediğimiz birbirinden güzel mp3 leri burada çağırıyoruz.

        imageButtonStartPause = findViewById(R.id.imageButtonStartPause);
        imageButtonNext = findViewById(R.id.imageButtonNext);
        imageButtonPrevious = findViewById(R.id.imageButtonPrevious);

        seekBarProgress = findViewById(R.id.seekBar1_music);
        startChronometer = findViewById(R.id.chronometer1_start);
        finishChronometer = findViewById(R.id.chronometer2_finish);

        seekBarProgress.setOnTouchListener(listenerTouchSeekBarProgress);

        checkBoxReplay = findViewById(R.id.checkBoxReplay);
        checkBoxReplay.setOnCheckedChangeListener(listenerCheckBoxReplay);

        checkBoxAutoplayNext = findViewById(R.id.checkBoxAutoplayNext);
        checkBoxAutoplayNext.setOnCheckedChangeListener(listenerCheckBoxAutoplayNext);

        // Restores the check boxes from preferences. setChecked fires the listeners below, which
        // write the same preferences back and untick the other box. So when both preferences are
        // true, autoplay-next stays checked and replay ends up false.
        try {
            if (AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext())) {
                checkBoxReplay.setChecked(true);
            }

            if (AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())) {
                checkBoxReplay.setChecked(false);
                AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
                checkBoxAutoplayNext.setChecked(true);
                AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageButtonStartPause.setOnClickListener(listenerStartPause);
        imageButtonPrevious.setOnClickListener(listenerPrevious);
        imageButtonNext.setOnClickListener(listenerNext);

        listViewMain = findViewById(R.id.listViewMain);
        adapter = new MainAdapter(this, AppConstant.mediaTitle);

        listViewMain.setAdapter(adapter);
        listViewMain.setOnItemClickListener(listenerListView);

        if (AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())) {
            AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
            AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
        }

        initAdvertConfig();
        initAudioManager();

        // The title that playNewFile saved under the package name; when present, the list scrolls
        // toward it and a toast names it.
        String lastMediaTitle = AppConstant.getPrefText(getPackageName(), getApplicationContext());
        if (lastMediaTitle != null && !lastMediaTitle.equalsIgnoreCase("yeni")) {
            // Scrolls to the row after the saved title's index. For example, a title at index 4
            // scrolls to row 5, and a title no longer in the list (indexOf gives -1) scrolls to
            // row 0.
            final int selected_ses = AppConstant.mediaTitle.indexOf(lastMediaTitle) + 1;
            // Posted to the list's message queue, so the scroll runs after onCreate has returned
            // and the list holds its rows.
            listViewMain.post(new Runnable() {
                @Override
                public void run() {
                    listViewMain.smoothScrollToPosition(selected_ses);
                }

            });
            Toast.makeText(getApplicationContext(), getString(R.string.last_listened) + " " + lastMediaTitle,
                    Toast.LENGTH_LONG).show();
        }

    }//End of onCreate.

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts the one-second progress loop, which stops while the screen is away, or resets
        // the labels when no track is loaded.
        PlayerActivity.updateMP3TimeBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player outlives this screen, so the button icon is synced with the player's real
        // state on every resume. When nothing is playing, the playback notification is also
        // removed.
        if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying()) {
            imageButtonStartPause.setImageResource(R.drawable.ic_pause);
        } else {
            imageButtonStartPause.setImageResource(R.drawable.ic_play_arrow);
            close_notification();
        }

        setTitle(AppConstant.play_title); // Oynatılan şarkının ismini getiren title.
    }

    /**
     * Starts AppConstant.play_url through PlayerService and updates the screen to match. On
     * success the completion listener is attached again, because startPlayer may have built a new
     * MediaPlayer. On failure the button falls back to play and a toast reports the missing file.
     * Either way the title and file name are saved to preferences, which onCreate and getPosition
     * read on the next launch.
     */
    private void playNewFile() { // Oynatılan şarkı durduruldu programın başka bir sesi ile değiştirilmek istendi.

        if (PlayerService.startPlayer(getApplicationContext(), AppConstant.play_url)) {
            imageButtonStartPause.setImageResource(R.drawable.ic_pause);//Yeni sesin değiştirdiğimizi işaret görselinide değiştiriyoruz.
            PlayerService.playerNotification(getApplicationContext());
            PlayerService.mediaPlayer.setOnCompletionListener(listenerMP3Complete);
            updateMP3TimeBar(); // Res tekre çizdiriyoruz
        } else {
            imageButtonStartPause.setImageResource(R.drawable.ic_play_arrow); // Seçtiğimiz play dosyasını bulamadık anlamına geliyor bu da.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.fileNotFound), Toast.LENGTH_LONG)
                    .show();
        }

        setTitle(AppConstant.play_title);//Programa ait başlık oluşturuyoruz.
        AppConstant.putPrefText(getPackageName(), AppConstant.play_title, getApplicationContext());//Preference kaydediyor.Hangi müzik listesini son olarak aldığını tutuyor.
        AppConstant.putPrefText("lastListenedMediaName", AppConstant.play_url, getApplicationContext());//Play edilen müzik Preference ile kaydediliyor.
        // Counted after the start attempt, so an interstitial may load while the new track is
        // already playing.
        checkAdsCount();
        setHighlight();
    }//end Of playnewfile

    //Listede son çalınan sesi seçili gösterir.
    private void setHighlight(){
        // Index in mediaName of the file name that playNewFile has just saved, so this is the row
        // now playing.
        int playing_ses_position = getPosition();
        listViewMain.requestFocusFromTouch();// kullanıcı başka müzik seçmediği sürece öncelik yeni seçtiğimiz listede olsun.
        listViewMain.setSelection(playing_ses_position); // Hücrenin seçilip seçilmediği ile alakalı.
        listViewMain.setSelector(R.drawable.selector_list); // Elemanın seçilip seçilmediğini incelemekle alakalı.
        listViewMain.requestFocus();// kullanıcı başka müzik seçmiyorsa öncelikle yeni müzik seçillmiş gibi davransın.
    }

    /**
     * Releases the player, which saves its position through stopPlayer, and clears the
     * notification. Because mediaPlayer is now null, updateMP3TimeBar resets the seek bar and both
     * labels to zero.
     */
    private void stopMediaPlayer() { //Oynatılan şarkı durduruldu anlamına geliyor.
        PlayerService.stopPlayer(getApplicationContext());
        imageButtonStartPause.setImageResource(R.drawable.ic_play_arrow);
        close_notification();
        updateMP3TimeBar();
    }

    private void close_notification() { //Çalma bildirimini kaldırır.
        NotificationManager noMan = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same id that PlayerService.playerNotification posts under.
        noMan.cancel(AppConstant.not_id);
    }

    /**
     * With a player, sets the bar's maximum to the track length in milliseconds and starts the
     * progress loop; for example, a 200000 ms track shows 03:20 in the end label. Without a
     * player, the bar and both labels are reset to 00:00.
     */
    public static void updateMP3TimeBar() {
        if (PlayerService.mediaPlayer != null) {
            final int finish_pos = PlayerService.mediaPlayer.getDuration();
            seekBarProgress.setMax(finish_pos);

            finishChronometer.setText(PlayerService.getTimeString(finish_pos));
            PlayerActivity.startPlayerProgressUpdater();
        } else {
            seekBarProgress.setProgress(0);
            finishChronometer.setText(PlayerService.getTimeString(0));
            startChronometer.setText(PlayerService.getTimeString(0));
        }
    }

    /**
     * Runs once a second while playing; it stops rescheduling itself as soon as the player is
     * paused or gone, or the views' screen is destroyed and they leave its window.
     */
    private static void startPlayerProgressUpdater() {

        if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying()
                && seekBarProgress.isAttachedToWindow()) {
            // Progress and maximum are both in milliseconds, so the current position is set on the
            // bar directly.
            int startTime = PlayerService.mediaPlayer.getCurrentPosition();
            seekBarProgress.setProgress(startTime);
            startChronometer.setText(PlayerService.getTimeString(startTime));

            if (PlayerService.mediaPlayer.isPlaying()) {

                Runnable updater = new Runnable() {
                    public void run() {
                        PlayerActivity.startPlayerProgressUpdater();
                    }
                };
                // Each pass posts exactly one successor, so the loop continues only while the
                // checks above keep passing.
                handler.postDelayed(updater, 1000);
            } else { // Bittiğinde denk geliyor.
                PlayerService.mediaPlayer.pause();
                seekBarProgress.setProgress(0);
                startChronometer.setText(PlayerService.getTimeString(0));
                finishChronometer.setText(PlayerService.getTimeString(0));
            }
        }
    }

    private void initAdvertConfig() {
        // Reads the stored flag into the shared AppConstant.areAdsRemoved, which checkAdsCount
        // also consults. Only while ads remain is the ads SDK initialised and the banner
        // requested.
        AppConstant.areAdsRemoved = AppConstant.getBooleanValue("areAdsRemoved", getApplicationContext());

        if (AppConstant.areAdsRemoved == false) {
            MobileAds.initialize(this, getString(R.string.admobAppId));
            AdView mAdView = findViewById(R.id.adViewPlayerActivity);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Called once per playNewFile. From the fourth start onward, each call loads a new
     * interstitial until one is actually shown, which resets the count. For example, if the ad
     * loaded on the fourth start never completes, the fifth start loads one again.
     */
    private void checkAdsCount() {
        if (AppConstant.areAdsRemoved == false) {
            adsCount++;
            if (adsCount >= 4) {
                startAdmobInterstitial();
            }
        }
    }

    /**
     * Builds and loads a fresh interstitial on each call. Showing waits for onAdLoaded, so nothing
     * appears if loading fails. Exceptions during setup are printed and otherwise ignored.
     */
    private void startAdmobInterstitial() {
        try {
            admobInterstitialAd = new InterstitialAd(this);
            admobInterstitialAd.setAdUnitId(getString(R.string.admobFullPage));
            AdRequest adRequest = new AdRequest.Builder().build();
            admobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdLoaded() {
                    displayAdmobInterstitial();
                }
            });

            admobInterstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onAdLoaded; the count resets only when the ad really shows.
     */
    public void displayAdmobInterstitial() {
        if (admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
            adsCount = 0;
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // AudioManager reports focus losses as negative values and gains as positive ones. So any
        // loss, temporary or lasting, stops and releases the player.
        if (focusChange <= 0) {
            stopMediaPlayer(); // Ses etkileşimi var mı diye kontrol ediyor çalan ses varsa durdur...
        }
    }

    AdapterView.OnItemClickListener listenerListView = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                              long id) {
            // Tapping the row that is currently playing stops it. Tapping any other row, or the
            // same row while it is paused, replaces the track. Rows are matched by the file name
            // in mediaName at the tapped position.
            if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying() && AppConstant.play_url != null
                    && AppConstant.play_url.equalsIgnoreCase(AppConstant.mediaName.get(position))) {
                stopMediaPlayer();
            } else {
                String value = parent.getItemAtPosition(position).toString();
                // Releases the old player first, so its position is saved under its own play_url
                // before play_url is overwritten.
                PlayerService.stopPlayer(getApplicationContext());

                AppConstant.play_title = value;
                AppConstant.play_url = AppConstant.mediaName.get(position);

                playNewFile();
            }

        }
    }; // listenerListView

    /**
     * Runs when a track ends; the player is released first. With replay checked, the same play_url
     * starts again. With autoplay-next checked, the track after play_title in mediaTitle plays,
     * wrapping to 0 after the last: with 19 tracks, index 18 leads to 19, which is out of range,
     * so index 0 plays. With neither box checked, a random index plays.
     */
    MediaPlayer.OnCompletionListener listenerMP3Complete =
            new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer player) {
                    stopMediaPlayer();

                    if (AppConstant.getPref(AppConstant.REPLAY_CHECKBOX, getApplicationContext())) {
                        playNewFile(); // play_url değişmeden; burada yine aynı şarkıyı oynatıyor.
                    } else {
                        if (AppConstant.getPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, getApplicationContext())) {

                            // If play_title is not found, the position stays 0 and the first track
                            // plays.
                            int play_ses_position = 0;
                            for (int i = 0; i < AppConstant.mediaTitle.size(); i++) {
                                if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)) {
                                    play_ses_position = i + 1;
                                    break;
                                }
                            }

                            if (play_ses_position < AppConstant.mediaTitle.size()) {
                                AppConstant.play_title = AppConstant.mediaTitle.get(play_ses_position);
                                AppConstant.play_url = AppConstant.mediaName.get(play_ses_position);
                                playNewFile();
                            } else {
                                play_ses_position = 0;
                                if (AppConstant.mediaTitle.size() > 0) {
                                    AppConstant.play_title = AppConstant.mediaTitle.get(play_ses_position);
                                    AppConstant.play_url = AppConstant.mediaName.get(play_ses_position);
                                    playNewFile();
                                }
                            }
                        } else { //Rastgle seslerin seçilmesine karar verildi.
                            // The bound of nextInt is the list size, so any index can come up,
                            // including the one that just ended.
                            int play_ses_position = new Random().nextInt(AppConstant.mediaName.size()); //Shuffle - karışık dinleme
                            AppConstant.play_title = AppConstant.mediaTitle.get(play_ses_position);
                            AppConstant.play_url = AppConstant.mediaName.get(play_ses_position);
                            playNewFile();
                        }
                    }

                }
            };

    /**
     * Steps back one track by matching play_title case-insensitively. From index 0 the value
     * becomes -1 and wraps to the last track; with 19 tracks, index 18 plays. A title that is not
     * in the list leaves the value at 0, so the first track plays.
     */
    View.OnClickListener listenerPrevious = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int play_ses_position = 0;
            for (int i = 0; i < AppConstant.mediaTitle.size(); i++) {
                if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)) {
                    play_ses_position = i - 1;
                    break;
                }
            }

            if (play_ses_position >= 0 && AppConstant.mediaTitle.size() > play_ses_position) {
                AppConstant.play_title = AppConstant.mediaTitle.get(play_ses_position);
                AppConstant.play_url = AppConstant.mediaName.get(play_ses_position);
                playNewFile();
            } else {
                play_ses_position = AppConstant.mediaTitle.size() - 1;
                AppConstant.play_title = AppConstant.mediaTitle.get(play_ses_position);
                AppConstant.play_url = AppConstant.mediaName.get(play_ses_position);
                playNewFile();
            }
        }

    }; // end inner class

    /**
     * Steps forward one track. From the last index the value equals the list size and wraps to 0;
     * a title with no match also yields 0.
     */
    View.OnClickListener listenerNext = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int play_ses_position = 0;
            for (int i = 0; i < AppConstant.mediaTitle.size(); i++) {
                if (AppConstant.mediaTitle.get(i).equalsIgnoreCase(AppConstant.play_title)) {
                    play_ses_position = i + 1;
                    break;
                }
            }

            if (play_ses_position < AppConstant.mediaTitle.size()) {
                AppConstant.play_title = AppConstant.mediaTitle.get(play_ses_position);
                AppConstant.play_url = AppConstant.mediaName.get(play_ses_position);
                playNewFile();
            } else {
                play_ses_position = 0;
                AppConstant.play_title = AppConstant.mediaTitle.get(play_ses_position);
                AppConstant.play_url = AppConstant.mediaName.get(play_ses_position);
                playNewFile();
            }
        }
    };// end inner class

    /**
     * With a loaded player, this only toggles pause and start on the same MediaPlayer, so the
     * position is kept, and the completion listener is attached again on resume. With no player,
     * playNewFile starts play_url from the beginning.
     */
    View.OnClickListener listenerStartPause = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (PlayerService.mediaPlayer != null) { //Şu an ses varsa
                if (PlayerService.mediaPlayer.isPlaying()) { // Şu anki ses oynuyorsa
                    PlayerService.mediaPlayer.pause();
                    imageButtonStartPause.setImageResource(R.drawable.ic_play_arrow);
                    close_notification();
                } else {
                    PlayerService.mediaPlayer.start();
                    imageButtonStartPause.setImageResource(R.drawable.ic_pause);
                    PlayerService.playerNotification(getApplicationContext());
                    PlayerService.mediaPlayer.setOnCompletionListener(listenerMP3Complete);
                }
                // Refreshes the labels and restarts the one-second loop, which stopped while the
                // track was paused.
                updateMP3TimeBar();
                setHighlight();
            } else { // Eğer ses mediaPlayer de yok
                playNewFile();
            }
        }

    };// end inner class


    /**
     * This listener runs before the SeekBar handles the event, so each touch seeks to the progress
     * the bar held before that event moved the thumb. Returning false lets the bar then process
     * the touch as usual. Touches are ignored for seeking while the track is paused or stopped.
     */
    View.OnTouchListener listenerTouchSeekBarProgress = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (PlayerService.mediaPlayer != null && PlayerService.mediaPlayer.isPlaying()) {
                PlayerService.mediaPlayer.seekTo(((SeekBar) v).getProgress());
            }

            return false;
        }
    };

    /**
     * Checking replay unchecks autoplay-next, whose listener then stores false for it, so at most
     * one of the two preferences stays true. The background colour marks the checked state.
     */
    CheckBox.OnCheckedChangeListener listenerCheckBoxReplay = new CheckBox.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (isChecked) {
                checkBoxAutoplayNext.setChecked(false);
                AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, true, getApplicationContext());
                checkBoxReplay.setBackgroundResource(R.color.ColorReplay);// renk atama
            } else {
                AppConstant.putPref(AppConstant.REPLAY_CHECKBOX, false, getApplicationContext());
                checkBoxReplay.setBackgroundResource(R.color.black);
            }

        } // end method
    };// end inner class

    /**
     * Same pattern as the replay listener: checking this box unchecks replay and stores this box's
     * own preference.
     */
    CheckBox.OnCheckedChangeListener listenerCheckBoxAutoplayNext = new CheckBox.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            if (isChecked) {
                checkBoxReplay.setChecked(false);
                AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, true, getApplicationContext());
                checkBoxAutoplayNext.setBackgroundResource(R.color.ColorReplay);
            } else {
                AppConstant.putPref(AppConstant.AUTOPLAYNEXT_CHECKBOX, false, getApplicationContext());
                checkBoxAutoplayNext.setBackgroundResource(R.color.black);
            }

        } // end method
    };// end inner class

    /**
     * Requests lasting music focus so that onAudioFocusChange is told when another app takes over
     * audio; onDestroy gives the focus back.
     */
    private void initAudioManager() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioManager.abandonAudioFocus(this);
    }

    /**
     * Rebuilds the shared parallel lists. mediaName holds asset file names, which startPlayer
     * looks up under mp3/, and mediaTitle holds the display title at the same index, so entries
     * must always be added in pairs. Clearing first keeps a re-created screen from doubling the
     * entries.
     */
    private void mainList() {
        AppConstant.mediaName.clear();
        AppConstant.mediaTitle.clear();

        AppConstant.mediaName.add("a1.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a1));

        AppConstant.mediaName.add("a2.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a2));

        AppConstant.mediaName.add("a3.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a3));

        AppConstant.mediaName.add("a4.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a4));

        AppConstant.mediaName.add("a5.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a5));

        AppConstant.mediaName.add("a6.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a6));

        AppConstant.mediaName.add("a7.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a7));

        AppConstant.mediaName.add("a8.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a8));

        AppConstant.mediaName.add("a9.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a9));

        AppConstant.mediaName.add("a10.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a10));

        AppConstant.mediaName.add("a11.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a11));

        AppConstant.mediaName.add("a12.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a12));

        AppConstant.mediaName.add("a13.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a13));

        AppConstant.mediaName.add("a14.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a14));

        AppConstant.mediaName.add("a15.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a15));

        AppConstant.mediaName.add("a16.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a16));

        AppConstant.mediaName.add("a17.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a17));

        AppConstant.mediaName.add("a18.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a18));

        AppConstant.mediaName.add("a19.mp3");
        AppConstant.mediaTitle.add(getString(R.string.a19));

        mediaPosition();
        AppConstant.verifyStoragePermissions(this);
    }

    /**
     * Stops any player left from an earlier screen, which saves its position. It then selects the
     * last listened track, or index 0 if there is none, without starting it.
     */
    private void mediaPosition() {
        PlayerService.stopPlayer(getApplicationContext());
        int play_ses_position = getPosition();
        AppConstant.play_title = AppConstant.mediaTitle.get(play_ses_position);
        AppConstant.play_url = AppConstant.mediaName.get(play_ses_position);
    }

    /**
     * Looks up the file name saved as lastListenedMediaName. A missing or unknown name gives
     * indexOf -1, which is clamped to 0.
     */
    private int getPosition() { //Play edilecek sesin konumunu belirliyoruz.
        int play_ses_position = AppConstant.mediaName.indexOf(AppConstant.getPrefText("lastListenedMediaName", getApplicationContext()));

        if (play_ses_position < 0) {
            play_ses_position = 0;
        }
        return play_ses_position;
    }
}
