/*
 * Runs audio playback for the listen screens in a bound foreground service. One MediaPlayer made
 * in onCreate is reused for every clip: play resets it and prepares the new URL, its listeners
 * start playback and report each finished or failed clip to the single OnCompleteListener, and the
 * prepared flag tells pause, resume and stop when the player may be touched. The service must be
 * in the foreground from creation, so onCreate and onStartCommand both post the notification.
 */
package com.melvirel.app.special.utils.play;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import java.io.IOException;

/**
 * Plays the question audio of the listen mode (PlaySequentialExercisesActivity) with one
 * MediaPlayer, as a foreground service so playback goes on with the screen off. The screen binds
 * to it (LocalBinder) and hands it to player.PlayServiceHolder. play() starts a clip from its
 * URL once it is prepared; the OnCompleteListener hears when a clip has played to its end (or
 * could not be played, so the listen flow moves on).
 */
public class PlayService extends Service {

    private static final String CHANNEL_ID = "play_service";
    /**
     * A fixed ID, so startInForeground and refreshNotification replace one notification rather
     * than adding new ones.
     */
    private static final int NOTIFICATION_ID = 1001;

    public interface OnCompleteListener {
        void onComplete();
    }

    public class LocalBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private MediaPlayer mediaPlayer;
    private OnCompleteListener onCompleteListener;
    private boolean prepared;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        // Playback starts only here, once asynchronous preparation has finished; prepared stays
        // true after a clip completes.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> notifyComplete());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            notifyComplete();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and the listener hears one completion per clip.
            return true;
        });
        startInForeground();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startInForeground();
        // Not sticky: if the system kills the service, it is not recreated without a new start.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    /** Stops what is playing and plays the clip at url. */
    public void play(String url) {
        prepared = false;
        try {
            // reset returns the player to the idle state from any state, which setDataSource
            // requires.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            // A URL that cannot be set reports completion at once, on the caller's thread, so the
            // listen flow moves past that clip.
            notifyComplete();
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        if (prepared && !mediaPlayer.isPlaying()) {
            // After a clip has played to its end, prepared is still true, so resume plays it again
            // from the beginning.
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (prepared) {
            // stop is only legal in prepared or later states, hence the check; the reset
            // afterwards leaves the player idle for the next play.
            mediaPlayer.stop();
        }
        prepared = false;
        mediaPlayer.reset();
    }

    /** Posts the playback notification again, e.g. once the notification permission is given. */
    public void refreshNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, buildNotification());
        }
    }

    private void notifyComplete() {
        if (onCompleteListener != null) {
            onCompleteListener.onComplete();
        }
    }

    private void startInForeground() {
        Notification notification = buildNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist from Android O; this one is created once, with low importance so the
        // notification makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "听题", NotificationManager.IMPORTANCE_LOW));
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        PendingIntent content = launch == null ? null
                : PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("正在听题")
                .setContentIntent(content)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // Cleared first, so no completion reaches a screen that has gone.
        onCompleteListener = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }
}
