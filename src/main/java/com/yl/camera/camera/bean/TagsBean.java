package com.yl.camera.camera.bean;

/**
 * One tag of the sticker strip: its name, its drawable and whether it was added.
 */
public class TagsBean {
    private String tag_name;
    /**
     * A drawable resource id, not a file path.
     */
    private int tag_path;
    /**
     * Whether this tag's sticker is on; CameraFilter flips it on each tap.
     */
    private boolean check;

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getTag_path() {
        return tag_path;
    }

    public void setTag_path(int tag_path) {
        this.tag_path = tag_path;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
