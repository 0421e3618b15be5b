/*
 * Holds a recommendation answer as a data list of items with name, image and short text.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class GuessYouLikeResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String short_content;
        /**
         * hit_count is a String, not a number, so it must be parsed before any arithmetic or
         * sorting by count.
         */
        private String hit_count;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShort_content() {
            return short_content;
        }

        public String getHit_count() {
            return hit_count;
        }

        public String getImage() {
            return image;
        }
    }
}
