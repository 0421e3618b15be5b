package com.rensaNex.network.entity;

public class UserVerifyResult {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
