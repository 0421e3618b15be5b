package com.rensaNex.network.entity;

import java.util.List;

public class ScenicAreaSearchResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
