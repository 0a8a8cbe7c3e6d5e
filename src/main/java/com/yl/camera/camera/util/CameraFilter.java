/*
 * Builds the sticker-tag strip and links it to a StickerView, so that taps in the strip add or
 * remove stickers. setTags first gives the StickerView its corner icons, then turns each entry of
 * a fixed drawable table into a TagsBean and hands the list to a TagsAdapter in a horizontal
 * RecyclerView. Each bean's check flag is the only state the strip keeps, and the click handler
 * reads and then flips it. Nothing here keeps a link from a tag to the sticker it added.
 */
package com.yl.camera.camera.util;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yl.camera.R;
import com.yl.camera.camera.adapter.TagsAdapter;
import com.yl.camera.camera.bean.TagsBean;
import com.yl.camera.utils.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tag (sticker) strip shared by the camera and the photo editor.
 */
public class CameraFilter {
    /**
     * Twelve tag drawables. Index i becomes the tag named type + i, so for type "photo" the names
     * run from "photo0" to "photo11".
     */
    private static final int[] TAGS = {R.mipmap.image_tag_101, R.mipmap.image_tag_102, R.mipmap.image_tag_103,
            R.mipmap.image_tag_104, R.mipmap.image_tag_105, R.mipmap.image_tag_106, R.mipmap.image_tag_107,
            R.mipmap.image_tag_108, R.mipmap.image_tag_109, R.mipmap.image_tag_110, R.mipmap.image_tag_111,
            R.mipmap.image_tag_112};

    /**
     * Gives stickerView its delete and zoom icons and fills recyclerView with the tags. Each tag
     * toggles: the first tap adds it as a sticker, the next removes the current sticker. type names
     * the calling screen ("camera" or "photo") in the tag names.
     */
    public static void setTags(final Activity activity, final StickerView stickerView, RecyclerView recyclerView, String type) {
        // The delete icon sits at the sticker's top-left corner and the zoom icon at its
        // bottom-right. Both are built from the activity's drawables on every call.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(activity,
                R.drawable.sticker_ic_close_white_18dp), BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(activity,
                R.drawable.sticker_ic_scale_white_18dp), BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        // Replaces whatever icons the view had, so calling setTags again on the same view leaves
        // just these two.
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));

        List<TagsBean> tagsBeans = new ArrayList<>();
        // One bean per table entry. check keeps its default of false, so every tag starts out
        // unadded.
        for (int i = 0; i < TAGS.length; i++) {
            TagsBean bean = new TagsBean();
            bean.setTag_name(type + i);
            bean.setTag_path(TAGS[i]);
            tagsBeans.add(bean);
        }
        final TagsAdapter adapter = new TagsAdapter(R.layout.item_photo_tags);
        // The adapter is attached through the horizontal helper before any data arrives, and
        // setNewData then fills it.
        RecyclerViewHelper.initRecyclerViewH(activity, recyclerView, adapter);
        adapter.setNewData(tagsBeans);
        // Reacts to clicks on a row's child views, not to clicks on the row as a whole.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Reads the adapter's own list, so position indexes the same beans that were
                // passed to setNewData.
                TagsBean bean = adapter.getData().get(position);
                if (!bean.isCheck()) {
                    stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(activity, bean.getTag_path())));
                } else {
                    // No sticker reference is kept per bean, so the removal goes by whichever
                    // sticker the view currently holds.
                    stickerView.removeCurrentSticker();
                }
                // The flag is flipped after the branch, so the branch saw the state before this
                // tap. For example, false means add, and the flag then becomes true.
                bean.setCheck(!bean.isCheck());
            }
        });
    }
}
