package com.rensaNex.view.entity;

/**
 * RxBus event: a saved trip changed and the trip list should be reloaded.
 */
public class MyTripListReload {
}
