/*
 * Holds one chat message as plain properties, which Firebase's mapper reads and writes through the
 * public getters and setters. Attachment details are flattened into the message rather than nested
 * as an Attachment: name, file name, data, duration and size each have their own field. The class
 * is Serializable so a message can be carried inside a DownloadFileEvent, which serializes the
 * Chat it holds.
 */
package com.galtetor.firebase.chat.activities.models;

import java.io.Serializable;

/**
 * One message, in Chats_v2/&lt;me&gt;/&lt;other&gt;/&lt;key&gt; or GroupsMessages/&lt;groupId&gt;/&lt;key&gt;.
 * A message with an attachment carries its kind in attachmentType ("IMAGE", "AUDIO", ...).
 */
public class Chat implements Serializable {

    private String sender;
    private String receiver;
    private String message;
    private String type;
    /**
     * The date and time are kept as text, so any ordering or parsing depends on the format the
     * writer used.
     */
    private String datetime;
    /**
     * Read through isMsgseen, so the mapped key is "msgseen".
     */
    private boolean msgseen;
    private String imgPath;
    /**
     * Holds a kind name like those from AttachmentTypes.getTypeName. Fields that are never set
     * keep Java defaults: null for the Strings, 0 for attachmentSize and downloadProgress, false
     * for msgseen.
     */
    private String attachmentType;
    private String attachmentName;
    private String attachmentFileName;
    private String attachmentData;
    private String attachmentDuration;
    /**
     * A long, so a size above 2 GB still fits.
     */
    private long attachmentSize;
    /** Not stored: 1 once the received file has been downloaded. */
    private int downloadProgress;

    /**
     * Reflection-based mappers such as Firebase's getValue need this empty constructor to build an
     * instance before they call the setters.
     */
    public Chat() {
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public boolean isMsgseen() {
        return msgseen;
    }

    public void setMsgseen(boolean msgseen) {
        this.msgseen = msgseen;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public String getAttachmentFileName() {
        return attachmentFileName;
    }

    public void setAttachmentFileName(String attachmentFileName) {
        this.attachmentFileName = attachmentFileName;
    }

    public String getAttachmentData() {
        return attachmentData;
    }

    public void setAttachmentData(String attachmentData) {
        this.attachmentData = attachmentData;
    }

    public String getAttachmentDuration() {
        return attachmentDuration;
    }

    public void setAttachmentDuration(String attachmentDuration) {
        this.attachmentDuration = attachmentDuration;
    }

    public long getAttachmentSize() {
        return attachmentSize;
    }

    public void setAttachmentSize(long attachmentSize) {
        this.attachmentSize = attachmentSize;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }
}
