/*
 * Holds the single MediaPlayer that the app shares, in a static field, and wraps the work done on
 * it: starting an asset track, stopping and releasing it, toggling pause, formatting times and
 * posting the playback notification. startPlayer either resets and reuses the existing player or
 * creates a new one, so callers attach their listeners again after each start. stopPlayer stores
 * the position under the current AppConstant.play_url and sets the field to null, which callers
 * test to mean no track is loaded.
 */
package com.fenvafen.whydontwecoder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

public class PlayerService {
    /**
     * A null value means no track is loaded; callers check it before touching the player.
     */
    public static MediaPlayer mediaPlayer = null;

    public static void pausePlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Saves the position in milliseconds to a preference keyed by the current play_url, then
     * releases the player and clears the field. If reading or saving the position fails, the error
     * is printed and the release still goes ahead.
     */
    public static void stopPlayer(Context context) {
        if (mediaPlayer != null) {
            try {
                int currentPosition = mediaPlayer.getCurrentPosition();
                AppConstant.putIntPref(AppConstant.play_url, currentPosition, context);//Currentposition değeri mediaplayer duraklatılmadan önceki değeri.
            } catch (Exception e) {
                e.printStackTrace();
            }

            mediaPlayer.reset();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Opens mp3/ plus the given name from the app's assets and prepares it synchronously before
     * starting. Returns true only when preparing and starting succeed. An IOException, such as a
     * missing asset, or an IllegalStateException is printed and gives false; if the failure comes
     * after the player exists, mediaPlayer stays set but is not playing.
     */
    public static boolean startPlayer(Context context, String media) {
        boolean isSuccess = false;

        try {
            AssetFileDescriptor afd = null;
            String fullPath = "mp3/" + media;


            if (mediaPlayer == null) {
                afd = context.getAssets().openFd(fullPath);
                if (afd == null) {
                    return isSuccess;
                } else {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd
                            .getStartOffset(), afd.getLength());
                    afd.close();

                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            } else {
                // Reset puts the reused player back in its idle state, which is required before a
                // new data source can be set.
                mediaPlayer.reset();
                afd = context.getAssets().openFd(fullPath);
                if (afd == null) {
                    return isSuccess;
                } else {
                    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd
                            .getStartOffset(), afd.getLength());
                    afd.close();
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            }

            isSuccess = true;

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return isSuccess;
    }

    public static String getTimeString(long millis) {
        StringBuffer buf = new StringBuffer();

        // Only minutes within the hour and seconds are shown. For example, 125000 ms gives 02:05,
        // and 3725000 ms also gives 02:05, because whole hours are removed by the modulo.
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) (((millis % (1000 * 60 * 60)) % (1000 * 60)) / 1000);

        buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d", seconds));

        return buf.toString();
    }


    /**
     * Display notification.
     */
    public static void playerNotification(Context mContext) {
        //click ile bildirim ortaya çıktıktan sonra çalışır
        Intent startIntent = new Intent(mContext, PlayerActivity.class);
        // SINGLE_TOP with CLEAR_TOP makes a tap on the notification bring back the existing player
        // screen instead of stacking a new one.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        startIntent.setAction(Intent.ACTION_MAIN);

        String CHANNEL_ID = "media_playback_channel";

        NotificationManagerCompat mNM = NotificationManagerCompat.from(mContext);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, updating it on each
        // call.
        PendingIntent mainPendingIntent = PendingIntent.getActivity(mContext, 0, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext.getApplicationContext(), CHANNEL_ID);
        mBuilder.setColor(ContextCompat.getColor(mContext.getApplicationContext(), R.color.holoDarkGreen))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)  // Bildirim yalnızca bir kez uyarı verir.
                .setContentIntent(mainPendingIntent)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(AppConstant.play_title)
                .setContentText(mContext.getResources().getString(R.string.app_name))
                .setOngoing(true) // True olduğunda bildirimin iptal edilemeyeceği belirtiliyor.
                .setAutoCancel(false);

        // Creating a channel whose id already exists leaves that channel unchanged, so this can
        // run on every start. The channel must exist before notify on Android 8 and later.
        mNM.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(mContext.getString(R.string.app_name)).build());
        // Posted under AppConstant.not_id, the id that PlayerActivity cancels. Posting again
        // replaces the earlier notification, and setOnlyAlertOnce stops repeated alerts.
        mNM.notify(AppConstant.not_id, mBuilder.build());
    }
}//End of PlayerService
