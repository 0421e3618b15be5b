/*
 * Holds home banners as a data list, each item with an image and a query_array.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class HomeAdsBannersResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single String despite its name, not a parsed list.
         */
        private String query_array;
        private String image;

        public String getQuery_array() {
            return query_array;
        }

        public String getImage() {
            return image;
        }
    }
}
