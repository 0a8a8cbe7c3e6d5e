package com.yl.camera.camera.bean;

import java.io.Serializable;

/**
 * A picture file handed to the photo editor in a list.
 */
public class Photo implements Serializable {
    /**
     * Path of the picture file; the only state the editor gets.
     */
    public String path;
}
