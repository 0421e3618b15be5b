/*
 * Wraps the data list of CommentInfo items; getData returns it unchanged, null until filled.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class CommentResult {
    private List<CommentInfo> data;

    public List<CommentInfo> getData() {
        return data;
    }
}
