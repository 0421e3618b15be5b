/*
 * Holds a commenting user's id, true_name and user_face, the two values CommentInfo lets a caller
 * set.
 */
package com.rensaNex.network.entity;

public class CommentUserInfo {
    private String id;
    private String true_name;
    private String user_face;

    public String getId() {
        return id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUser_face() {
        return user_face;
    }
}
