package com.yl.camera.camera.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.camera.R;
import com.yl.camera.camera.bean.TagsBean;

/**
 * Strip of tags; a tap on a tag's image reaches the OnItemChildClickListener.
 */
public class TagsAdapter extends BaseQuickAdapter<TagsBean, BaseViewHolder> {
    /**
     * The layout passed in must contain iv_tag.
     */
    public TagsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsBean item) {
        // getTag_path is used as a drawable resource id, not as a file path.
        helper.setImageResource(R.id.iv_tag, item.getTag_path());
        helper.addOnClickListener(R.id.iv_tag);
    }
}
