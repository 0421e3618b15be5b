package com.rensaNex.network.entity;

/**
 * Must term of the comment query: visible comments on one object.
 */
public class CommentMustBean {
    /**
     * Null until setTerm; it becomes the term object of the must entry.
     */
    private TermBean term;

    public void setTerm(TermBean term) {
        this.term = term;
    }

    public static class TermBean {
        private String is_delete;
        private String objective_type;
        private String objective_id;

        /**
         * Argument order is is_delete, objective_type, objective_id, unlike
         * CheckLikeStatusMustBean's TermBean, which takes objective_id before objective_type.
         */
        public TermBean(String is_delete, String objective_type, String objective_id) {
            this.is_delete = is_delete;
            this.objective_type = objective_type;
            this.objective_id = objective_id;
        }
    }
}
