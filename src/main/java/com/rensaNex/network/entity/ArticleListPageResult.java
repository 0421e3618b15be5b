/*
 * Holds one page of the article list as a data list of article summaries, each read-only through
 * getters.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class ArticleListPageResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String short_content;
        private String src;
        private String datafrom;
        /**
         * create_time is kept as the raw String; no date parsing happens here.
         */
        private String create_time;
        /**
         * is_head is a String, not a boolean, so callers compare its text.
         */
        private String is_head;
        /**
         * cate_id is a String, the same type as ArticleCateResult's category id.
         */
        private String cate_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getShort_content() {
            return short_content;
        }

        public String getSrc() {
            return src;
        }

        public String getDatafrom() {
            return datafrom;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_head() {
            return is_head;
        }

        public String getCate_id() {
            return cate_id;
        }
    }
}
