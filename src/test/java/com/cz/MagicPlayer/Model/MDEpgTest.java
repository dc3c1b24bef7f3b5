/*
 * Builds a guide response with two entries in which every field holds its own name plus the entry
 * number. The test parses it with Gson into MDEpgArr, writes each entry to a Parcel and reads it
 * back through MDEpg.CREATOR. Because each value is distinct per field and per entry, a swapped or
 * dropped field fails the comparison.
 */
package com.cz.MagicPlayer.Model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A guide response parsed with Gson; each entry comes back whole through a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class MDEpgTest {

    private static final String[] FIELDS = {"id", "epg_id", "title", "lang", "start", "end", "description",
            "channel_id", "start_timestamp", "stop_timestamp"};

    private static String entry(int n) {
        StringBuilder json = new StringBuilder("{");
        for (String field : FIELDS) {
            // Each field becomes "field":"field n", for example "title":"title 1"; the trailing
            // comma is cut below.
            json.append('"').append(field).append("\":\"").append(field).append(' ').append(n).append("\",");
        }
        return json.deleteCharAt(json.length() - 1).append('}').toString();
    }

    @Test
    public void parsedEntriesPassThroughAParcel() throws Exception {
        MDEpgArr arr = new Gson().fromJson("{\"epg_listings\":[" + entry(1) + "," + entry(2) + "]}", MDEpgArr.class);
        assertEquals(2, arr.epg_listings.size());
        for (int n = 1; n <= 2; n++) {
            Parcel parcel = Parcel.obtain();
            arr.epg_listings.get(n - 1).writeToParcel(parcel, 0);
            // Rewinds to the start so createFromParcel reads what was just written.
            parcel.setDataPosition(0);
            MDEpg copy = MDEpg.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            for (String field : FIELDS) {
                // getField finds only public fields, and each one is read by name from the copy.
                assertEquals(field + " " + n, MDEpg.class.getField(field).get(copy));
            }
        }
    }
}
