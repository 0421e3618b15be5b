/*
 * Holds search hits as a data list whose items have the same id, name and image Strings as
 * ScenicAreaInfo but are a separate type.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class ScenicAreaSearchResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
