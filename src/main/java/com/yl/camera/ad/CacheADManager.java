/*
 * Keeps a static list of GMNativeADBean entries, one per ad unit id, holding loaded feed ads for
 * reuse. getContentID passes the index it finds back through the shared contentID field, so
 * callers reset it to -1 and read it right after the lookup. init must run first, because addAd
 * and addAdLoaded use the list without a null check. Only the "feed" unit name is acted on; other
 * names fall through the switches unchanged.
 */
package com.yl.camera.ad;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.yl.camera.utils.LogK;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告缓存管理器
 */
public class CacheADManager {
    //原生广告缓存
    private static List<GMNativeADBean> mGMNativeADBean;
    /**
     * Index of the last match from getContentID, or -1 for none; it is shared by all methods.
     */
    private static int contentID=-1;
    //广告初始化
    public static void init( ){
        mGMNativeADBean=new ArrayList<>();
    }
    public static List<GMNativeADBean> getAdBean(){
        return mGMNativeADBean;
    }
    /**
     * Scans the whole list and leaves contentID at the last entry whose id matches, so with
     * duplicate ids the later entry wins. Returns false for a null or empty list.
     */
    private static boolean getContentID(String GMNativeADID){
        if(mGMNativeADBean!=null&&mGMNativeADBean.size()>0){
            boolean bContentID=false;
            for(int i=0;i<mGMNativeADBean.size();i++){
                if(GMNativeADID.equals(mGMNativeADBean.get(i).getGMNativeADID())){
                    bContentID = true;
                    contentID=i;
                }
            }
            return bContentID;
        }else{
            return false;
        }
    }
    //加载完成的广告存缓存中
    public static void addAdLoaded(String adUnitName,String adUnitID,TTFeedAd mGMNativeAD){
        switch (adUnitName){
            case "feed":
                contentID=-1;
                // An existing entry for this id is replaced in place, including one that
                // requestHaveAD recorded without an ad; otherwise a new entry is appended.
                if(getContentID(adUnitID)){
                    GMNativeADBean _GMNativeADBean=new GMNativeADBean();
                    _GMNativeADBean.setmGMNativeAD(mGMNativeAD);
                    _GMNativeADBean.setSaveTime(System.currentTimeMillis());
                    _GMNativeADBean.setGMNativeADID(adUnitID);
                    mGMNativeADBean.set(contentID,_GMNativeADBean);
                }else{
                    addAd(adUnitID,System.currentTimeMillis(),mGMNativeAD);
                }
                break;
        }
    }
    //请求是否有可用的广告，如有，取广告，没有，保存请求记录
    public static GMNativeADBean requestHaveAD(String adUnitName ,String ADID){
        //请求广告请求ID,判断哪些广告在加载
        long ADTime=System.currentTimeMillis();
        // Returns the entry stored for ADID, which may hold no ad. On a miss it appends an entry
        // with no ad, marked used, and returns null.
        GMNativeADBean _GMNativeADBean=null;
        switch (adUnitName){
            case "feed":
                if(getAdBean()!=null&&getAdBean().size()>0){
                    contentID=-1;
                    if(getContentID(ADID)){
                        try{
                            _GMNativeADBean = getAdBean().get(contentID);
                        }catch (Exception ex){
                            ex.printStackTrace();
                            addAd(ADTime,ADID);
                        }
                    }else{
                        addAd(ADTime,ADID);
                    }
                }else{
                    addAd(ADTime,ADID);
                }
                break;
        }
        return _GMNativeADBean;
    }
    /**
     * Records only the id and request time, with adUsed set to true.
     */
    private static void addAd(long ADTime,String GMNativeADID){
        GMNativeADBean _GMNativeADBean=new GMNativeADBean();
        _GMNativeADBean.setGMNativeADID(GMNativeADID);
        _GMNativeADBean.setSaveTime(ADTime);
        _GMNativeADBean.setAdUsed(true);
        getAdBean().add(_GMNativeADBean);
    }

    /**
     * Holds a loaded ad; adUsed keeps its default of false.
     */
    private static void addAd(String GMNativeADID,long ADTime,TTFeedAd mGMNativeAD){
        GMNativeADBean _GMNativeADBean=new GMNativeADBean();
        _GMNativeADBean.setGMNativeADID(GMNativeADID);
        _GMNativeADBean.setmGMNativeAD(mGMNativeAD);
        _GMNativeADBean.setSaveTime(ADTime);
        getAdBean().add(_GMNativeADBean);
    }
    public static void clearAD(String adUnitName) {
        switch (adUnitName){
            case "feed":
                if(mGMNativeADBean!=null){
                    mGMNativeADBean.size();
                }
                break;
        }
    }
    public static void removeAD(String adUnitName,String id) {
        switch (adUnitName){
            case "feed":
                contentID=-1;
                if(getContentID(id)){
                    // Removes at most one entry, the last one with this id.
                    mGMNativeADBean.remove(contentID);
                    LogK.e("移除该广告");
                }
                break;
        }
    }
}
