package com.rensaNex.network.entity;

/**
 * Must term of the site info query: visible entries of one language and site.
 */
public class SiteInfoMustBean {
    private TermBean term;

    public void setTerm(TermBean term) {
        this.term = term;
    }

    public static class TermBean {
        private String is_delete;
        private String language;
        private String scenic_id;

        public TermBean(String is_delete, String language, String scenic_id) {
            this.is_delete = is_delete;
            this.language = language;
            this.scenic_id = scenic_id;
        }
    }
}
