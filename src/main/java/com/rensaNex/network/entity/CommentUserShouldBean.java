package com.rensaNex.network.entity;

/**
 * Should term of the user query: one user by id.
 */
public class CommentUserShouldBean {
    private TermBean term;

    public void setTerm(TermBean term) {
        this.term = term;
    }

    public static class TermBean {
        private String id;

        public TermBean(String id) {
            this.id = id;
        }
    }
}
