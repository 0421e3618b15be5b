package com.rensaNex.network.entity;

/**
 * Comment query: a PostRequestBody sorted by creation time.
 */
public class PostRequestBodyForComment extends PostRequestBody {

    public void setSort(SortBean sort) {
        this.sort = sort;
    }

    public static class SortBean {
        private String create_time;

        public SortBean(String create_time) {
            this.create_time = create_time;
        }
    }
}
