/*
 * Holds one group as plain properties that are read and written through its getters and setters,
 * with no logic of its own.
 */
package com.galtetor.firebase.chat.activities.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A group as stored under Groups/&lt;id&gt;. lastMsg, its type and lastMsgTime describe the latest
 * message, which the groups list shows.
 */
public class Groups implements Serializable {

    private String id;
    private String groupName;
    private String groupImg;
    private String admin;
    /**
     * Starts as an empty list, so a group read with no members gives an empty list rather than
     * null; setMembers(null) still stores null.
     */
    private List<String> members = new ArrayList<>();
    /**
     * Read through isActive, so the mapped key is "active".
     */
    private boolean active;
    private String lastMsg;
    private String type;
    private String lastMsgTime;

    /**
     * The empty constructor lets reflection-based mappers build a group before filling it through
     * the setters.
     */
    public Groups() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getAdmin() {
        return admin;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    /**
     * Returns the list itself, not a copy, so adding to the returned list changes this group.
     */
    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getLastMsg() {
        return lastMsg;
    }

    public void setLastMsg(String lastMsg) {
        this.lastMsg = lastMsg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }
}
