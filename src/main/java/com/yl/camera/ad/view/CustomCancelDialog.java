/*
 * Shows a two-button confirmation dialog that can also carry a text input and, when the native ad
 * position is enabled, a feed ad. The constructors only store texts and one of two listener types,
 * keeping the defaults for empty arguments; the view is built in onCreate through setViews.
 * setViews asks ADUtils about the GMNativeAd position. The answer decides whether the dialog can
 * be cancelled, whether the ad shows and how long the buttons wait before responding. Cancel, and
 * confirm when a listener is set, dismiss the dialog and call Ad_Feed_Utils.cancelTag with the
 * same "custom" tag used to show the ad.
 */
package com.yl.camera.ad.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.yl.camera.R;
import com.yl.camera.ad.Ad_Feed_Utils;
import com.yl.camera.ad.util.ADUtils;
import com.yl.camera.app.Constant;
import com.yl.camera.app.MyApplication;

public class CustomCancelDialog extends Dialog {

    /**
     * Defaults kept when a constructor gets a null or empty text, since TextUtils.isEmpty treats
     * both alike.
     */
    private String s_content = "请确定";
    private String s_confirm = "确定";
    private String s_cancel = "取消";

    private Listener listener;
    private Listener_Input listener_input;

    private LayoutInflater inflater;
    private View contentView;
    private FrameLayout mFeedContainer;
    private Context mContext;
    /**
     * An empty title hides the title view; s_type is set only by the Listener_Input constructor.
     */
    private String s_title="";
    private String s_type ="";

    public CustomCancelDialog(Context context, String sContent, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext= context;
        if (!TextUtils.isEmpty(sContent)) {
            this.s_content = sContent;
        }

        inflater = LayoutInflater.from(context);
    }

    public CustomCancelDialog(Context context, String sTitle, String sContent, String sConfirm, String sCancel, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext= context;
        if (!TextUtils.isEmpty(sContent)) {
            this.s_content = sContent;
        }
        if (!TextUtils.isEmpty(sConfirm)) {
            this.s_confirm = sConfirm;
        }
        if (!TextUtils.isEmpty(sCancel)) {
            this.s_cancel = sCancel;
        }
        if (!TextUtils.isEmpty(sTitle)) {
            this.s_title = sTitle;
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * The only constructor that sets listener_input; listener stays null, so confirm takes the
     * input branch.
     */
    public CustomCancelDialog(Context context,String sType, String sContent,  Listener_Input listener) {
        super(context, R.style.CustomDialog);
        this.listener_input = listener;
        this.mContext= context;
        if (!TextUtils.isEmpty(sContent)) {
            this.s_content = sContent;
        }
        if (!TextUtils.isEmpty(sType)) {
            this.s_type = sType;
        }


        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns false, and zeroes delayMillis as a side effect, only on the one channel it compares
     * against when the content contains "退出"; then no feed ad is shown, though the dialog stays
     * uncancellable if the ad switch was on.
     */
    private boolean isHuaWeiAndBack() {

        String channel = MyApplication.getChannel();
        boolean bool = true;
        if (channel != null && "huawei".equals(channel)) {
            if (this.s_content != null && this.s_content.contains("退出")) {
                this.delayMillis = 0;
                bool = false;
            }
        }
        return bool;
    }

    /**
     * Milliseconds before the buttons get listeners; read when postDelayed runs, after both ad
     * checks may have set it to 0.
     */
    int delayMillis = 1500;

    private void setViews() {
        MobclickAgent.onEvent(mContext, "twice_dialog");//埋点二次提醒框

        contentView = inflater.inflate(R.layout.layout_dialog_custom, null);
        setContentView(contentView);

        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView et_input = contentView.findViewById(R.id.et_input);

        if (TextUtils.isEmpty(s_title)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(s_title);
        }if (TextUtils.isEmpty(s_type)){
            et_input.setVisibility(View.GONE);
        }else {
            // A non-empty type other than "input" leaves et_input with the visibility the layout
            // gives it.
            if ("input".equals(s_type)){
                et_input.setVisibility(View.VISIBLE);
            }
        }

            mFeedContainer = contentView.findViewById(R.id.feed_container);


        tvContent.setText(s_content);
        tvCancel.setText(s_cancel);
        tvConfirm.setText(s_confirm);

        // Full width and content height; the decor padding is cleared so no gap surrounds the
        // content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        View decorView = getWindow().getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        //打开广告开关才会延迟打开,否则不会延迟
        if(!new ADUtils("GMNativeAd",mContext).shouldRequestAd()) {
            // With the native position off the buttons work at once; ADUtils casts mContext, so it
            // must be an Activity.
            delayMillis = 0;
        }else{
            //只有打开了广告开关,点击取消按钮,留在退出界面,取消广告加载
            //点击返回键,不能取消
            this.setCanceledOnTouchOutside(false);
            // With ads on, neither an outside touch nor back closes the dialog; only the buttons
            // do, after the delay.
            this.setCancelable(false);
        }

        // The feed ad goes into feed_container only when this second check passes and
        // isHuaWeiAndBack does not veto it.
        if(new ADUtils("GMNativeAd",mContext).shouldRequestAd()){
            if(isHuaWeiAndBack()){
                mFeedContainer.setVisibility(View.VISIBLE);
                new Ad_Feed_Utils().show_ad(mContext, mFeedContainer, Constant.CSJ_AD_Feed_01,"custom");
            }
        }

        // Bound to the looper of the thread running onCreate, so the listeners are attached there
        // after delayMillis.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Until this runs, taps on either button do nothing, up to 1500 ms when ads are
                // on.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        Ad_Feed_Utils.cancelTag("custom");
                    }
                });

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // listener is called before dismiss, whereas the input path dismisses
                        // first and then passes the trimmed text; with both listeners null a tap
                        // leaves the dialog open.
                        if (listener!=null){
                            listener.callBack();
                            dismiss();
                            Ad_Feed_Utils.cancelTag("custom");
                        }else if (listener_input!=null){
                            dismiss();
                            Ad_Feed_Utils.cancelTag("custom");
                            listener_input.callBack(et_input.getText().toString().trim());
                        }

                    }
                });

            }
        }, delayMillis);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    public interface Listener {
        void callBack();
    }

    public interface Listener_Input {
        void callBack(String s_say);
    }
}
