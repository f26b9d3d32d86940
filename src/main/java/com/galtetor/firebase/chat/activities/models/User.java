/*
 * Holds one user's profile, account and status fields as plain properties for the database mapper,
 * plus two flags that are set only on the device. Apart from the plain accessors, getMyImg returns
 * the picture URL decoded and falls back to the stored text when it cannot be decoded. Gender and
 * online state are numeric codes with different defaults: genders starts at -1 and isOnline at 0.
 */
package com.galtetor.firebase.chat.activities.models;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * A user as stored under Users/&lt;uid&gt;. The database maps fields through these getters and
 * setters: isActive is "active", getIsOnline is "isOnline", isHideEmail is "hideEmail".
 */
public class User implements Serializable {

    private String id;
    private String username;
    private String email;
    private String password;
    private String imageURL;
    private String search;
    private String about;
    private String createdAt;
    private String lastSeen;
    private String version;
    private String signup_type;
    private String social_token;
    /** -1 not set, 1 male, 2 female. */
    private int genders = -1;
    /** 1 online, 2 offline. */
    private int isOnline;
    private boolean active;
    private boolean banned;
    private boolean hideEmail;
    private boolean hideProfilePhoto;
    /** Set by the group screens for the group's admin, not stored. */
    private boolean admin;
    /** Set by the user pickers, not stored. */
    private boolean checked;

    /**
     * The empty constructor lets the mapper build a user before it applies the setters.
     */
    public User() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     * The stored imageURL, decoded: a Google sign-in stores its picture URL encoded.
     */
    public String getMyImg() {
        // A null URL stays null. Decoding turns %XX sequences into characters and '+' into a
        // space, so "a%2Fb+c" becomes "a/b c". A malformed sequence such as a lone '%' throws
        // IllegalArgumentException, and the stored text is then returned unchanged;
        // UnsupportedEncodingException is caught only because decode declares it.
        try {
            return imageURL == null ? null : URLDecoder.decode(imageURL, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return imageURL;
        }
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public void setLastSeen(String lastSeen) {
        this.lastSeen = lastSeen;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSignup_type() {
        return signup_type;
    }

    public void setSignup_type(String signup_type) {
        this.signup_type = signup_type;
    }

    public String getSocial_token() {
        return social_token;
    }

    public void setSocial_token(String social_token) {
        this.social_token = social_token;
    }

    public int getGenders() {
        return genders;
    }

    public void setGenders(int genders) {
        this.genders = genders;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public boolean isHideEmail() {
        return hideEmail;
    }

    public void setHideEmail(boolean hideEmail) {
        this.hideEmail = hideEmail;
    }

    public boolean isHideProfilePhoto() {
        return hideProfilePhoto;
    }

    public void setHideProfilePhoto(boolean hideProfilePhoto) {
        this.hideProfilePhoto = hideProfilePhoto;
    }

    /**
     * admin and checked are false on every freshly read user until a screen sets them.
     */
    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
