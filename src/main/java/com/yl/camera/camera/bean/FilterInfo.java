package com.yl.camera.camera.bean;

/**
 * One entry of the camera's filter strip: thumbnail and name.
 */
public class FilterInfo {
    /**
     * Drawable resource id of the thumbnail. Both fields are final, so an entry changes only by
     * being replaced.
     */
    private final int imageRes;
    private final String name;

    public FilterInfo(int imageRes, String name) {
        this.imageRes = imageRes;
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }
}
