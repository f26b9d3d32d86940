/*
 * Builds its own controls in code and drives one MediaPlayer per view. setAudio points the player
 * at a new path. Playing, seeking and setAudio all load the file through prepare, which records
 * the loaded path in preparedPath, so a later call neither reloads the file nor rewinds it. While
 * sound plays, a main-thread ticker moves the seek bar and the time text every 250 ms. A static
 * field points at the view that is playing, and play pauses that view first. The download widgets
 * only change visibility, and tapping play without a file clicks the download button.
 */
package com.galtetor.firebase.chat.activities.views.audiowave;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import chat.ui.AppUtils;

/**
 * Plays one local audio file: play and pause buttons, a seek bar, the elapsed time and a file name.
 * A received file that is not on the device yet shows a download button, then a spinner while it
 * downloads. The buttons' own listeners are offered through getters, so a list can route taps
 * through its own logic first. One player plays at a time: starting one pauses the one playing.
 */
public class AudioPlayerView extends LinearLayout {

    private final ImageView imgPlay;
    private final ImageView imgPause;
    private final ImageView imgDownload;
    private final ProgressBar downloadProgress;
    private final SeekBar seekBar;
    private final TextView txtProgress;
    private final TextView txtName;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The player now playing, of any row and kind. */
    private static AudioPlayerView playing;
    private String path;
    /** The path the media player holds, prepared; null when it holds none. */
    private String preparedPath;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Schedules itself again only while playing, so after a pause or the end of the file
            // the chain stops on its own. For example, at 65 400 ms it shows 01:05.
            if (mediaPlayer.isPlaying()) {
                showPosition(mediaPlayer.getCurrentPosition());
                handler.postDelayed(this, 250);
            }
        }
    };

    /**
     * Kept as fields so the getters can hand out these same listener objects, and callers can put
     * them back after replacing them.
     */
    private final View.OnClickListener imgPlayClickListener = v -> play();
    private final View.OnClickListener imgPauseClickListener = v -> pause();
    /** Play without a file: a file that can be downloaded starts downloading. */
    private final View.OnClickListener imgPlayNoFileClickListener = v -> {
        // Does nothing when the download button is hidden.
        if (getImgDownload().getVisibility() == View.VISIBLE) {
            getImgDownload().performClick();
        }
    };
    private final SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // fromUser skips the progress changes that showPosition makes, so the ticker's own
            // updates never seek the player; prepare lets a drag load the file before it plays.
            if (fromUser && prepare()) {
                mediaPlayer.seekTo(progress);
                showPosition(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // Stops the ticker so it does not move the thumb under the finger.
            handler.removeCallbacks(ticker);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Seeks once more to where the finger left the bar, then restarts the ticker, which
            // does nothing unless the player is playing.
            if (prepare()) {
                mediaPlayer.seekTo(bar.getProgress());
                handler.post(ticker);
            }
        }
    };

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(40);

        // All four controls sit in the same 40 dp square and overlap; the show methods choose
        // which one appears by switching visibility.
        FrameLayout buttons = new FrameLayout(context);
        imgPlay = button(context, android.R.drawable.ic_media_play);
        imgPause = button(context, android.R.drawable.ic_media_pause);
        imgDownload = button(context, android.R.drawable.stat_sys_download);
        downloadProgress = new ProgressBar(context);
        buttons.addView(imgPlay, new FrameLayout.LayoutParams(size, size));
        buttons.addView(imgPause, new FrameLayout.LayoutParams(size, size));
        buttons.addView(imgDownload, new FrameLayout.LayoutParams(size, size));
        buttons.addView(downloadProgress, new FrameLayout.LayoutParams(size, size));
        addView(buttons, new LayoutParams(size, size));

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        txtName = new TextView(context);
        seekBar = new SeekBar(context);
        txtProgress = new TextView(context);
        column.addView(txtName);
        column.addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        column.addView(txtProgress);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        imgPlay.setOnClickListener(imgPlayClickListener);
        imgPause.setOnClickListener(imgPauseClickListener);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        // At the end of the file the view returns to its starting state: play button showing, and
        // the bar and time at 0.
        mediaPlayer.setOnCompletionListener(mp -> {
            handler.removeCallbacks(ticker);
            showPlayButton();
            seekBar.setProgress(0);
            showPosition(0);
        });
        imgPause.setVisibility(GONE);
        resetDownloadState();
    }

    private ImageView button(Context context, int icon) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return view;
    }

    protected final int dp(int value) {
        // For example, 40 dp at density 2.75 is 110 px, rounded to the nearest pixel.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * The file to play, or null when there is none on the device. Stops what was playing.
     */
    public void setAudio(String path) {
        // The ticker is removed first so that no tick reads the player during the reset; stop runs
        // only while the player is playing.
        handler.removeCallbacks(ticker);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        // reset drops the loaded file, so preparedPath must be cleared as well; otherwise prepare
        // would see a match, skip loading and leave an empty player.
        preparedPath = null;
        this.path = path;
        seekBar.setProgress(0);
        showPlayButton();
        // The file is loaded now, on the calling thread, to read its duration; a 125 000 ms file
        // sets the bar's max to 125000 and shows 02:05.
        if (!AppUtils.isEmpty(path) && prepare()) {
            seekBar.setMax(mediaPlayer.getDuration());
            txtProgress.setText(formatTime(mediaPlayer.getDuration()));
        }
    }

    /** Loads the file into the player once; false when there is no file or it cannot be read. */
    private boolean prepare() {
        if (AppUtils.isEmpty(path)) {
            return false;
        }
        if (!path.equals(preparedPath)) {
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                preparedPath = path;
            } catch (Exception e) {
                AppUtils.logException(e);
                mediaPlayer.reset();
                return false;
            }
        }
        return true;
    }

    private void play() {
        if (prepare()) {
            // Pausing the other view first keeps only one sound playing at a time.
            if (playing != null && playing != this) {
                playing.pause();
            }
            playing = this;
            // Sets the max again from the loaded file, because setAudio sets it only when its own
            // load succeeded.
            seekBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.start();
            imgPlay.setVisibility(GONE);
            imgPause.setVisibility(VISIBLE);
            handler.post(ticker);
        }
    }

    private void pause() {
        // Clears the static field only if it points to this view, so pausing an idle view leaves a
        // different playing view registered.
        if (playing == this) {
            playing = null;
        }
        handler.removeCallbacks(ticker);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        showPlayButton();
    }

    private void showPlayButton() {
        imgPause.setVisibility(GONE);
        imgPlay.setVisibility(VISIBLE);
    }

    private void showPosition(int millis) {
        seekBar.setProgress(millis);
        txtProgress.setText(formatTime(millis));
    }

    private static String formatTime(int millis) {
        int seconds = millis / 1000;
        // Minutes are not capped at 60: 3 725 000 ms is 3725 s and shows 62:05. Locale.US keeps
        // the digits ASCII.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the sound and clears the static field when the view leaves the window, for example
        // as a recycled row or on a closed screen.
        pause();
        super.onDetachedFromWindow();
    }

    // ---------------------------------------------------------------------------- Download state

    public void showDownloadButton() {
        // The download methods toggle only the download button and the spinner; the play and pause
        // buttons are left as they are.
        imgDownload.setVisibility(VISIBLE);
        downloadProgress.setVisibility(GONE);
    }

    public void showDownloadProgress() {
        imgDownload.setVisibility(GONE);
        downloadProgress.setVisibility(VISIBLE);
    }

    public void showDownloadStarted() {
        showDownloadProgress();
    }

    public void showDownloadInProgress() {
        showDownloadProgress();
    }

    /** The file is on the device: no download button, no spinner. */
    public void resetDownloadState() {
        imgDownload.setVisibility(GONE);
        downloadProgress.setVisibility(GONE);
    }

    public void showDownloadComplete() {
        resetDownloadState();
    }

    // ---------------------------------------------------------------------------- Accessors

    public void setFileName(String name) {
        txtName.setText(name);
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the player itself; a source loaded directly through it is not tracked by
     * preparedPath.
     */
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public ImageView getImgPlay() {
        return imgPlay;
    }

    public ImageView getImgPause() {
        return imgPause;
    }

    public ImageView getImgDownload() {
        return imgDownload;
    }

    public TextView getTxtProgress() {
        return txtProgress;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public View.OnClickListener getImgPlayClickListener() {
        return imgPlayClickListener;
    }

    public View.OnClickListener getImgPauseClickListener() {
        return imgPauseClickListener;
    }

    public View.OnClickListener getImgPlayNoFileClickListener() {
        return imgPlayNoFileClickListener;
    }

    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return seekBarListener;
    }
}
