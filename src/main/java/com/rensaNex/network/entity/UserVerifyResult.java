/*
 * Adds the verified user's UserInfo, under data, to what BaseValue carries.
 */
package com.rensaNex.network.entity;

public class UserVerifyResult extends BaseValue {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
