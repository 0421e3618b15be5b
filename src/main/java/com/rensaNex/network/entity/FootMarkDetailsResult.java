/*
 * Wraps a single FootDetailsInfo under data; getData returns null until filled.
 */
package com.rensaNex.network.entity;

public class FootMarkDetailsResult {
    private FootDetailsInfo data;

    public FootDetailsInfo getData() {
        return data;
    }
}
