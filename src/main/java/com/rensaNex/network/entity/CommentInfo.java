/*
 * Holds one comment: who wrote it, the text and when, all as Strings.
 */
package com.rensaNex.network.entity;

public class CommentInfo {
    private String user_id;
    private String true_name;
    private String user_face;
    private String content;
    private String create_time;

    public String getUser_id() {
        return user_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    /**
     * true_name and user_face are the only settable fields, so they can be filled after reading,
     * such as from a CommentUserInfo whose id equals user_id.
     */
    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getUser_face() {
        return user_face;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
