/*
 * Wraps a list of trip summaries under data. Each carries an id, a title, the author's name and
 * icon, a cover image, and review, share and like counts.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class TripListEntityResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String auther;
        private String auther_icon;
        private String image;
        /**
         * The three counts are ints, so an entry that never has them set reads as 0 rather than
         * null.
         */
        private int review_count;
        private int share_count;
        private int like_count;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAuther() {
            return auther;
        }

        public String getAuther_icon() {
            return auther_icon;
        }

        public String getImage() {
            return image;
        }

        public int getReview_count() {
            return review_count;
        }

        public int getShare_count() {
            return share_count;
        }

        public int getLike_count() {
            return like_count;
        }
    }
}
