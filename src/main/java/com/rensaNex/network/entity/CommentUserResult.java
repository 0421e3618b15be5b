/*
 * Wraps the data list of CommentUserInfo items, null until filled.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class CommentUserResult {
    private List<CommentUserInfo> data;

    public List<CommentUserInfo> getData() {
        return data;
    }
}
