/*
 * Wraps a list of VR entries under data, each a display name and a URL.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class VRListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
