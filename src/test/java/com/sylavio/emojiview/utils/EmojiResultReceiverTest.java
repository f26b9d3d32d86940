/*
 * Drives one receiver through three sends with codes 1, 2 and 3: the first comes before any
 * listener is set, the second while one is set, and the third after it is cleared. The collected
 * codes must hold only 2.
 */
package com.sylavio.emojiview.utils;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Results go to the listener set on the receiver and are dropped while none is set. */
@RunWith(RobolectricTestRunner.class)
public class EmojiResultReceiverTest {

    @Test
    public void forwardsResultsOnlyToASetListener() {
        // With a null handler, ResultReceiver runs the result inside send on this thread, so codes
        // is already filled when the assertion runs and no looper has to run first.
        EmojiResultReceiver receiver = new EmojiResultReceiver(null);
        List<Integer> codes = new ArrayList<>();
        receiver.send(1, Bundle.EMPTY);
        receiver.setReceiver((resultCode, resultData) -> codes.add(resultCode));
        receiver.send(2, Bundle.EMPTY);
        receiver.setReceiver(null);
        receiver.send(3, Bundle.EMPTY);
        assertEquals(Arrays.asList(2), codes);
    }
}
