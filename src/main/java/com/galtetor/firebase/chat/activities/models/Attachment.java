/*
 * Holds the details of one uploaded file as plain get/set properties, with no logic of its own.
 */
package com.galtetor.firebase.chat.activities.models;

import java.io.Serializable;

/**
 * What an uploaded file adds to its message: the download url, names, size and, for media, the
 * duration; data holds extra content such as a video's cover url or a location's json.
 */
public class Attachment implements Serializable {

    /**
     * All fields are Strings or a long, so the whole object serializes with no extra work.
     */
    private String name;
    private String fileName;
    private String data;
    private String duration;
    private String url;
    /**
     * A long, so sizes above 2 GB, which would overflow an int, still fit.
     */
    private long bytesCount;

    /**
     * The empty constructor lets mappers that build objects by reflection create an instance and
     * then fill it through the setters.
     */
    public Attachment() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getBytesCount() {
        return bytesCount;
    }

    public void setBytesCount(long bytesCount) {
        this.bytesCount = bytesCount;
    }
}
