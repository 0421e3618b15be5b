package com.rensaNex.network.entity;

/**
 * Must term of the site dictionary query: visible entries of one language.
 */
public class SiteDictionaryMustBean {
    private TermBean term;

    public void setTerm(TermBean term) {
        this.term = term;
    }

    public static class TermBean {
        private String is_delete;
        private String language;

        public TermBean(String is_delete, String language) {
            this.is_delete = is_delete;
            this.language = language;
        }
    }
}
