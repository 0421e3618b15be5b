/*
 * Holds one entry's name and its voice String, read through getters.
 */
package com.rensaNex.network.entity;

public class ScenicVoice {
    private String name;
    private String voice;

    public String getName() {
        return name;
    }

    public String getVoice() {
        return voice;
    }
}
