package com.yl.camera.ad.inter.bean;

import java.util.List;

/**
 * Reply of getAdStatus: code 0 is a valid reply; data.status other than 0 stops the app; each
 * position is on when its status is 0.
 */
public class BeanAd {
    private int code;
    /**
     * Stays null unless the reply fills it, so check it before reading getStatus.
     */
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int status;
        private List<PosStatus> posStatus;

        public int getStatus() {
            return status;
        }

        public List<PosStatus> getPosStatus() {
            return posStatus;
        }

        public static class PosStatus {
            private String positionKey;
            /**
             * Compared with 0 only: any non-zero value means off.
             */
            private int status;

            public String getPositionKey() {
                return positionKey;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
