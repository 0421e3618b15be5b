/*
 * Wraps the user's new messages under data, each with a title, content and creation time as text.
 */
package com.rensaNex.network.entity;

import java.io.Serializable;
import java.util.List;

public class UserNewMsgResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a single message can be put into an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String content;
        private String create_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
