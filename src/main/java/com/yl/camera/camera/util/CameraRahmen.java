/*
 * Builds the camera's frame picker as a horizontal strip of frame thumbnails and keeps one chosen
 * index, which is shared by the row binding and the click handler. A click stores the new index,
 * rebinds every row so that only that row is highlighted, shows or clears the overlay image, and
 * then reports the index through Success. List positions, FRAMES indices and the reported numbers
 * are all the same values.
 */
package com.yl.camera.camera.util;

import android.app.Activity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yl.camera.R;
import com.yl.camera.utils.view.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame strip of the camera's frame mode. Entry 0 is "no frame".
 */
public class CameraRahmen {
    /**
     * Five frames. The table index is the list position and the value passed to Success.
     */
    private static final int[] FRAMES = {R.drawable.camera_rahmen_0, R.drawable.camera_rahmen_1,
            R.drawable.camera_rahmen_2, R.drawable.camera_rahmen_3, R.drawable.camera_rahmen_4};

    public interface Success {
        void Success(int position);
    }

    /**
     * Fills recyclerView with the frames, position marked as chosen. Choosing an entry shows that
     * frame in imageView (nothing for entry 0) and reports its position.
     */
    public static void setRahmen(final Activity activity, final ImageView imageView, RecyclerView recyclerView,
                                 int position, final Success success) {
        // A one-element array, because a captured local must be effectively final, yet convert and
        // the click lambda both need to read and change the chosen index.
        final int[] chosen = {position};
        final BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_camera_rahmen) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                helper.setImageResource(R.id.iv_rahmen, item);
                // Rows are recycled, so rows that are not chosen must have their background
                // cleared to null, or an old highlight would stay.
                helper.itemView.setBackground(helper.getAdapterPosition() == chosen[0]
                        ? ContextCompat.getDrawable(activity, R.drawable.bg_camera_type_selected) : null);
            }
        };
        // The ints are boxed into a list, because the adapter's items are Integer.
        List<Integer> frames = new ArrayList<>();
        for (int frame : FRAMES) {
            frames.add(frame);
        }
        RecyclerViewHelper.initRecyclerViewH(activity, recyclerView, adapter);
        adapter.setNewData(frames);
        adapter.setOnItemClickListener((a, view, clicked) -> {
            // The index is stored before the full rebind, so that convert clears the old highlight
            // and draws the new one.
            chosen[0] = clicked;
            adapter.notifyDataSetChanged();
            // Entry 0 clears the overlay. Any other click, for example 3, shows FRAMES[3].
            if (clicked == 0) {
                imageView.setImageDrawable(null);
            } else {
                imageView.setImageResource(FRAMES[clicked]);
            }
            // Reported for every click, including 0, and only after the image has been updated.
            success.Success(clicked);
        });
    }
}
