/*
 * Holds one int count, which stays 0 until filled.
 */
package com.rensaNex.network.entity;

public class LikeResult {
    private int count;

    public int getCount() {
        return count;
    }
}
