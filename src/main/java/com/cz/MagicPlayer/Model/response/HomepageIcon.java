package com.cz.MagicPlayer.Model.response;

/**
 * A home page icon of the server's response; bgImg is its background image path.
 */
public class HomepageIcon {
    private String bgImg;

    public String getBgImg() {
        return bgImg;
    }
}
