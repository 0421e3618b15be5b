/*
 * Read-only profile of one user: id, account, nickname, sex as a string and face image, exposed
 * through getters with no setters.
 */
package com.rensaNex.network.entity;

public class UserInfo {
    private String user_id;
    private String account;
    private String nick_name;
    private String sex;
    private String user_face;

    public String getUser_id() {
        return user_id;
    }

    public String getAccount() {
        return account;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_face() {
        return user_face;
    }
}
