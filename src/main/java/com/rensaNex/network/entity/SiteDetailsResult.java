/*
 * Holds one site's detail under data: description, images, counts, contact, hours, price and map
 * position.
 */
package com.rensaNex.network.entity;

public class SiteDetailsResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fields have getters only, except like_count, which also has a setter so the count can change
     * after reading.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String tag;
        private String content;
        private String short_content;
        private String image;
        /**
         * image_list is one String, not a list, next to the single image field; splitting it is up
         * to callers.
         */
        private String image_list;
        private int review_count;
        private int like_count;
        /**
         * share_count is a String, while review_count and like_count are ints that read 0 when
         * never filled.
         */
        private String share_count;
        private String address;
        private String tel;
        private String business_hour;
        /**
         * price is text, so it must be parsed before any arithmetic.
         */
        private String price;
        /**
         * Position is stored longitude first; both values are doubles, 0.0 when never filled.
         */
        private double pos_lon;
        private double pos_lat;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }

        public String getShort_content() {
            return short_content;
        }

        public String getImage() {
            return image;
        }

        public String getImage_list() {
            return image_list;
        }

        public int getReview_count() {
            return review_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public String getShare_count() {
            return share_count;
        }

        public String getAddress() {
            return address;
        }

        public String getTel() {
            return tel;
        }

        public String getBusiness_hour() {
            return business_hour;
        }

        public String getPrice() {
            return price;
        }

        public double getPos_lon() {
            return pos_lon;
        }

        public double getPos_lat() {
            return pos_lat;
        }
    }
}
