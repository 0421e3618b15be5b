package com.rensaNex.view.entity;

/**
 * A text edited in MyFootEditTextActivity; type is the one it was started with (1 title, 2
 * foreword, 3 a record's text).
 */
public class MyFootEditTextResult {
    private int type;
    private String content;

    public MyFootEditTextResult(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
