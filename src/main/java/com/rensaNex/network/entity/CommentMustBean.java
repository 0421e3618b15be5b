package com.rensaNex.network.entity;

/**
 * Must term of the comment query: visible comments on one object.
 */
public class CommentMustBean {
    private TermBean term;

    public void setTerm(TermBean term) {
        this.term = term;
    }

    public static class TermBean {
        private String is_delete;
        private String object_type;
        private String object_id;

        public TermBean(String is_delete, String object_type, String object_id) {
            this.is_delete = is_delete;
            this.object_type = object_type;
            this.object_id = object_id;
        }
    }
}
