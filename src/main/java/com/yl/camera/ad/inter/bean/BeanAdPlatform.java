package com.yl.camera.ad.inter.bean;

import java.util.List;

/**
 * Reply of getAdPlatform: the ad platforms by name and id.
 */
public class BeanAdPlatform {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        /**
         * Kept as a string; it is what getAdvertising takes as id.
         */
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
