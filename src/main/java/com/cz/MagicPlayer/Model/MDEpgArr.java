/*
 * Wraps a list of MDEpg entries in the field epg_listings.
 */
package com.cz.MagicPlayer.Model;

import java.util.ArrayList;

public class MDEpgArr {
    public ArrayList<MDEpg> epg_listings;

    public MDEpgArr() {
    }
}
