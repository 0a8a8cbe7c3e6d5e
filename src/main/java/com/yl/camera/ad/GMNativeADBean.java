/*
 * Holds one cache slot for CacheADManager: the ad unit id, the time it was stored, the feed ad
 * once loaded, and flag fields.
 */
package com.yl.camera.ad;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public class GMNativeADBean {
    private boolean list;
    private String GMNativeADID;
    /**
     * Milliseconds from System.currentTimeMillis, set when the ad is stored or when a request is
     * recorded.
     */
    private long saveTime;
    /**
     * Null for entries recorded by requestHaveAD on a miss.
     */
    private TTFeedAd mGMNativeAD;
    private boolean mGMNativeADShow;
    /**
     * Set true only on entries recorded without an ad.
     */
    private boolean adUsed;
    public boolean ismGMNativeADShow() {
        return mGMNativeADShow;
    }
    public void setmGMNativeADShow(boolean mGMNativeADShow) {
        this.mGMNativeADShow = mGMNativeADShow;
    }
    public String getGMNativeADID() {
        return GMNativeADID;
    }
    public void setGMNativeADID(String GMNativeADID) {
        this.GMNativeADID = GMNativeADID;
    }
    public TTFeedAd getmGMNativeAD() {
        return mGMNativeAD;
    }
    public void setmGMNativeAD(TTFeedAd mGMNativeAD) {
        this.mGMNativeAD = mGMNativeAD;
    }
    public boolean isList() {
        return list;
    }
    public void setList(boolean list) {
        this.list = list;
    }

    public boolean isAdUsed() {
        return adUsed;
    }

    public void setAdUsed(boolean adUsed) {
        this.adUsed = adUsed;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
