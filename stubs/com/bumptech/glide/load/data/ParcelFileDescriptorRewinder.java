package com.bumptech.glide.load.data;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;

/** Stand-in for Glide's ParcelFileDescriptorRewinder: hands out a descriptor moved back to its start. */
public final class ParcelFileDescriptorRewinder {
    private final ParcelFileDescriptor parcelFileDescriptor;

    public ParcelFileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    public ParcelFileDescriptor rewindAndGet() throws IOException {
        // The channel shares the descriptor's offset; the stream is left open so the descriptor stays open.
        new FileInputStream(parcelFileDescriptor.getFileDescriptor()).getChannel().position(0);
        return parcelFileDescriptor;
    }
}
