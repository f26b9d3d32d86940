/*
 * Checks that EmptyRequestBody and EmptyResponseBody return a zero-length array from
 * getEmptyBytes.
 */
package app.error;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The empty bodies give no bytes, whatever body they were made with. */
@RunWith(RobolectricTestRunner.class)
public class ErrorTypesTest {

    @Test
    public void emptyBodiesGiveNoBytes() {
        // The one-byte argument shows that the content given to the constructor is not what
        // getEmptyBytes returns.
        assertArrayEquals(new byte[0], new EmptyRequestBody(new byte[] {1}).getEmptyBytes());
        assertArrayEquals(new byte[0], new EmptyResponseBody(new byte[] {1}).getEmptyBytes());
    }
}
