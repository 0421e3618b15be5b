/*
 * Holds one news item's detail under data, from its text fields to its like and review counts.
 */
package com.rensaNex.network.entity;

public class CommonNewsDetailResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every field is a String except like_count and review_count, which are ints and read 0 when
     * never filled.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String short_content;
        private String src;
        private String content;
        private String datafrom;
        private String create_time;
        private int like_count;
        private int review_count;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getShort_content() {
            return short_content;
        }

        public String getSrc() {
            return src;
        }

        public String getContent() {
            return content;
        }

        public String getDatafrom() {
            return datafrom;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getLike_count() {
            return like_count;
        }

        /**
         * The only setter, so a caller can update the like count locally without reading the
         * detail again.
         */
        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getReview_count() {
            return review_count;
        }
    }
}
