/*
 * Passes each result delivered to this ResultReceiver on to whichever Receiver was set last, and
 * drops results while none is set.
 */
package com.sylavio.emojiview.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import androidx.annotation.Nullable;

public final class EmojiResultReceiver extends ResultReceiver {

    @Nullable
    public Receiver receiver;

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }

    public EmojiResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(@Nullable Receiver receiver) {
        this.receiver = receiver;
    }

    @Override // android.os.ResultReceiver
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Read once into a local, so a setReceiver(null) between the check and the call cannot
        // cause a null dereference.
        Receiver receiver = this.receiver;
        if (receiver != null) {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }
}
