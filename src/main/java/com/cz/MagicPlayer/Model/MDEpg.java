/*
 * Holds ten string fields for one guide entry and implements Parcelable, so it can be passed
 * between Android components. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Start and stop times are kept as text and never
 * parsed here.
 */
package com.cz.MagicPlayer.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class MDEpg implements Parcelable {
    /**
     * Each field is public, so callers can read it directly as well as through the getters.
     */
    public String id;
    public String epg_id;
    public String title;
    public String lang;
    public String start;
    public String end;
    public String description;
    public String channel_id;
    public String start_timestamp;
    public String stop_timestamp;

    /**
     * Must read the fields in exactly the order writeToParcel writes them. If a field is added to
     * only one side, or out of place, every later value shifts into the wrong field.
     */
    public MDEpg(Parcel in) {
        id = in.readString();
        epg_id = in.readString();
        title = in.readString();
        lang = in.readString();
        start = in.readString();
        end = in.readString();
        description = in.readString();
        channel_id = in.readString();
        start_timestamp = in.readString();
        stop_timestamp = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<MDEpg> CREATOR = new Creator<MDEpg>() {
        @Override
        public MDEpg createFromParcel(Parcel in) {
            return new MDEpg(in);
        }

        @Override
        public MDEpg[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new MDEpg[size];
        }
    };

    public String getChannel_id() {
        return channel_id;
    }

    public String getDescription() {
        return description;
    }

    public String getEnd() {
        return end;
    }

    public String getEpg_id() {
        return epg_id;
    }

    public String getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getStart() {
        return start;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public String getStop_timestamp() {
        return stop_timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEpg_id(String epg_id) {
        this.epg_id = epg_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public void setStop_timestamp(String stop_timestamp) {
        this.stop_timestamp = stop_timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves every field null until the setters or direct assignment fill it.
     */
    public MDEpg() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the same order that the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(epg_id);
        dest.writeString(title);
        dest.writeString(lang);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(description);
        dest.writeString(channel_id);
        dest.writeString(start_timestamp);
        dest.writeString(stop_timestamp);
    }
}
