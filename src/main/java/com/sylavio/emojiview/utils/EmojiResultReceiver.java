package com.sylavio.emojiview.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

/**
 * Forwards each result to an optional callback; results arriving while no callback is set are
 * dropped.
 */
public final class EmojiResultReceiver extends ResultReceiver {

    @Nullable
    public a_2 a;

    public interface a_2 {
        void e(int resultCode, Bundle resultData);
    }

    public EmojiResultReceiver(Handler handler) {
        super(handler);
    }

    public void a(@Nullable a_2 receiver) {
        this.a = receiver;
    }

    @Override // android.os.ResultReceiver
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Read once into a local so clearing the field between the check and the call cannot cause
        // a null dereference.
        a_2 receiver = this.a;
        if (receiver != null) {
            receiver.e(resultCode, resultData);
        }
    }
}
