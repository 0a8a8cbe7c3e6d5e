package com.yl.camera.main.fragment;

import android.content.Intent;
import android.view.View;

import com.yl.camera.R;
import com.yl.camera.app.BaseFragment;
import com.yl.camera.app.Constant;
import com.yl.camera.main.Activity_Main;
import com.yl.camera.utils.SpManager;

/**
 * Last guide page: its button marks the guide as seen (read by Activity_Splash) and opens home.
 */
public class Fragment_Guide_Three extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide_three;
    }

    @Override
    protected void initWidget(View root) {
        root.findViewById(R.id.tv_start).setOnClickListener(v -> {
            // commit() writes synchronously, so the flag is stored before the next screen starts.
            // The key must match what Activity_Splash reads.
            SpManager.startWrite(activity, Constant.SP_NAME).putBoolean("no_open_guide", true).commit();
            startActivity(new Intent(activity, Activity_Main.class));
            // Finishing the guide keeps Back from returning to it.
            activity.finish();
        });
    }
}
