/*
 * Pairs a message with its list position in one immutable value; both fields are final and set
 * only by the constructor. Chat is Serializable too, so the whole event serializes.
 */
package com.galtetor.firebase.chat.activities.models;

import java.io.Serializable;

/**
 * Sent with the download broadcast: the message whose file is wanted and its row in the list.
 */
public class DownloadFileEvent implements Serializable {

    private final Chat chat;
    private final int position;

    public DownloadFileEvent(Chat chat, int position) {
        this.chat = chat;
        this.position = position;
    }

    public Chat getChat() {
        return chat;
    }

    public int getPosition() {
        return position;
    }
}
