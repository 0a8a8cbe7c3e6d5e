/*
 * Decides whether one ad position may request an ad, using switches held as static fields of
 * Constant. Each instance is built for one position type and runs the check at once. While
 * Constant.REQUEST_AD_SWITCH is false, the check returns false and starts a two-step fetch. First,
 * getPlatform finds the platform id whose name equals Constant.ADVERTISING_CSJ_NAME and posts it
 * to the handler. Then getAD_CSJ fetches the per-position switches, writes them into Constant and
 * sets REQUEST_AD_SWITCH. After that, checks on any instance read the static flags instead of
 * fetching.
 */
package com.yl.camera.ad.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yl.camera.R;
import com.yl.camera.ad.inter.UserInfo;
import com.yl.camera.ad.inter.bean.BeanAd;
import com.yl.camera.ad.inter.bean.BeanAdPlatform;
import com.yl.camera.app.Constant;
import com.yl.camera.utils.AppUtil;

import java.util.List;

public class ADUtils {

    /**
     * Each instance keeps its own Activity and type, so a later instance changes neither.
     */
    private Activity mContext;

    private String type ;
    /**
     * The cast throws ClassCastException for any Context that is not an Activity; getAD_CSJ uses
     * this Activity for resources and for AppUtil.securitySD.
     */
    public ADUtils(String type, Context context) {
        mContext = (Activity) context;
        this.type = type;

        // The constructor already runs the check, so a caller reading shouldRequestAd() again triggers a
        // second platform fetch while the switches are still unloaded.
        shouldRequestAd();
    }


