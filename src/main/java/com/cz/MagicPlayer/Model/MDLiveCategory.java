package com.cz.MagicPlayer.Model;

/**
 * A live TV category.
 */
public class MDLiveCategory {
    public String category_name;
}
