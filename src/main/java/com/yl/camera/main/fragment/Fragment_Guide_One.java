/*
 * First guide page. It only supplies its layout resource to BaseFragment.
 */
package com.yl.camera.main.fragment;

import com.yl.camera.R;
import com.yl.camera.app.BaseFragment;

public class Fragment_Guide_One extends BaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_guide_one;
    }
}