    /**
     * Field initializers run before the constructor body, so the handler already exists when the
     * constructor's check can lead getPlatform to post to it. The no-argument Handler binds to the
     * looper of the constructing thread, so getAD_CSJ runs on that thread; constructing on a
     * thread without a looper throws.
     */
    Handler handler =  new Handler(){
        //重写这个方法,才能循环接收消息
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled, which getPlatform sends with the platform id string as
            // obj.
            if (msg.what ==1){
                String  sID = (String) msg.obj;
                getAD_CSJ(sID);
            }

        }
    }  ;

    /**
     * 获取 开屏_信息流...的开关
     */
    private void getAD_CSJ(String platformId) {
        // Failure is ignored, so REQUEST_AD_SWITCH stays false and the next shouldRequestAd() call fetches
        // again.
        new UserInfo().getAdvertising(platformId, new UserInfo.Success() {
            @Override
            public void Success(String result, String type) {
                try {
                    // An exception from parsing or from a null bean is caught below, and
                    // REQUEST_AD_SWITCH is still set afterwards, so a malformed reply also counts
                    // as loaded.
                    BeanAd ad = new Gson().fromJson(result, BeanAd.class);
                    //开屏_信息流...的开关
                    if (ad.getCode() == 0 && ad.getData() != null && ad.getData().getPosStatus() != null && ad.getData().getPosStatus().size() > 0) {
                            // Status 0 turns a position's flag on and any other status turns it
                            // off; entries {GMBannerAd, 0} and {GMRewardAd, 2} set GMBannerAd true
                            // and GMRewardAd false and leave the other five flags as they were.
                            List<BeanAd.Data.PosStatus> list = ad.getData().getPosStatus();
                            for (int i = 0; i < list.size(); i++) {
                                // Missing or unlisted keys leave their flags untouched, and a later
                                // duplicate key overwrites an earlier one.
                                switch (String.valueOf(list.get(i).getPositionKey())) {

                                    case "GMSplashAd":
                                        if (list.get(i).getStatus() == 0) {//请求广告
                                            //开屏
                                            Constant.GMSplashAd = true;
                                        } else {
                                            //开屏
                                            Constant.GMSplashAd = false;
                                        }
                                        break;
                                    case "GMInterstitialFullAd":
                                        if (list.get(i).getStatus() == 0) {//请求广告
                                            // 插屏
                                            Constant.GMInterstitialFullAd = true;

                                        } else {
                                            //插屏
                                            Constant.GMInterstitialFullAd = false;
                                        }
                                        break;

                                    case "GMBannerAd":
                                        if (list.get(i).getStatus() == 0) {//请求广告
                                            //banner
                                            Constant.GMBannerAd = true;
                                        } else {
                                            //banner
                                            Constant.GMBannerAd = false;
                                        }
                                        break;
                                    case "GMDrawAd":
                                        if (list.get(i).getStatus() == 0) {//请求广告
                                            //信息流
                                            Constant.GMDrawAd = true;
                                        } else {
                                            //信息流
                                            Constant.GMDrawAd = false;
                                        }
                                        break;
                                    case "GMNativeAd":
                                        if (list.get(i).getStatus() == 0) {//请求广告
                                            //自渲染
                                            Constant.GMNativeAd = true;
                                        } else {
                                            //自渲染
                                            Constant.GMNativeAd = false;
                                        }
                                        break;
                                    case "GMFullVideoAd":
                                        if (list.get(i).getStatus() == 0) {//请求广告
                                            //全屏视
                                            Constant.GMFullVideoAd = true;
                                        } else {
                                            //全屏视
                                            Constant.GMFullVideoAd = false;
                                        }
                                        break;
                                    case "GMRewardAd":
                                        if (list.get(i).getStatus() == 0) {//请求广告
                                            //激励
                                            Constant.GMRewardAd = true;
                                        } else {
                                            //激励
                                            Constant.GMRewardAd = false;
                                        }
                                        break;
                                }
                            }

                            // Checked after the position flags are stored; any non-zero data
                            // status shows the stop notice from R.string.app_stop_info with an
                            // exit-labelled confirm, and the flags just written stay.
                            if (ad.getData().getStatus() != 0) {
                                String sTitle = "温馨提示";
                                String sContent = mContext.getResources().getString(R.string.app_stop_info);
                                String sConfirm = "确定并退出";
                                AppUtil.securitySD(mContext, sTitle, sContent, sConfirm);
                            }

                    } else {
                        // A non-zero code, missing data or an empty position list clears the
                        // master switch, so while it stays false shouldRequestAd() returns false
                        // for every type whatever the position flags hold.
                        Constant.ADVERTISING_CSJ = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Set outside the try so any reply ends the fetching phase; once true,
                // shouldRequestAd() reads flags instead of calling getPlatform.
                Constant.REQUEST_AD_SWITCH = true;
            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }


    /**
     * 获取广告平台，按名称抓取对应平台id
     */
    private void getPlatform() {
        // A failure here is ignored too, leaving REQUEST_AD_SWITCH false so the next check asks
        // for the platform list again.
        new UserInfo().getAdPlatform("", new UserInfo.Success() {
            @Override
            public void Success(String result, String type) {
                try {

                    BeanAdPlatform base = new Gson().fromJson(result, BeanAdPlatform.class);
                    // Entries with an empty name or id are skipped; each matching entry posts its
                    // own message, so two matches start two switch fetches and no match leaves the
                    // switches unloaded.
                    if (base.getData() != null && base.getData().size() > 0) {
                        for (int i =0 ;i<base.getData().size() ;i++){
                            if (!TextUtils.isEmpty(base.getData().get(i).getName())   &&  !TextUtils.isEmpty(base.getData().get(i).getId())){
                                if (base.getData().get(i).getName().equals(Constant.ADVERTISING_CSJ_NAME)){
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.obj =  base.getData().get(i).getId();
                                    handler.sendMessage(msg);
                                }

                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void fail(int code, String msg) {

            }
        });

    }

    /**
     * 条件判断
     * 是否 请求广告
     */
    public boolean shouldRequestAd() {
        boolean result = false;
        // Reset on every check, whichever branch follows.
        Constant.b_isShow = false;
        if (Constant.REQUEST_AD_SWITCH) {
            // tag starts true, so a type outside the seven keys depends only on the master
            // switches: type "Other" with ADVERTISING_CSJ true and FORCE_AD false returns true.
            boolean tag = true;
            switch (type){
                case "GMSplashAd":
                    tag = Constant.GMSplashAd;
                    break;
                case "GMInterstitialFullAd":
                    tag = Constant.GMInterstitialFullAd;
                    break;
                case "GMBannerAd":
                    tag = Constant.GMBannerAd;
                    break;
                case "GMDrawAd":
                    tag = Constant.GMDrawAd;
                    break;
                case "GMNativeAd":
                    tag = Constant.GMNativeAd;
                    break;
                case "GMFullVideoAd":
                    tag = Constant.GMFullVideoAd;
                    break;
                case "GMRewardAd":
                    tag = Constant.GMRewardAd;
                    break;

            }
            //总开关打开、未强制关闭且该广告位开关为true
            if (Constant.ADVERTISING_CSJ &&!Constant.FORCE_AD  && tag) {
                // Worked case: GMBannerAd with ADVERTISING_CSJ true, FORCE_AD false and the
                // GMBannerAd flag false gives false; a true FORCE_AD blocks every type.
                result = true;
            }



        }else {
            // Every such call starts another getPlatform fetch, because nothing records one
            // already in flight.
            getPlatform();
            return false;
        }

        return result;
    }
}
