/*
 * In initData, asks MediaStore once for the DATA path of every external image, sorted by
 * modification time descending. It fills paths with them and backs a GridView with a plain adapter
 * over that list, whose cells load each path with Glide. A tap starts Activity_Photo with the
 * tapped path.
 */
package com.yl.camera.camera.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yl.camera.R;
import com.yl.camera.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures, newest first; the chosen one opens in the photo editor. Home's
 * beautify and frame buttons ("photo" / "photoRahmen" in the "type" extra) and the camera's edit
 * button start it; every type opens the editor the same way.
 */
public class Activity_ImageSacn extends BaseActivity {
    /**
     * Filled once in initData and only read afterwards. Adapter positions index straight into it.
     */
    private final List<String> paths = new ArrayList<>();

    @Override
    protected int intiLayout() {
        return R.layout.activity_image_sacn;
    }

    @Override
    protected void initData() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The projection holds only the DATA column, and DATE_MODIFIED DESC puts the most recently
        // changed file first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // query may return null. Then paths stays empty and the grid shows no cells.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // paths keeps the cursor order, so grid position 0 is the most recently modified
                // image.
                paths.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            }
            cursor.close();
        }

        // Each cell is as tall as a quarter of the screen width, for example 270 px on a 1080 px
        // wide screen.
        final int size = getResources().getDisplayMetrics().widthPixels / 4;
        GridView grid = findViewById(R.id.gv_image);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell arrives as convertView and keeps its setup. Only new cells get
                // the layout params, the centre crop and the grey background shown while loading.
                ImageView iv = (ImageView) convertView;
                if (iv == null) {
                    iv = new ImageView(Activity_ImageSacn.this);
                    iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setBackgroundColor(0xFFEEEEEE);
                }
                // Every bind asks Glide again. Glide replaces any load still pending on that
                // recycled view, so a cell shows only its current path.
                Glide.with(Activity_ImageSacn.this).load(paths.get(position)).into(iv);
                return iv;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The editor's "photo" type decodes the file at "photos".
                Intent intent = new Intent(Activity_ImageSacn.this, Activity_Photo.class);
                intent.putExtra("type", "photo");
                // The path comes from the same list the adapter shows, so the tapped position and
                // the opened file agree.
                intent.putExtra("photos", paths.get(position));
                startActivity(intent);
            }
        });
    }
}
