package com.rensanex.framework.image;

/** One picked image, as the album screen returns it in JSON. */
public class BizImage {

    private String imagePath;

    public BizImage(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }
}
