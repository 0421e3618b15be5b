package com.rensaNex.network.entity;

/**
 * Sets the like_count of record pkid to a new total.
 */
public class UpdateLikeRequestBody {
    private String pkid;
    private DataBean data;

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int like_count;

        public DataBean(int like_count) {
            this.like_count = like_count;
        }
    }
}
