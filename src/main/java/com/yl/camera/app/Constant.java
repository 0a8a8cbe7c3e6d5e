/*
 * Global static settings shared across the app: ad switches, the preferences name, the countdown
 * length and SDK identifiers. Many values are computed when the class first loads, from
 * MyApplication's instance, context and resources, so the first access must come after
 * MyApplication.onCreate has set them. MyApplication.onCreate first touches the class through
 * Constant.CHANNEL. The fields are public and non-final, so any code can change a switch at run
 * time.
 */
package com.yl.camera.app;

import android.graphics.Bitmap;

import com.yl.camera.R;
import com.yl.camera.ad.LoopAd;

/**
 * 广告 API
 */
public class Constant {
    //---------------------------------其他-----------------------------------------------------------------------
    public static boolean REQUEST_AD_SWITCH = false;
    public static boolean b_isShow = false;
    //-----------------------------------------------------------------------------------------------------------
    //广告开关资源取反
    public static boolean FORCE_AD = !MyApplication.getInstances().getResources().getBoolean(R.bool.ad_open);
    public static boolean GMFullVideoAd = true;
    public static boolean GMSplashAd = true;        //开屏广告
    public static boolean GMRewardAd = true;
    public static boolean GMInterstitialFullAd = true;      //插屏广告
    public static boolean GMNativeAd = true;        //信息流
    public static boolean GMBannerAd = true;        //Banner广告
    public static boolean GMDrawAd = true;          //draw广告
    public static boolean ADVERTISING_CSJ = true;
    public static String ADVERTISING_CSJ_NAME = "穿山甲";
    //----------------------------------------------------------------------------------------——
    public static Bitmap bitmap = null;
    //基础
    public static String SP_NAME = MyApplication.getContext().getResources().getString(R.string.sp_name);
    /**
     * Foreground countdown in seconds, one per tick of the splash timer: 3 * 60 = 180.
     */
    public static int time_Foreground = 3 * 60;
    public static int FAIL_AND_AGAIN = 401;

    public static boolean APP_DEBUG = false; //调试模式
    //友盟
    public static String CHANNEL = MyApplication.getChannel();  //渠道
    public static String APPID = MyApplication.getInstances().getAppid();
    public static String UMENG_ID = MyApplication.getInstances().getUmId();

    public static String APP_NAME = MyApplication.getContext().getResources().getString(R.string.app_name);
    public static String CSJ_APPID = MyApplication.getInstances().getCsjId();
    /**
     * Each slot string is fetched from a new LoopAd when the class loads and stays fixed unless
     * reassigned.
     */
    public static String CSJ_AD_Splash = new LoopAd().GMSplashAd();
    public static String CSJ_AD_Screen = new LoopAd().GMScreenAd();
    public static String CSJ_AD_Feed_01 = new LoopAd().GMNativeAd(0);
}
