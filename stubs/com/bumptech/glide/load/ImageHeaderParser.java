package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/** Stand-in for Glide's ImageHeaderParser: reads an image's type and EXIF orientation from its header. */
public interface ImageHeaderParser {

    /** The image formats a parser can tell apart; UNKNOWN when it cannot. */
    enum ImageType {
        /**
         * Glide's enum also has RAW, PNG_A, WEBP_A and ANIMATED_WEBP, which are absent here.
         */
        GIF,
        JPEG,
        PNG,
        WEBP,
        UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /** Returns the orientation, or -1 when the parser cannot tell. */
    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;
}
