/*
 * Shows a channel-specific splash image, then on the first run asks the user to accept the terms
 * in a dialog before going on; later runs skip the dialog. Going on means starting a once-a-second
 * timer that watches foreground and background time, and requesting ad configuration from the
 * server. The reply sets the static ad-position switches in Constant and then leads to a splash
 * ad, a fixed wait, or a stop notice. The ad and waiting paths, and any failed or malformed reply,
 * reach toGuideOrMain after a delay, which opens the guide or the main screen and finishes this
 * activity. Handler messages, runOnUiThread and main-thread Handler posts keep view and navigation
 * work on the main thread.
 */
package com.yl.camera.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.yl.camera.R;
import com.yl.camera.ad.Ad_Splash_Utils;
import com.yl.camera.ad.activity.AdSplashActivity;
import com.yl.camera.ad.inter.UserInfo;
import com.yl.camera.ad.inter.bean.BeanAd;
import com.yl.camera.ad.manager.TTAdManagerHolder;
import com.yl.camera.ad.util.ADUtils;
import com.yl.camera.app.Constant;
import com.yl.camera.app.MyApplication;
import com.yl.camera.main.mine.Activity_WebView;
import com.yl.camera.mine.Activity_Teamwork;
import com.yl.camera.utils.AppUtil;
import com.yl.camera.utils.LogK;
import com.yl.camera.utils.SpManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Activity_Splash extends Activity {
    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    /**
     * Kept so onDestroy can release the splash ad; stays null when no ad was started.
     */
    Ad_Splash_Utils mAdSplashManager;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_splash);
        // Binding must follow setContentView so ivSplash and mSplashContainer exist; the fields
        // are package-private so Activity_Splash_ViewBinding can assign them directly.
        ButterKnife.bind(this);
        String skinName = "a_" + Constant.CHANNEL + "_kaipin";
        // getIdentifier returns 0 when no drawable has this name, and setBackgroundResource(0)
        // then leaves the image without a background instead of failing.
        int skinId = getResources().getIdentifier(skinName, "drawable", getPackageName());
        ivSplash.setBackgroundResource(skinId);
        run_start();
    }

    /**
     * Created when the activity is constructed on the main thread, so messages are handled there.
     * what 1 requests ad configuration with the message's string as the screen argument, what 2
     * starts the timer, and other values are ignored. The log line casts obj to String, so a
     * message carrying a non-String obj throws a ClassCastException.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogK.e("msg.what=" + msg.what + " (String) msg.obj=" + (String) msg.obj);
            switch (msg.what) {
                case 1:
                    getAD_CSJ((String) msg.obj);
                    break;
                case 2:
                    startTimerTask();
                    break;
                default:
                    break;
            }
        }
    };

    private void run_start() {
        SharedPreferences sp = SpManager.startRead(this, Constant.SP_NAME);
        // The false default means a fresh install, or cleared app data, shows the terms dialog.
        boolean open_no_first = sp.getBoolean("open_no_first", false);
        // The choice runs 100 ms later on the main thread; the flag is read once, before the
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (open_no_first) {
                    startLaunch();
                } else {
                    startSecurity();
                }
            }
        }, 100);

    }

    private void startSecurity() {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        // Neither back nor an outside tap closes the dialog, so the user must pick agree or
        // disagree.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = View.inflate(this, R.layout.dialog_activity_sercurity, null);
        TextView tvSercurity = view.findViewById(R.id.tv_sercurity);
        TextView tvAgree = view.findViewById(R.id.tv_agree);
        TextView tvDisagree = view.findViewById(R.id.tv_disagree);


        SpannableStringBuilder style = new SpannableStringBuilder(tvSercurity.getText());
        // Offsets are character positions in the layout's text: [55,61) and [62,68) get both the
        // color and a click span. setSpan throws if the text is shorter than 68 characters, so any
        // edit to that string must keep these ranges in place.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), 55, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), 62, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the spans are
        // drawn but do not react.
        tvSercurity.setMovementMethod(LinkMovementMethod.getInstance());
        style.setSpan(new TextClick(), 55, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextClick2(), 62, 68, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSercurity.setText(style);
        // A fully transparent highlight stops the tapped range from flashing a selection color.
        tvSercurity.setHighlightColor(Color.parseColor("#00ffffff"));

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Nothing is written before finishing, so the next launch shows the dialog again.
                finish();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstances().agreeSercurity();
                dialog.dismiss();
                // commit writes synchronously and returns after the flag is stored, before
                // startLaunch continues.
                SharedPreferences.Editor editor = SpManager.startWrite(Activity_Splash.this, Constant.SP_NAME);
                editor.putBoolean("open_no_first", true);
                editor.commit();
                MobclickAgent.onEvent(Activity_Splash.this, "agree_security");
                startLaunch();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Opens Activity_Teamwork for the first linked range; updateDrawState only sets the color and
     * skips super, so the usual ClickableSpan underline is not drawn.
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Activity_Splash.this, Activity_Teamwork.class);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }

    /**
     * 隐私政策点击事件
     */
    private class TextClick2 extends ClickableSpan {

        /**
         * The extras tell Activity_WebView to load an asset page and which title to show; the keys
         * must match what that activity reads.
         */
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Activity_Splash.this, Activity_WebView.class);
            intent.putExtra("type", "assets");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }

    /**
     * sendMessage only queues what 2, and this runs on the main thread, so the configuration
     * request with screen argument "1" is issued before the timer starts.
     */
    private void startLaunch() {
        Message msg = Message.obtain();
        msg.what = 2;
        handler.sendMessage(msg);
        getAD_CSJ("1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the container's children detaches the ad views before the ad manager's own
        // cleanup.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        if (mAdSplashManager != null) {
            mAdSplashManager.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the user cannot leave the splash while the request or ad is
        // pending.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posting through runOnUiThread first makes the new Handler bind to the main Looper whichever
     * thread calls this; D_time is in milliseconds.
     */
    private void toMainDelayed(final long D_time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toGuideOrMain();
                    }
                }, D_time);
            }
        });
    }

    private void toAD() {
        // The listener supplies the wait in milliseconds before leaving; holding the manager in
        // mAdSplashManager lets onDestroy release it.
        mAdSplashManager = new Ad_Splash_Utils(this, mSplashContainer, new Ad_Splash_Utils.Listener() {
            @Override
            public void success(long D_time) {
                MobclickAgent.onEvent(Activity_Splash.this, "splash_ad_finish");
                toMainDelayed(D_time);
            }
        });
    }

    //定时检查前后台状态，决定是否展示开屏广告
    private void startTimerTask() {
        // task doubles as a started flag, so repeated what 2 messages schedule only one timer.
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // time_Foreground counts down by one per tick while the app is in the
                            // foreground, from 180 after a reset, and stops at 0. On a background
                            // tick an ad activity may start only if the count is between 0 and
                            // 152, meaning at least 28 foreground ticks since the last reset, and
                            // only while b_isShow is false; nothing in this file sets it back. The
                            // count then resets to 180. Example: going to the background after 10
                            // ticks leaves 170, so no ad, and the count restarts at 180.
                            if (AppUtil.isRunningForeground(Activity_Splash.this)) {
                                if (Constant.time_Foreground <= 180 && Constant.time_Foreground > 0) {
                                    Constant.time_Foreground--;
                                }

                            } else {
                                if (Constant.time_Foreground >= 0 && Constant.time_Foreground <= 152) {
                                    if (!Constant.b_isShow) {
                                        Constant.b_isShow = true;
                                        // b_isShow is set before shouldRequestAd is checked, so a
                                        // refusal here still uses up the chance.
                                        ADUtils adUtils = new ADUtils("GMSplashAd", Activity_Splash.this);
                                        if (adUtils.shouldRequestAd()) {
                                            Intent intent = new Intent(Activity_Splash.this, AdSplashActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                                Constant.time_Foreground = 180;
                            }
                        }
                    });
                }
            };
            Timer mBackTimer = new Timer();
            // Runs at once, then every time seconds (time is 1, so every 1000 ms); TimerTask runs
            // on the Timer's own thread, hence runOnUiThread.
            mBackTimer.schedule(task, 0, time * 1000);
        }
    }

    private void toGuideOrMain() {
        SharedPreferences sp = SpManager.startRead(MyApplication.getContext(), Constant.SP_NAME);
        // This file only reads no_open_guide; while it is false each start goes to Activity_Guide,
        // and finish in both branches removes the splash from the back stack.
        boolean no_open_guide = sp.getBoolean("no_open_guide", false);
        if (!no_open_guide) {
            MobclickAgent.onEvent(this, "into_guide");
            startActivity(new Intent(Activity_Splash.this, Activity_Guide.class));
            finish();
        } else {
            MobclickAgent.onEvent(this, "into_home");
            startActivity(new Intent(Activity_Splash.this, Activity_Main.class));
            finish();
        }
    }

    private void getAD_CSJ(String showScreen) {
        UserInfo info = new UserInfo();
        info.getAdvertising(showScreen, new UserInfo.Success() {
            @Override
            public void Success(final String data, String message) {
                // The try covers parsing and posting only; the runnable runs later on the main
                // thread, so exceptions thrown inside it are not caught here. A parse exception
                // sends the user on after 1000 ms, like a failed request.
                try {
                    Gson gson = new Gson();
                    final BeanAd mData = gson.fromJson(data, BeanAd.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Set for every parsed reply, good or bad, before the checks below.
                            Constant.REQUEST_AD_SWITCH = true;
                            // A single status check runs per ad position; status 0 means on and
                            // any other value means off. Unknown or missing position keys are
                            // ignored. An empty reply parses to null and counts as a bad one.
                            if (mData != null && mData.getCode() == 0 && mData.getData() != null && mData.getData().getPosStatus() != null &&
                                    mData.getData().getPosStatus().size() > 0) {

                                List<BeanAd.Data.PosStatus> posStatusList = mData.getData().getPosStatus();
                                // If a key appears more than once the last entry wins, since each
                                // case overwrites its flag.
                                for (int i = 0; i < posStatusList.size(); i++) {
                                    switch (String.valueOf(posStatusList.get(i).getPositionKey())) {
                                        case "GMSplashAd":
                                            if (posStatusList.get(i).getStatus() == 0) {
                                                Constant.GMSplashAd = true;
                                            } else {
                                                Constant.GMSplashAd = false;
                                            }
                                            break;
                                        case "GMNativeAd":
                                            if (posStatusList.get(i).getStatus() == 0) {
                                                Constant.GMNativeAd = true;
                                            } else {
                                                Constant.GMNativeAd = false;
                                            }
                                            break;
                                        case "GMFullVideoAd":
                                            if (posStatusList.get(i).getStatus() == 0) {
                                                Constant.GMFullVideoAd = true;
                                            } else {
                                                Constant.GMFullVideoAd = false;
                                            }
                                            break;
                                        case "GMInterstitialFullAd":
                                            if (posStatusList.get(i).getStatus() == 0) {
                                                Constant.GMInterstitialFullAd = true;
                                            } else {
                                                Constant.GMInterstitialFullAd = false;
                                            }
                                            break;
                                        case "GMRewardAd":
                                            if (posStatusList.get(i).getStatus() == 0) {
                                                Constant.GMRewardAd = true;
                                            } else {
                                                Constant.GMRewardAd = false;
                                            }
                                            break;
                                        case "GMDrawAd":
                                            if (posStatusList.get(i).getStatus() == 0) {
                                                Constant.GMDrawAd = true;
                                            } else {
                                                Constant.GMDrawAd = false;
                                            }
                                            break;
                                        case "GMBannerAd":
                                            if (posStatusList.get(i).getStatus() == 0) {
                                                Constant.GMBannerAd = true;
                                            } else {
                                                Constant.GMBannerAd = false;
                                            }
                                            break;
                                    }
                                }
                                // Any data status other than 0 shows the stop notice, and this
                                // method starts no navigation on that path.
                                if (mData.getData().getStatus() == 0) {
                                    // ad_open comes from resources; when false the splash waits
                                    // 1500 ms and goes on without an ad. When true, navigation
                                    // waits on the ad SDK init callback: success shows the splash
                                    // ad, error waits 500 ms.
                                    if (getResources().getBoolean(R.bool.ad_open)) {
                                        TTAdManagerHolder.setInitCallBack(new TTAdManagerHolder.InitCallBack() {
                                            @Override
                                            public void success() {
                                                toAD();
                                            }

                                            @Override
                                            public void error() {
                                                toMainDelayed(500);
                                            }
                                        });
                                    } else {
                                        toMainDelayed(1500);
                                    }

                                } else {
                                    String securityInfo = getResources().getString(R.string.app_stop_info);
                                    AppUtil.securitySD(Activity_Splash.this, "温馨提示", securityInfo, "确定并退出");
                                }
                            } else {
                                // ADVERTISING_CSJ is cleared only here, for a null reply, a
                                // non-zero code, missing data or an empty position list.
                                Constant.ADVERTISING_CSJ = false;
                                // 2 * 500 is 1000 ms, the same delay the catch and fail paths use.
                                toMainAfterFailure(2 * 500);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    toMainAfterFailure(2 * 500);
                }

            }

            @Override
            public void fail(int code, String msg) {
                // A failed request updates no flags, not even REQUEST_AD_SWITCH, so the Constant
                // switches keep their earlier values.
                toMainAfterFailure(2 * 500);
            }
        });

    }

    /**
     * Works like toMainDelayed: posts to the main thread, then waits D_time ms before
     * toGuideOrMain.
     */
    private void toMainAfterFailure(final long D_time) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toGuideOrMain();
                    }
                }, D_time);
            }
        });
    }

    /**
     * Non-null once startTimerTask has scheduled it; time is the timer period in seconds.
     */
    TimerTask task = null;
    long time = 1;
}
