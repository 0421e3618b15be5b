package com.rensaNex.view.entity;

/**
 * A place picked in PlaceSearchActivity; type is the one the caller started the search with.
 */
public class PlaceSearchResult {
    private int type;
    private String name;

    public PlaceSearchResult(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
