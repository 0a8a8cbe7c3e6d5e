/*
 * Application class that publishes itself and its context through static fields and
 * pre-initializes Umeng analytics on every start. It fully initializes the ad and analytics SDKs
 * only once the stored open_no_first flag shows that the user agreed; otherwise agreeSercurity
 * must be called later. Its ids are read lazily from string resources and cached. The ad
 * configuration list is decrypted from a string resource and parsed from JSON on demand.
 */
package com.yl.camera.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.umeng.commonsdk.UMConfigure;
import com.yl.camera.R;
import com.yl.camera.ad.CacheADManager;
import com.yl.camera.ad.manager.TTAdManagerHolder;
import com.yl.camera.main.bean.AdConfigBean;
import com.yl.camera.utils.SpManager;
import com.yl.camera.utils.aes.AESSecurityUtil;

import java.util.List;

public class MyApplication extends Application {

    public static MyApplication instance;
    public static Context mContext;

    private String appid, umId, csjId;

    private List<AdConfigBean> adList;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and mContext must be set before Constant.CHANNEL below, because loading
        // Constant reads both.
        instance = this;
        mContext = getApplicationContext();
        UMConfigure.preInit(mContext, getUmId(), Constant.CHANNEL);
        SharedPreferences manager = SpManager.startRead(mContext, Constant.SP_NAME);
        boolean safe = manager.getBoolean("open_no_first", false);
        if (safe) {
            agreeSercurity();
        }
        // Runs whether or not the agreement flag is set.
        CacheADManager.init();
    }

    /**
     * 同意用户协议后进行 初始化
     */
    public void agreeSercurity() {
        // Each SDK starts only when its id resource is non-empty.
        if (!TextUtils.isEmpty(getCsjId())) {
            TTAdManagerHolder.init(mContext);            //穿山甲
        }
        if (!TextUtils.isEmpty(getUmId())) {
            UMConfigure.init(this, getUmId(), getChannel(),
                    UMConfigure.DEVICE_TYPE_PHONE, "");       //  统计 友盟id
        }
    }

    public static MyApplication getInstances() {
        return instance;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 获取Channel
     */
    public static String getChannel() {
        Context appContext = mContext;
        String channel = "";
        try {
            PackageManager pm = appContext.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            // A missing UMENG_CHANNEL meta-data entry gives null, which is replaced by "other", as
            // is the result for an unknown package.
            channel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (channel == null) {
                channel = "other";
            }
        } catch (PackageManager.NameNotFoundException e) {
            channel = "other";
        }
        return channel;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public List<AdConfigBean> getAdList() {
        // Parses again whenever the cached list is null or empty, so an empty configuration is
        // decrypted again on each call.
        if (adList == null || adList.size() == 0) {
            adList = JSON.parseArray(AESSecurityUtil.getInstance().decrypt(mContext.getResources().getString(R.string.adList)), AdConfigBean.class);
        }
        return adList;
    }

    public String getAppid() {
        // An empty resource string is read again on every call, since empty counts the same as
        // unset.
        if (TextUtils.isEmpty(appid)) {
            appid = mContext.getResources().getString(R.string.appid);
        }
        return appid;
    }


    public String getCsjId() {
        if (TextUtils.isEmpty(csjId)) {
            csjId = mContext.getResources().getString(R.string.GroMoreAPPID);
        }
        return csjId;
    }

    public String getUmId() {
        if (TextUtils.isEmpty(umId)) {
            umId = mContext.getResources().getString(R.string.umId);
        }
        return umId;
    }
}
