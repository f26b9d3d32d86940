/*
 * Numbers the seven attachment kinds from 0 to 6 and turns a number into the upper-case name that
 * a message stores.
 */
package com.galtetor.firebase.chat.activities.models;

/**
 * The kinds of attachment, by number, and the names that messages store for them.
 */
public final class AttachmentTypes {

    /**
     * The numbers run from 0 to 6 with no gaps; a new kind needs both a new number and a new case
     * in getTypeName, or it comes back as TEXT.
     */
    public static final int AUDIO = 0;
    public static final int VIDEO = 1;
    public static final int IMAGE = 2;
    public static final int DOCUMENT = 3;
    public static final int CONTACT = 4;
    public static final int LOCATION = 5;
    public static final int RECORDING = 6;

    /**
     * Never instantiated: callers use only the constants and the static method.
     */
    private AttachmentTypes() {
    }

    /**
     * For example 1 gives "VIDEO"; a number without a kind gives "TEXT".
     */
    public static String getTypeName(int type) {
        switch (type) {
            case AUDIO:
                return "AUDIO";
            case VIDEO:
                return "VIDEO";
            case IMAGE:
                return "IMAGE";
            case DOCUMENT:
                return "DOCUMENT";
            case CONTACT:
                return "CONTACT";
            case LOCATION:
                return "LOCATION";
            case RECORDING:
                return "RECORDING";
            default:
                return "TEXT";
        }
    }
}
