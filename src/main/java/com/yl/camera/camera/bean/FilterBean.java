package com.yl.camera.camera.bean;

/**
 * One entry of the photo editor's filter strip: the thumbnail drawable of the filter.
 */
public class FilterBean {
    /**
     * A drawable resource id, not a path; FilterPhotoAdapter passes it to setImageResource.
     */
    private int filter_path;

    public int getFilter_path() {
        return filter_path;
    }

    public void setFilter_path(int filter_path) {
        this.filter_path = filter_path;
    }
}
