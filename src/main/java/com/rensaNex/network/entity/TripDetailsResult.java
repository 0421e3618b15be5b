/*
 * Wraps the single TripDetailsInfo returned under data.
 */
package com.rensaNex.network.entity;

public class TripDetailsResult {
    private TripDetailsInfo data;

    public TripDetailsInfo getData() {
        return data;
    }
}
