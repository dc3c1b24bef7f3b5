/*
 * Mirrors JSON shaped as
 * {"userdetails":{"baseUrlForIconsAndImgs":…,"homepageIcons":[{"bgImg":…}]}}. The fields have only
 * getters and are filled by a parser such as Gson. In the tests, a base ending in /img and a bgImg
 * of home.png are requested as /img/home.png.
 */
package com.cz.MagicPlayer.Model.response;

import java.util.List;

/**
 * The server's response, saved as JSON under Constant.STR_DynamicBaseUrl_RESPONSE.
 */
public class CustomBaseUrlResponse {
    private Userdetails userdetails;

    public Userdetails getUserdetails() {
        return userdetails;
    }

    public static class Userdetails {
        private List<HomepageIcon> homepageIcons;
        private String baseUrlForIconsAndImgs;

        public List<HomepageIcon> getHomepageIcons() {
            return homepageIcons;
        }

        public String getBaseUrlForIconsAndImgs() {
            return baseUrlForIconsAndImgs;
        }
    }
}
