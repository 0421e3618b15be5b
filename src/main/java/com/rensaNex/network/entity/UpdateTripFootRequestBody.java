/*
 * Pairs the record key pkid with the footprint fields to update; both are set once at
 * construction.
 */
package com.rensaNex.network.entity;

public class UpdateTripFootRequestBody {
    private String pkid;
    private UpdateTripFootContent data;

    public UpdateTripFootRequestBody(String pkid, UpdateTripFootContent data) {
        this.pkid = pkid;
        this.data = data;
    }

    public String getPkid() {
        return pkid;
    }

    public UpdateTripFootContent getData() {
        return data;
    }
}
