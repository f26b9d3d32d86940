/*
 * Asks a list of image header parsers, in order, for an image's orientation or its format, read
 * from a file descriptor, an input stream or a byte buffer. Each public method wraps its source in
 * an OrientationReader or TypeReader, which runs one parser and then returns the source to its
 * start. It hands that reader to getOrientationInternal or getTypeInternal, which stop at the
 * first definite answer. Because every reader rewinds in a finally block, each parser sees the
 * data from its beginning, whether the parser answered, gave up or threw, and so does the caller
 * afterwards.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {
    // Read limit used when marking a stream before its header is parsed.
    public static final int MARK_READ_LIMIT = 5242880;

    /**
     * Runs one parser against a source that the implementation has captured, and must leave that
     * source back at its start so the loop can pass it unchanged to the next parser.
     */
    public interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * The type counterpart of OrientationReader, with the same duty to rewind.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * Each parser gets a new buffered stream over the descriptor, rewound first. The descriptor is
     * rewound again afterwards, so the next parser and any later reader start at the beginning.
     */
    @RequiresApi(api = 21)
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool pool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationReader
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    // Only release() is called afterwards, not close(), because closing a
                    // FileInputStream built on a descriptor also closes that descriptor, which
                    // later parsers and the caller still read.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    return imageHeaderParser.getOrientation(stream, pool);
                } finally {
                    if (stream != null) {
                        // Returns the pooled buffer. This runs even when parsing throws.
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream yields -1 without asking any parser.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool pool) throws IOException {
        // -1 is also what the loop returns when no parser knows the orientation, so a caller
        // cannot tell a null stream from an unrecognised one.
        if (inputStream == null) {
            return -1;
        }
        InputStream bufferedStream = inputStream;
        // Streams without mark support are wrapped so reset() can rewind between parsers.
        if (!inputStream.markSupported()) {
            bufferedStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Marked before any parser reads, so every parser sees the same bytes from the start.
        bufferedStream.mark(MARK_READ_LIMIT);
        // The final copy is needed because the anonymous reader can only capture effectively final
        // locals, and bufferedStream is reassigned above.
        final InputStream markedStream = bufferedStream;
        return getOrientationInternal(list, new OrientationReader() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationReader
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, pool);
                } finally {
                    // Runs even on exceptions, so the next parser, or the caller, resumes at the
                    // marked position.
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool pool) throws IOException {
        // A null buffer returns -1 at once, without asking any parser.
        if (byteBuffer == null) {
            return -1;
        }
        return getOrientationInternal(list, new OrientationReader() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.OrientationReader
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, pool);
                } finally {
                    // The parser moves the buffer's position, so it is rewound for the next
                    // parser.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * The first parser whose result is not -1 wins, and later parsers are not consulted. An empty
     * list returns -1. An IOException from any parser stops the loop and propagates.
     */
    public static int getOrientationInternal(@NonNull List<ImageHeaderParser> list, OrientationReader reader) throws IOException {
        // Example: with parsers returning -1, 6 and 3, the source is rewound after the first, 6 is
        // returned, and the third parser never runs.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = reader.getOrientationAndRewind(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @NonNull
    @RequiresApi(api = 21)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool pool) throws IOException {
        // Works like the descriptor-based getOrientation: each parser gets a new pooled buffered
        // stream, and in finally the stream is released and the descriptor rewound, whether or not
        // getType throws.
        return getTypeInternal(list, new TypeReader() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.TypeReader
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), pool);
                    return imageHeaderParser.getType(stream);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool pool) throws IOException {
        // A null stream gives UNKNOWN, the same answer as when no parser recognises the data.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream bufferedStream = inputStream;
        // As with orientation, a stream without mark support is wrapped so that reset() can rewind
        // it after each parser.
        if (!inputStream.markSupported()) {
            bufferedStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // If a parser reads more than MARK_READ_LIMIT bytes, the mark may be lost, and reset()
        // then throws IOException instead of rewinding.
        bufferedStream.mark(MARK_READ_LIMIT);
        final InputStream markedStream = bufferedStream;
        return getTypeInternal(list, new TypeReader() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.TypeReader
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    // The reset runs in finally, so a parser that throws still leaves the stream
                    // at the mark for the caller.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Unlike the other lookups, this takes no pool, because getType(ByteBuffer) is called without
     * one.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        // The buffer is handed straight to each parser, with no wrapping stream.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override // com.bumptech.glide.load.ImageHeaderParserUtils.TypeReader
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    // Restores the buffer after each parser, so the next one reads the same bytes.
                    ByteBufferUtil.rewind(byteBuffer);
                }
            }
        });
    }

    /**
     * The first parser returning a type other than UNKNOWN wins. An empty list, or all parsers
     * answering UNKNOWN, gives UNKNOWN. Exceptions propagate at once.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> list, TypeReader reader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.getTypeAndRewind(list.get(i));
            // Example: if the parsers answer UNKNOWN and then PNG, PNG is returned at once and any
            // later parser is skipped.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
