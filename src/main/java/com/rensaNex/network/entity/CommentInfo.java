package com.rensaNex.network.entity;

public class CommentInfo {
    private String user_id;
    private String true_name;
    private String user_face;

    public String getUser_id() {
        return user_id;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }
}
