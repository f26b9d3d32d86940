package app.error;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failure keeps its code and message; the empty bodies give no bytes. */
@RunWith(RobolectricTestRunner.class)
public class ErrorTypesTest {

    @Test
    public void failuresAndEmptyBodies() {
        IntentFailure failure = new IntentFailure(9, "needs fixing", new Intent("fix"));
        assertEquals(9, failure.getCode());
        assertEquals("needs fixing", failure.getMessage());
        assertArrayEquals(new byte[0], new EmptyRequestBody(new byte[] {1}).getEmptyBytes());
        assertArrayEquals(new byte[0], new EmptyResponseBody(new byte[] {1}).getEmptyBytes());
    }
}
