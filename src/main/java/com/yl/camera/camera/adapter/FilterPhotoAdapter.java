/*
 * Binds each FilterBean to a row inflated from the layout id given at construction, showing its
 * drawable in iv_filter.
 */
package com.yl.camera.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.camera.R;
import com.yl.camera.camera.bean.FilterBean;

/**
 * The photo editor's filter strip: one thumbnail per filter.
 */
public class FilterPhotoAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public FilterPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        // The value from getFilter_path is passed on as a drawable resource id.
        helper.setImageResource(R.id.iv_filter, item.getFilter_path());
    }
}
