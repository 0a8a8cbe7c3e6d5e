package com.yl.camera.camera.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.camera.R;
import com.yl.camera.camera.bean.PuzzleBean;

/**
 * Strip of the photos chosen for the puzzle; each shows its thumbnail and a close button.
 */
public class PuzzleAdapter extends BaseQuickAdapter<PuzzleBean, BaseViewHolder> {
    public PuzzleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PuzzleBean item) {
        // Glide loads asynchronously and ties the request to this item view, so a recycled row
        // gets the new photo.
        Glide.with(helper.itemView).load(item.get_path()).into(helper.<ImageView>getView(R.id.iv_photo));
        // Only the close button reports child clicks; the OnItemChildClickListener receives this
        // item's position.
        helper.addOnClickListener(R.id.iv_close);
    }
}
