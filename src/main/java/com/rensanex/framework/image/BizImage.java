package com.rensanex.framework.image;

/** One picked image, as the album screen returns it in JSON. */
public class BizImage {

    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
