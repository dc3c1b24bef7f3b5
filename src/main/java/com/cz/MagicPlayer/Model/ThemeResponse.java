/*
 * Holds theme entries whose private name and url fields have no setters, so a reflective parser
 * such as Gson fills them.
 */
package com.cz.MagicPlayer.Model;

/**
 * The themes offered as dialog backgrounds.
 */
public class ThemeResponse {

    public static class Theme {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
