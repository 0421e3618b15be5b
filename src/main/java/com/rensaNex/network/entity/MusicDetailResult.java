/*
 * Holds one music item's detail under data: name, text, image, voice and share count.
 */
package com.rensaNex.network.entity;

public class MusicDetailResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String short_content;
        private String image;
        private String voice;
        /**
         * scenic_ids is a single String rather than a list; any splitting is left to callers.
         */
        private String scenic_ids;
        /**
         * share_count is the only int field and reads 0 when never filled.
         */
        private int share_count;

        public String getName() {
            return name;
        }

        public String getShort_content() {
            return short_content;
        }

        public String getImage() {
            return image;
        }

        public String getVoice() {
            return voice;
        }

        public String getScenic_ids() {
            return scenic_ids;
        }

        public int getShare_count() {
            return share_count;
        }
    }
}
