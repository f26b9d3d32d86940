/*
 * An immutable record of one place photo: its width and height, the attribution strings and a
 * reference string, all set once in the constructor.
 */
package com.torvotra.pingplacepicker.model;

import com.squareup.moshi.JsonClass;

import java.util.List;

/**
 * A photo of a place: its size, its attributions and the reference that fetches it. Moshi reads and
 * writes it through PhotoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
public final class Photo {
    private final int height;
    private final List<String> htmlAttributions;
    private final String photoReference;
    private final int width;

    public Photo(int height, List<String> htmlAttributions, String photoReference, int width) {
        this.height = height;
        // The list is stored as passed, not copied, so any later change the caller makes to it
        // shows through getHtmlAttributions.
        this.htmlAttributions = htmlAttributions;
        this.photoReference = photoReference;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public List<String> getHtmlAttributions() {
        return htmlAttributions;
    }

    public String getPhotoReference() {
        return photoReference;
    }

    public int getWidth() {
        return width;
    }
}
