/*
 * Carries a token and pkids, a single String; both are null until set.
 */
package com.rensaNex.network.entity;

public class DeleteTripFootRequestBody {
    private String token;
    private String pkids;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPkids(String pkids) {
        this.pkids = pkids;
    }
}
