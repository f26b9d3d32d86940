/*
 * Exercises ImageHeaderParserUtils with stub parsers over plain and unmarkable streams, byte
 * buffers and file-descriptor rewinders. Each stub records the first byte it reads into seen, so
 * the tests can count how many parsers were asked and confirm that each began at the start of the
 * source. In the standard chain the first parser does not know and the second answers 6 and PNG,
 * so the second always wins and the third is never asked.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ImageHeaderParserUtils asks each parser in turn, from the source's start, until one knows the answer. */
@RunWith(RobolectricTestRunner.class)
public class HeaderLookupTest {
    /**
     * The first byte, 7, is what every parser must see if the source was rewound between parsers.
     */
    private static final byte[] HEADER = {7, 8, 9};
    private final ArrayPool pool = new ArrayPool();
    private final List<Integer> seen = new ArrayList<>();

    /** Reads two bytes, notes the first, and answers as set up; orientation -2 throws instead. */
    private ImageHeaderParser parser(int orientation, ImageType type) {
        return new ImageHeaderParser() {
            // Only the first byte is recorded; the second read just advances the source, so a
            // missing rewind would show the next parser starting at 9.
            private int answer(int first, int second) throws IOException {
                seen.add(first);
                // An orientation of -2 stands for a parser that fails while reading.
                if (orientation == -2) {
                    throw new IOException("bad header");
                }
                return orientation;
            }

            public ImageType getType(InputStream is) throws IOException {
                answer(is.read(), is.read());
                return type;
            }

            public ImageType getType(ByteBuffer buffer) throws IOException {
                answer(buffer.get(), buffer.get());
                return type;
            }

            public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
                return answer(is.read(), is.read());
            }

            public int getOrientation(ByteBuffer buffer, ArrayPool pool) throws IOException {
                return answer(buffer.get(), buffer.get());
            }
        };
    }

    private List<ImageHeaderParser> parsers() {
        // The first parser answers -1 and UNKNOWN, the results the lookup treats as no answer, so
        // it moves on to the next parser.
        return Arrays.asList(parser(-1, ImageType.UNKNOWN), parser(6, ImageType.PNG), parser(3, ImageType.GIF));
    }

    @Test
    public void firstKnownAnswerWinsAndEachParserReadsFromTheStart() throws IOException {
        // This stream cannot be marked, yet the lookup still gets 6, so it rewinds such a stream
        // by some other means.
        InputStream unmarkable = new FilterInputStream(new ByteArrayInputStream(HEADER)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers(), unmarkable, pool));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers(), new ByteArrayInputStream(HEADER), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers(), ByteBuffer.wrap(HEADER), pool));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers(), ByteBuffer.wrap(HEADER)));

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "header");
        Files.write(file.toPath(), HEADER);
        // The rewinder wraps a read-only descriptor on the same three bytes; each parser asked
        // through it still starts at 7.
        ParcelFileDescriptorRewinder rewinder = new ParcelFileDescriptorRewinder(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers(), rewinder, pool));
        assertEquals(ImageType.PNG, ImageHeaderParserUtils.getType(parsers(), rewinder, pool));
        // Two parsers asked per lookup, the third never; every one saw the first byte.
        assertEquals(Collections.nCopies(12, 7), seen);
    }

    @Test
    public void noSourceOrNoAnswerGivesUnknown() throws IOException {
        // A null source gives -1 without throwing.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers(), (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers(), null));
        // A chain whose only parser answers -1 gives -1, and an empty chain gives UNKNOWN.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(Arrays.asList(parser(-1, ImageType.UNKNOWN)), ByteBuffer.wrap(HEADER), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(new ArrayList<>(), new ByteArrayInputStream(HEADER), pool));
    }

    @Test
    public void parserFailureIsPassedOnAfterRewinding() throws IOException {
        ByteArrayInputStream stream = new ByteArrayInputStream(HEADER);
        // The parser's IOException reaches the caller, yet the stream is already back at its
        // start: the next read gives 7, and seen shows one parser call.
        assertThrows(IOException.class, () -> ImageHeaderParserUtils.getOrientation(Arrays.asList(parser(-2, ImageType.UNKNOWN)), stream, pool));
        assertEquals(7, stream.read());
        assertEquals(1, seen.size());
    }
}
