/*
 * Holds a music list as a data list of items, each with id, name and short_content Strings and
 * getters only.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class MusicListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String short_content;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShort_content() {
            return short_content;
        }
    }
}
