/*
 * Pairs a token with the CreateTripFootContent under data; both stay null until set.
 */
package com.rensaNex.network.entity;

public class CreateTripFootRequestBody {
    private String token;
    private CreateTripFootContent data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(CreateTripFootContent data) {
        this.data = data;
    }
}
