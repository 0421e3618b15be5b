/*
 * Holds one scenic area's id, name and image, read through getters only.
 */
package com.rensaNex.network.entity;

public class ScenicAreaInfo {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
