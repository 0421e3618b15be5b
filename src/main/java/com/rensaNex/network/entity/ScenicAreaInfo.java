package com.rensaNex.network.entity;

public class ScenicAreaInfo {
    private String id;

    public String getId() {
        return id;
    }
}
