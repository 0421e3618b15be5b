/*
 * Holds an article category answer: a data list whose items each give a category's id, name and
 * remark as Strings, readable through getters only.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class ArticleCateResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String remark;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }
    }
}
