/*
 * Extends the audio player view with an image of the speaker, which callers fill through
 * getVoiceUserImage.
 */
package com.galtetor.firebase.chat.activities.views.voiceplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galtetor.firebase.chat.activities.views.audiowave.AudioPlayerView;

/**
 * Plays a voice recording: the audio player with the speaker's picture in front.
 */
public class RecordingPlayerView extends AudioPlayerView {

    private final ImageView voiceUserImage;

    public RecordingPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        voiceUserImage = new ImageView(context);
        voiceUserImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 places the image before the player's own children, and center crop fills its box
        // without distortion.
        addView(voiceUserImage, 0, new LayoutParams(dp(40), dp(40)));
    }

    public ImageView getVoiceUserImage() {
        return voiceUserImage;
    }
}
