/*
 * Holds one inbox message as the app receives it. Each field is set through its setter without
 * checks and returned unchanged by its getter. When the app presents a message, OpalInbox finds
 * the stored item by itemID and reads the read flag from the message itself.
 */
package co.syvitro.opal.sdk.push.model;

import androidx.annotation.Keep;

import org.json.JSONObject;

/**
 * An inbox message as the app shows it, made from a stored inbox item.
 */
@Keep
public class InboxMessage {

    /**
     * Defaults to 0 until set. presentInboxMessage logs an error and stops when no stored item has
     * this id.
     */
    private long itemID;
    private String title;
    private String text;
    private String image;
    /**
     * Passed on as the op_read extra when the message is presented.
     */
    private boolean read;
    private boolean actionable;
    /**
     * Stored as given, or null if never set.
     */
    private JSONObject extra;
    /**
     * These are boxed Longs, so they stay null when no time is set.
     */
    private Long createdAt;
    private Long expiresAt;

    /**
     * Row id of the inbox item the message was made from.
     */
    public long getItemID() {
        return itemID;
    }

    public void setItemID(long itemID) {
        this.itemID = itemID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setActionable(boolean actionable) {
        this.actionable = actionable;
    }

    public void setExtra(JSONObject extra) {
        this.extra = extra;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpiresAt(Long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
