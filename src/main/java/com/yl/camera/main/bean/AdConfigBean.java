/*
 * Plain data holder for one ad unit's type, id and name as strings. Its getters and setters follow
 * bean naming, so a JSON mapper can fill it by property name.
 */
package com.yl.camera.main.bean;

/**
 * One ad unit of the app's ad list (parsed by fastjson).
 */
public class AdConfigBean {
    private String adUnitType;
    private String adUnitId;
    private String adUnitName;

    public String getAdUnitType() {
        return adUnitType;
    }

    public void setAdUnitType(String adUnitType) {
        this.adUnitType = adUnitType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitName() {
        return adUnitName;
    }

    public void setAdUnitName(String adUnitName) {
        this.adUnitName = adUnitName;
    }
}
