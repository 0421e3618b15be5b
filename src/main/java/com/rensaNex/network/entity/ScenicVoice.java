package com.rensaNex.network.entity;

public class ScenicVoice {
    private String voice;

    public String getVoice() {
        return voice;
    }
}
