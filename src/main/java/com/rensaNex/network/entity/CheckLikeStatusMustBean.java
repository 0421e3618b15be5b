package com.rensaNex.network.entity;

/**
 * Must term of the like query: the like of one user on one object.
 */
public class CheckLikeStatusMustBean {
    private TermBean term;

    public void setTerm(TermBean term) {
        this.term = term;
    }

    public static class TermBean {
        private String user_id;
        private String object_id;
        private String object_type;

        public TermBean(String user_id, String object_id, String object_type) {
            this.user_id = user_id;
            this.object_id = object_id;
            this.object_type = object_type;
        }
    }
}
