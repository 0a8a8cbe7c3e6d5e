/*
 * Lists device media from MediaStore in a grid so the user can tick images, shows the ticked ones
 * in a horizontal strip, and passes them to the puzzle screen. When the type extra is present,
 * initData picks the image or video content URI and calls scanImage. scanImage shows a progress
 * dialog, queries the resolver on a worker thread and fills parallel lists of paths, names,
 * durations and PuzzleBean objects, then posts SCAN_OK. mHandler handles SCAN_OK on the main
 * thread, dismisses the dialog, and builds the GridListAdapter. The grid's callback edits
 * puzzleBeans_checked and rebuilds the strip through initRv, while the strip's close button
 * unticks the bean in puzzleBeans. Both sides share the static counter
 * GridListAdapter.check_count_current, which scanImage resets to zero.
 */
package com.yl.camera.camera.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yl.camera.R;
import com.yl.camera.ad.Ad_Screen_Utils;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.camera.adapter.PuzzleAdapter;
import com.yl.camera.camera.bean.PuzzleBean;
import com.yl.camera.camera.view.GridListAdapter;
import com.yl.camera.utils.view.RecyclerViewHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Activity_PhotoScan extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.relativeTitle)
    RelativeLayout relativeTitle;
    @BindView(R.id.main_grid)
    GridView mainGrid;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_addlist)
    RecyclerView rvAddlist;
    @BindView(R.id.ll_bottom_rv)
    LinearLayout llBottomRv;
    @BindView(R.id.iv_puzzle)
    ImageView ivPuzzle;
    @BindView(R.id.feed_container)
    FrameLayout mFeedContainer;
    private PuzzleAdapter mAdapter;
    private GridListAdapter adapter;
    /**
     * Beans the user has ticked, in strip order; recreated on each scan result.
     */
    private List<PuzzleBean> puzzleBeans_checked;
    private Uri mImageOrVideoUri;
    private String type;
    private ProgressDialog mProgressDialog;
    private List<String> name_list;
    private List<String> s_duration_list;
    private List<String> path_list;
    private static final int SCAN_OK = 1;
    private List<PuzzleBean> puzzleBeans;


    @Override
    protected int intiLayout() {
        return R.layout.activity_photo_scan;
    }

    @Override
    protected void initData() {
        new Ad_Screen_Utils().init(this);
        tvTitle.setText("选择图片");
        type = getIntent().getStringExtra("type");
        // The exact value "photo_puzzle" selects images and shows the strip, and any other
        // non-empty value selects videos; with no extra, mImageOrVideoUri stays null.
        if (!TextUtils.isEmpty(type)) {
            tvTitle.setText(type);
            switch (type) {
                case "photo_puzzle":
                    tvTitle.setText("选择照片");
                    mImageOrVideoUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    llBottomRv.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvTitle.setText("选择视频");
                    mImageOrVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
            }
        }
        //获取所有的图片和视频
        scanImage(Activity_PhotoScan.this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Rebuilds the strip adapter from scratch on every call, so the strip always mirrors the
     * current contents of puzzleBeans_checked.
     */
    private void initRv() {
        // Sorts newest first by the parsed date; equal dates keep their order.
        Collections.sort(puzzleBeans_checked, new Comparator<PuzzleBean>() {
            @Override
            public int compare(PuzzleBean o1, PuzzleBean o2) {
                // The date is the DATE_MODIFIED string read during the scan, so a bean with "200"
                // sorts ahead of one with "100".
                Long o1_date = Long.parseLong(o1.get_date());
                Long o2_date = Long.parseLong(o2.get_date());
                return Long.compare(o2_date, o1_date);
            }
        });
        mAdapter = new PuzzleAdapter(R.layout.item_photo_puzzle);
        RecyclerViewHelper.initRecyclerViewH(this, rvAddlist, mAdapter);
        mAdapter.setNewData(puzzleBeans_checked);
        // Tells the adapter there is no further page to load, so no load-more footer keeps
        // waiting.
        mAdapter.loadMoreEnd();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        try {
                            // Acts only while the shared counter is positive, so the decrement
                            // below can never take it under zero.
                            if(GridListAdapter.check_count_current>0){
                                PuzzleBean pb = mAdapter.getData().get(position);
                                // Finds the same bean in the full grid list by equals and writes
                                // it back unticked, so the grid redraws that cell without a tick.
                                int in = puzzleBeans.indexOf(pb);
                                PuzzleBean p = mAdapter.getData().get(position);
                                p.set_check(false);
                                puzzleBeans.set(in,p);
                                Activity_PhotoScan.this.adapter.notifyDataSetChanged();
                                mAdapter.remove(position);
                                mAdapter.notifyItemRemoved(position);
                                mAdapter.notifyItemRangeChanged(position, adapter.getData().size());
                                // Keeps the shared count of ticked items in step with the strip
                                // after a removal.
                                GridListAdapter.check_count_current--;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

        });
    }

    @OnClick({R.id.iv_back, R.id.iv_puzzle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_puzzle:
                try {
                    // Needs at least two ticked images; only this lower bound is checked here,
                    // although the message asks for 2 to 5.
                    if (puzzleBeans_checked != null && puzzleBeans_checked.size() > 1) {
                        Intent intent = new Intent(Activity_PhotoScan.this, Activity_PhotoPuzzle.class);
                        // The list is the ArrayList created in the handler, which is what lets the
                        // cast to Serializable succeed.
                        intent.putExtra("bean", (Serializable) puzzleBeans_checked);
                        startActivity(intent);
                    } else {
                        Toast.makeText(Activity_PhotoScan.this, "请选择2~5张图片", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    //运用handler完成图片查询
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the thread that created the activity, so the lists filled by the worker
            // thread are read only after this message arrives.
            if (msg.what == SCAN_OK) {
                //关闭进度条
                mProgressDialog.dismiss();
                //判断是否为空
                if (path_list != null && path_list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    // The query sorted by DATE_MODIFIED ascending, so reversing puts the newest
                    // first; all four lists are reversed together to keep the same index pointing
                    // at the same item.
                    Collections.reverse(path_list);
                    Collections.reverse(name_list);
                    Collections.reverse(s_duration_list);
                    Collections.reverse(puzzleBeans);
                    puzzleBeans_checked = new ArrayList<>();
                    adapter = new GridListAdapter(Activity_PhotoScan.this, puzzleBeans, mainGrid, new GridListAdapter.NotifyListener() {
                        @Override
                        public void notify(boolean is_check, int position, PuzzleBean bean) {
                            // With is_check true, position 0 adds the bean and any other position
                            // removes it; with is_check false nothing changes, but the strip is
                            // still rebuilt.
                            if (is_check) {
                                if (position == 0) {
                                    puzzleBeans_checked.add(bean);
                                } else {
                                    puzzleBeans_checked.remove(bean);
                                }
                            }
                            initRv();
                        }
                    });
                    mainGrid.setAdapter(adapter);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void scanImage(final Context mContext) {
        // Resets the count shared with GridListAdapter, because the ticked list is replaced when
        // this scan completes.
        GridListAdapter.check_count_current = 0;
        puzzleBeans = new ArrayList<>();
        //显示进度条
        mProgressDialog = ProgressDialog.show(Activity_PhotoScan.this, null, "正在加载...");
        path_list = new ArrayList<>();
        name_list = new ArrayList<>();
        s_duration_list = new ArrayList<>();
        // The query and cursor walk run off the main thread; results reach the UI only through
        // mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ContentResolver mContentResolver = mContext.getContentResolver();
                // A null projection returns every column. DATA and DATE_MODIFIED are media columns
                // common to the image and video tables, so the same reads work for either URI.
                Cursor mCursor = mContentResolver.query(mImageOrVideoUri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED);
                if (mCursor == null) {
                    // Nothing to list: the handler still closes the progress dialog.
                    mHandler.sendEmptyMessage(SCAN_OK);
                    return;
                }
                while (mCursor.moveToNext()) {
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME));
                    // Defaults to "0"; if reading the duration column fails, the exception is
                    // caught and this value is kept.
                    String duration = "0";
                    try {
                        duration = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    File parentFile = new File(path).getParentFile();
                    String folderName = parentFile.getName();
                    // One entry per row goes into each list, so index i refers to the same item in
                    // all four lists and in puzzleBeans.
                    path_list.add(path);
                    name_list.add(name);
                    s_duration_list.add(duration);
                    PuzzleBean puzzleBean = new PuzzleBean();
                    puzzleBean.set_name(name);
                    puzzleBean.set_path(path);
                    puzzleBean.set_check(false);
                    puzzleBean.set_date(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
                    puzzleBeans.add(puzzleBean);
                }
                // The handler reads only the filled lists, never the cursor, so closing it after
                // posting is fine.
                mHandler.sendEmptyMessage(SCAN_OK);
                mCursor.close();
            }
        }).start();
    }
}
