/*
 * Extends BaseValue with one list of ScenicVoice entries, stored and returned by reference.
 */
package com.rensaNex.network.entity;

import java.util.List;

public class ScenicVoiceListResult extends BaseValue {

    private List<ScenicVoice> voices;


    public List<ScenicVoice> getVoices() {
        return voices;
    }

    public void setVoices(List<ScenicVoice> voices) {
        this.voices = voices;
    }
}
