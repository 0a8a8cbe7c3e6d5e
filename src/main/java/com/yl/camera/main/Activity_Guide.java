/*
 * Shows a three-page swipeable guide and guards leaving it with a confirmation dialog. initView
 * fills the ViewPager with the three guide fragments through TabFragmentPagerAdapter and opens on
 * the first; a page listener is attached but does nothing. onKeyDown takes over the Back key so
 * the screen closes only through the dialog.
 */
package com.yl.camera.main;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.yl.camera.R;
import com.yl.camera.ad.view.CustomCancelDialog;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.main.adapter.TabFragmentPagerAdapter;
import com.yl.camera.main.fragment.Fragment_Guide_One;
import com.yl.camera.main.fragment.Fragment_Guide_Three;
import com.yl.camera.main.fragment.Fragment_Guide_Two;

import java.util.ArrayList;
import java.util.List;

public class Activity_Guide extends BaseActivity {
    private ViewPager mViewPager;
    /**
     * All three callbacks are empty, so paging has no effect beyond the ViewPager's own scrolling.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mViewPager = findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        // List order is page order: position 0 shows Fragment_Guide_One and position 2 shows
        // Fragment_Guide_Three.
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new Fragment_Guide_One());
        fragments.add(new Fragment_Guide_Two());
        fragments.add(new Fragment_Guide_Three());
        TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(
                getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_guide;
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
            // Outside taps and the Back key do not dismiss the dialog, and the screen finishes
            // only when callBack runs.
            exit.setCanceledOnTouchOutside(false);
            exit.setCancelable(false);
            exit.show();
            // Returning true consumes Back so the default handling does not close the screen;
            // other keys go to the base handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
