package com.rensaNex.network.entity;

public class UpdateTripFootRequestBody {
    private String pkid;
    private UpdateTripFootContent data;

    public String getPkid() {
        return pkid;
    }

    public UpdateTripFootContent getData() {
        return data;
    }
}
