/*
 * Acts as the home screen, sending each button tap to a feature screen. onClick turns a tap into a
 * permission request with its own code, and onPermissionsResult maps that code to the screen to
 * open. Code 1001 opens Activity_Camera and 1003 opens Activity_PhotoScan, while 1002 and 1004
 * both open Activity_ImageSacn with different type extras. The settings button opens
 * Activity_Setting directly, and Back shows an exit confirmation instead of closing.
 */
package com.yl.camera.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.camera.R;
import com.yl.camera.ad.view.CustomCancelDialog;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.camera.activity.Activity_ImageSacn;
import com.yl.camera.camera.activity.Activity_PhotoScan;
import com.yl.camera.main.mine.Activity_Setting;

public class Activity_Main extends BaseActivity {
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_puzzle)
    ImageView ivPuzzle;
    @BindView(R.id.iv_rahmen)
    ImageView ivRahmen;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.iv_beautify)
    ImageView ivBeautify;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_beauty_camera)
    ImageView ivBeautyCamera;

    public static int REQUEST_CODE =1;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.iv_beautify,R.id.iv_beauty_camera,R.id.iv_puzzle,R.id.iv_camera,R.id.iv_rahmen,R.id.iv_mine})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_beauty_camera:
            case R.id.iv_camera:
                // Both camera buttons use 1001 and so end at the same screen; only this request
                // asks for the camera permission besides storage.
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1001, true);
                break;
            case R.id.iv_puzzle:
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003, true);
                break;
            case R.id.iv_rahmen:
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1004, true);
                break;
            case R.id.iv_mine:
                // Settings is the one destination opened with no permission request.
                startActivity(new Intent(Activity_Main.this, Activity_Setting.class));
                break;
            case R.id.iv_beautify:
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002, true);
                break;
        }
    }

    @Override
    protected void onPermissionsResult(int requestCode) {
        switch (requestCode){
            case 1001:
                toCamera();
                break;
            case 1002:
                toBeautify("photo");
                break;
            case 1003:
                toPuzzle();
                break;
            case 1004:
                toBeautify("photoRahmen");
                break;
        }
    }

    /**
     * 跳转拍摄
     */
    private void toCamera() {
        Intent intent =new Intent(Activity_Main.this,Activity_Camera.class);
        startActivity(intent);
    }

    /**
     * 跳转拼图
     */
    private void toPuzzle() {
        Intent intent =new Intent(Activity_Main.this,Activity_PhotoScan.class);
        // The "type" key is shared with toBeautify; here it carries "photo_puzzle" to
        // Activity_PhotoScan.
        intent.putExtra("type","photo_puzzle");
        startActivity(intent);
    }

    /**
     * 跳转美化
     */
    private void toBeautify(String type) {
        // One scan screen serves two features, told apart only by the type string: "photo" for
        // 1002 and "photoRahmen" for 1004.
        Intent intent=new Intent(Activity_Main.this,Activity_ImageSacn.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回键弹出确认退出对话框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CustomCancelDialog exit = new CustomCancelDialog(this, "确认退出？", new CustomCancelDialog.Listener() {
                @Override
                public void callBack() {
                    finish();
                }
            });
            // Outside taps and Back do not dismiss the dialog; the activity finishes only when
            // callBack runs, and returning true keeps the default Back handling from closing it
            // first.
            exit.setCanceledOnTouchOutside(false);
            exit.setCancelable(false);
            exit.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
