/*
 * Holds consult entries as a data list, each with id, parent_id, name and tel as Strings.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class MyConsultResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        /**
         * parent_id is a String like id, so matching it to another entry's id is a text
         * comparison.
         */
        private String parent_id;
        private String name;
        private String tel;

        public String getId() {
            return id;
        }

        public String getParent_id() {
            return parent_id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }
    }
}
