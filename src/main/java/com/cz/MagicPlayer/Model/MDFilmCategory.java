package com.cz.MagicPlayer.Model;

/**
 * A film or series category.
 */
public class MDFilmCategory {
    public String category_name;
}
