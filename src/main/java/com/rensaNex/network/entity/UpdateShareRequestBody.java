package com.rensaNex.network.entity;

/**
 * Sets the share_count of record pkid to a new total.
 */
public class UpdateShareRequestBody {
    private String pkid;
    private DataBean data;

    public void setPkid(String pkid) {
        this.pkid = pkid;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int share_count;

        public DataBean(int share_count) {
            this.share_count = share_count;
        }
    }
}
