/*
 * Sorts the app's ad configuration into static id lists by ad type and returns the first id of a
 * type. Because the lists are static, each construction appends the configuration again, but reads
 * use index 0 and so return the same value. A list with no matching configuration gets the entry
 * "0", so get(0) does not fail.
 */
package com.yl.camera.ad;

import com.yl.camera.app.MyApplication;
import com.yl.camera.main.bean.AdConfigBean;
import com.yl.camera.utils.LogK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoopAd {
    static List<String > feedAD=new ArrayList<>();
    /**
     * Maps unit name to id for feed units; a later entry with the same name overwrites the earlier
     * one.
     */
    static Map<String, String> mapFeedAD= new HashMap<>();
    static int thisCurrentFeedID=0;
    static List<String > drawAD=new ArrayList<>();
    static int thisCurrentDrawID=0;
    static List<String > screenAD=new ArrayList<>();
    static int thisCurrentScreenID=0;
    static List<String > splashAD=new ArrayList<>();
    static int thisCurrentSplashID=0;
    public LoopAd(){
        init();
    }
    private void init(){
        List<AdConfigBean> adConfigBeans=MyApplication.getInstances().getAdList();
        if(adConfigBeans!=null&&adConfigBeans.size()>0){
            for(int i=0;i<adConfigBeans.size();i++){
                if("GMNativeAd".equals(adConfigBeans.get(i).getAdUnitType())){
                    feedAD.add(adConfigBeans.get(i).getAdUnitId());
                    mapFeedAD.put(adConfigBeans.get(i).getAdUnitName(),adConfigBeans.get(i).getAdUnitId());
                }
                if("GMInterstitialFullAd".equals(adConfigBeans.get(i).getAdUnitType())){
                    screenAD.add(adConfigBeans.get(i).getAdUnitId());
                }
                if("GMSplashAd".equals(adConfigBeans.get(i).getAdUnitType())){
                    splashAD.add(adConfigBeans.get(i).getAdUnitId());
                }
                if("GMDrawAd".equals(adConfigBeans.get(i).getAdUnitType())){
                    drawAD.add(adConfigBeans.get(i).getAdUnitId());
                }
            }
        }
        // The entry "0" is added only when no unit of this type was configured.
        if(feedAD.size()==0){
            feedAD.add("0");
        }
        if(screenAD.size()==0){
            screenAD.add("0");
        }
        if(splashAD.size()==0){
            splashAD.add("0");
        }
        if(drawAD.size()==0){
            drawAD.add("0");
        }
    }

    /**
     * Every branch returns feedAD.get(0), except key 0, which prefers the id configured under the
     * name 信息流大图 when present. E.g. key 2 with three feed ids still returns the first id.
     */
    public String GMNativeAd(int key) {
        String feed_ad_id;
        if(feedAD.size()>key) {
            if(key==0){
                feed_ad_id = mapFeedAD.get("信息流大图");
                if (feed_ad_id != null) {
                    return feed_ad_id;
                } else {
                    return feedAD.get(0);
                }
            }else{
                return feedAD.get(0);
            }
        }else{
            return feedAD.get(0);
        }
    }
    /**
     * Returns the first screen id, or "0" if none was configured.
     */
    public String GMScreenAd() {
        LogK.e("screenAD="+ screenAD.get(0));
        LogK.e("-------------------");
        return screenAD.get(0);
    }
    public String GMSplashAd() {
        LogK.e("splashAD="+ splashAD.get(0));
        LogK.e("-------------------");
        return splashAD.get(0);
    }
}
