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
        private String objective_id;
        private String objective_type;

        public TermBean(String user_id, String objective_id, String objective_type) {
            this.user_id = user_id;
            this.objective_id = objective_id;
            this.objective_type = objective_type;
        }
    }
}
