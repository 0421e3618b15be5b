/*
 * Builds the body of a paged record query: token, field list, page, sort and a QueryBean of terms,
 * all set through setters and with no getters.
 */
package com.rensaNex.network.entity;

import java.util.List;

/**
 * Query of the record store: a page of records matching every must term, or any should term.
 */
public class PostRequestBody {
    private String token;
    private String display_fields;
    private int current_page;
    /**
     * page_size is a String, while current_page is an int that stays 0 if never set.
     */
    private String page_size;
    /**
     * A SortBean of this class or of PostRequestBodyForComment.
     */
    protected Object sort;
    private QueryBean<?, ?, ?> query;

    public void setToken(String token) {
        this.token = token;
    }

    public void setDisplay_fields(String display_fields) {
        this.display_fields = display_fields;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setSort(SortBean sort) {
        this.sort = sort;
    }

    public void setQuery(QueryBean<?, ?, ?> query) {
        this.query = query;
    }

    public static class SortBean {
        private String id;

        public SortBean(String id) {
            this.id = id;
        }
    }

    /**
     * The three type parameters let must, must_not and should each hold a different term bean,
     * such as QueryBean<CommentMustBean, Object, CommentUserShouldBean>.
     */
    public static class QueryBean<A, B, C> {
        private List<? extends A> must;
        private List<? extends B> must_not;
        private List<? extends C> should;

        /**
         * Stores the three lists as given; any of them may be null.
         */
        public QueryBean(List<? extends A> must, List<? extends B> must_not, List<? extends C> should) {
            this.must = must;
            this.must_not = must_not;
            this.should = should;
        }
    }
}
