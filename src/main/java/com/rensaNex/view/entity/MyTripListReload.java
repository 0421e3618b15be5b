/*
 * Marker event with no fields; its class alone is the signal.
 */
package com.rensaNex.view.entity;

public class MyTripListReload {}
