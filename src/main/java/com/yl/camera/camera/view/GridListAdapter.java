package com.yl.camera.camera.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yl.camera.R;
import com.yl.camera.camera.bean.PuzzleBean;

import java.util.List;

/**
 * Grid of device images; a tap checks or unchecks one, up to five at a time.
 */
public class GridListAdapter extends BaseAdapter {
    /** Photos checked now; the scan screen resets it and lowers it on removals from its strip. */
    public static int check_count_current;
    /**
     * The limit applies across all instances, because the counter is static.
     */
    private static final int MAX_CHECK = 5;
    private final Context context;
    private final List<PuzzleBean> list;
    private final GridView gridView;
    private final NotifyListener listener;

    public GridListAdapter(Context context, List<PuzzleBean> list, GridView gridView, NotifyListener listener) {
        this.context = context;
        this.list = list;
        this.gridView = gridView;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are stable only while the list does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_photo, parent, false);
        }
        final PuzzleBean bean = list.get(position);
        ImageView ivPhoto = convertView.findViewById(R.id.iv_photo);
        // Square cells: as high as the grid's columns are wide.
        ivPhoto.getLayoutParams().height = gridView.getColumnWidth();
        Glide.with(context).load(bean.get_path()).into(ivPhoto);
        // Set on every bind, because a reused view still shows the last bean's mark.
        convertView.findViewById(R.id.iv_check).setVisibility(bean.is_check() ? View.VISIBLE : View.GONE);
        // A new listener on every bind captures this row's bean, so a reused view acts on the bean
        // it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking is always allowed, even at the limit.
                if (bean.is_check()) {
                    bean.set_check(false);
                    check_count_current--;
                    // Any position but 0 tells the listener to remove the bean.
                    listener.notify(true, 1, bean);
                } else if (check_count_current >= MAX_CHECK) {
                    // At the limit nothing changes, the listener is not told and the grid is not
                    // redrawn.
                    Toast.makeText(context, "最多选择" + MAX_CHECK + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    bean.set_check(true);
                    check_count_current++;
                    // Position 0 tells the listener to add the bean.
                    listener.notify(true, 0, bean);
                }
                // Redraws so the check marks follow the beans.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public interface NotifyListener {
        /**
         * The calls here always pass is_check true. Position 0 means add and any other value means
         * remove.
         */
        void notify(boolean is_check, int position, PuzzleBean bean);
    }
}
