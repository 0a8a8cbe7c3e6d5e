/*
 * Drives a filtered camera screen: a GLCameraView shows the preview, a horizontal filter list
 * switches its filter, ratio buttons resize the preview container, and frame and tag panels
 * overlay extra views. initData builds the filter list at once and, after a 100 ms delay, measures
 * the preview to fill the paired size lists. setRatio, the frame size bar and the frame panel all
 * index into those lists. One onClick handler switches the bottom panels by visibility and routes
 * every shutter button to take. take merges the sticker layer with the captured frame and hands it
 * to Activity_Photo through a static field.
 */
package com.yl.camera.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrinor.glcamera.interfaces.FilteredBitmapCallback;
import com.ralrinor.glcamera.utils.FilterFactory;
import com.ralrinor.glcamera.views.GLCameraView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yl.camera.R;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.app.Constant;
import com.yl.camera.camera.activity.Activity_ImageSacn;
import com.yl.camera.camera.activity.Activity_Photo;
import com.yl.camera.camera.adapter.FilterAdapter;
import com.yl.camera.camera.bean.FilterInfo;
import com.yl.camera.camera.listener.SelectedListener;
import com.yl.camera.camera.util.CameraFilter;
import com.yl.camera.camera.util.CameraRahmen;
import com.yl.camera.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class Activity_Camera extends BaseActivity {
    @BindView(R.id.glcamera)
    GLCameraView mCameraView;
    @BindView(R.id.iv_camera_close)
    ImageView ivCameraClose;
    @BindView(R.id.iv_camera_reversal)
    ImageView ivCameraReversal;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_classic)
    TextView tvClassic;
    @BindView(R.id.iv_camera_ps)
    ImageView ivCameraPs;
    @BindView(R.id.iv_camera_take)
    ImageView ivCameraTake;
    @BindView(R.id.iv_camera_ratio)
    ImageView ivCameraRatio;
    @BindView(R.id.iv_camera_filter)
    ImageView ivCameraFilter;
    @BindView(R.id.iv_camera_rahmen)
    ImageView ivCameraRahmen;
    @BindView(R.id.iv_camera_function)
    ImageView ivCameraFunction;
    @BindView(R.id.iv_camera_tags)
    ImageView ivCameraTags;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;

    @BindView(R.id.iv_ratio_3_4)
    ImageView ivRatio34;
    @BindView(R.id.iv_ratio_1_1)
    ImageView ivRatio11;
    @BindView(R.id.iv_ratio_9_16)
    ImageView ivRatio916;
    @BindView(R.id.iv_ratio_1)
    ImageView ivRatio1;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.iv_back_to_function)
    ImageView ivBackToFunction;

    private FilterAdapter adapter;
    /**
     * Parallel to filters: the entry at each index is the thumbnail and label for the filter type
     * at the same index, so both lists must gain items in the same order.
     */
    private List<FilterInfo> infos = new ArrayList<>();

    List<FilterFactory.FilterType> filters = new ArrayList<>();

    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_ratio)
    LinearLayout llRatio;
    @BindView(R.id.ll_rahmen)
    LinearLayout llRahmen;
    @BindView(R.id.ll_tags)
    LinearLayout llTags;

    int i_position = 0;

    int screen_width = 0;
    int screen_height = 0;

    /**
     * measured fills each list with four entries: index 0 for 3:4, 1 for 1:1, 2 for 9:16 and 3 for
     * the full measured view. screenWidth and screenHeight are always read as a pair at the same
     * index.
     */
    List<Integer> screenWidth = new ArrayList<Integer>();
    List<Integer> screenHeight = new ArrayList<Integer>();

    int camera_type = 1;

    /**
     * Tracks which of the two mode labels is highlighted; it starts true, so addFilters preselects
     * the Beauty entry, and onClick uses it to ignore a tap on the mode already active.
     */
    boolean classic = true;
    /**
     * Mirrors whether the ratio panel is shown; setRatio clears it together with hiding the panel.
     */
    boolean ratio = false;

    @BindView(R.id.iv_rahmen_back_to_function)
    ImageView ivRahmenBackToFunction;
    @BindView(R.id.iv_rahmen_camera)
    ImageView ivRahmenCamera;
    @BindView(R.id.rv_bottom_rahmen)
    RecyclerView rvBottomRahmen;
    @BindView(R.id.seekBar_frame)
    SeekBar seekBarFrame;
    @BindView(R.id.tv_frame_right)
    TextView tvFrameRight;
    @BindView(R.id.mPhotoView)
    ImageView mPhotoView;

    /**
     * Holds the frame chosen in the frame panel, written by the CameraRahmen callback; while it is
     * non-zero the ratio button only shows a toast.
     */
    private int rahmen_position = 0;

    @BindView(R.id.rv_bottom_tags)
    RecyclerView rvBottomTags;
    @BindView(R.id.mStickerView)
    StickerView mStickerView;
    @BindView(R.id.iv_tags_back_to_function)
    ImageView ivTagsBackToFunction;
    @BindView(R.id.iv_tag_camera)
    ImageView ivTagCamera;

    private Bitmap frame_bitmap;

    /**
     * Fills filters and infos in matching order, attaches the adapter, and maps a selected adapter
     * position straight to filters.get(position), so a position past the end of filters would
     * throw IndexOutOfBoundsException.
     */
    private void addFilters() {
        filters.add(FilterFactory.FilterType.Original);
        filters.add(FilterFactory.FilterType.Beauty);
        filters.add(FilterFactory.FilterType.Healthy);
        filters.add(FilterFactory.FilterType.Sakura);
        filters.add(FilterFactory.FilterType.Sunrise);
        filters.add(FilterFactory.FilterType.Calm);
        filters.add(FilterFactory.FilterType.Amaro);
        filters.add(FilterFactory.FilterType.WhiteCat);
        filters.add(FilterFactory.FilterType.Romance);
        filters.add(FilterFactory.FilterType.Sunset);
        filters.add(FilterFactory.FilterType.Latte);
        filters.add(FilterFactory.FilterType.Warm);
        filters.add(FilterFactory.FilterType.Antique);
        filters.add(FilterFactory.FilterType.Cool);
        filters.add(FilterFactory.FilterType.Brannan);

        infos.add(new FilterInfo(R.mipmap.image_filter_01_original, "Original"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_beauty, "Beauty"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_purple, "Healthy"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_old, "Sakura"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_red, "Sunrise"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_pure, "Calm"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_mist, "Amaro"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_real, "WhiteCat"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_dark, "Romance"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_lens, "Sunset"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_bright, "Latte"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_b_and_w, "Warm"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_soaked, "Antique"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_sketch, "Cool"));
        infos.add(new FilterInfo(R.mipmap.image_filter_01_relief, "Brannan"));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        adapter = new FilterAdapter(this, infos);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);

        adapter.setFilterSeletedListener(new SelectedListener() {
            @Override
            public void onFilterSelected(int position) {
                mCameraView.updateFilter(filters.get(position));
            }
        });
        // The initial mode is classic, so the second entry, Beauty, is marked as the starting
        // selection.
        if (classic) {
            adapter.setPosition(1);
        }
    }

    private void initRahmen() {
        // The shrink per seek bar step is 1.5% of the 1:1 width, truncated to int: a 1080 px
        // square gives 1080 * 0.15 / 10 = 16.2, so 16 px per step. This reads index 1, so it must
        // run after measured has filled the lists.
        int shrinkStep = (int) (screenWidth.get(1) * 0.15f / 10);
        seekBarFrame.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both sides lose the same amount, so the square stays square: progress 10 with a
                // 16 px step turns 1080 x 1080 into 920 x 920.
                int value = shrinkStep * progress;
                ViewGroup.LayoutParams layoutParams = mCameraView.getLayoutParams();
                mCameraView.getLayoutParams().width = screenWidth.get(1) - value;
                mCameraView.getLayoutParams().height = screenHeight.get(1) - value;
                // layoutParams is the same object that was just edited; passing it back to
                // setLayoutParams makes the view lay itself out again at the new size.
                mCameraView.setLayoutParams(layoutParams);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Runs from the delayed task in initData, because measured sizes read before the first layout
     * pass are 0. For each ratio it keeps the largest box that fits the view: for 1080 x 1920, 3:4
     * needs 1080 / 3 * 4 = 1440 <= 1920, giving 1080 x 1440; for a 1080 x 1200 view, height wins
     * and width becomes 1200 / 4 * 3 = 900.
     */
    private void measured() {
        screen_width = mCameraView.getMeasuredWidth();
        screen_height = mCameraView.getMeasuredHeight();

        if ((screen_width * 1.0f / 3 * 4) <= screen_height) {
            screenWidth.add(screen_width);

            screenHeight.add((int) (screen_width * 1.0f / 3 * 4));
        } else {
            screenHeight.add(screen_height);

            screenWidth.add((int) (screen_height * 1.0f / 4 * 3));
        }

        // The square's side is the shorter of the two measured sides.
        if (screen_width <= screen_height) {
            screenWidth.add(screen_width);

            screenHeight.add(screen_width);
        } else {
            screenWidth.add(screen_height);

            screenHeight.add(screen_height);
        }

        // For a 1080 x 1920 view the 9:16 box is 1080 x 1920 itself, the same as the full-view
        // entry added next.
        if ((screen_width * 1.0f / 9 * 16) <= screen_height) {
            screenWidth.add(screen_width);

            screenHeight.add((int) (screen_width * 1.0f / 9 * 16));
        } else {
            screenHeight.add(screen_height);

            screenWidth.add((int) (screen_height * 1.0f / 16 * 9));
        }

        screenWidth.add(screen_width);
        screenHeight.add(screen_height);
        // The preview starts at 3:4 once the sizes exist.
        setRatio(0);
        // The frame size bar reads the 1:1 entry, so it is set up once the lists are filled.
        initRahmen();
    }

    /**
     * position must be 0 to 3 and the lists must already be filled, or the get calls throw. It
     * resizes the container rlCamera rather than the camera view itself, then closes the ratio
     * panel and swaps the ratio icon to match.
     */
    private void setRatio(int position) {
        ViewGroup.LayoutParams layoutParams = rlCamera.getLayoutParams();
        rlCamera.getLayoutParams().width = screenWidth.get(position);
        rlCamera.getLayoutParams().height = screenHeight.get(position);
        rlCamera.setLayoutParams(layoutParams);

        llRatio.setVisibility(View.GONE);
        ratio = false;

        switch (position) {
            case 0:
                ivCameraRatio.setImageDrawable(getResources().getDrawable(R.mipmap.image_ratio_3_4));
                break;
            case 1:
                ivCameraRatio.setImageDrawable(getResources().getDrawable(R.mipmap.image_ratio_1_1));
                break;
            case 2:
                ivCameraRatio.setImageDrawable(getResources().getDrawable(R.mipmap.image_ratio_9_16));
                break;
            case 3:
                ivCameraRatio.setImageDrawable(getResources().getDrawable(R.mipmap.image_ratio_1));
                break;
            default:
                break;
        }
    }

    /**
     * The captured bitmap arrives later in onData, after this method has already returned.
     */
    private void take() {
        if (mCameraView != null) {
            mCameraView.takePicture(new FilteredBitmapCallback() {
                @Override
                public void onData(Bitmap bitmap) {
                    Drawable drawable = ContextCompat.getDrawable(Activity_Camera.this, R.mipmap.image_tag_01);
                    mStickerView.addSticker(new DrawableSticker(drawable));
                    mStickerView.removeCurrentSticker();

                    // The merged bitmap is stored in the static Constant.bitmap before
                    // Activity_Photo starts; the intent carries only the type string, not the
                    // image.
                    Constant.bitmap = BitmapUtils.getViewToBitmap(mStickerView, bitmap);

                    Intent intent = new Intent(Activity_Camera.this, Activity_Photo.class);
                    intent.putExtra("type", "bitmap");
                    startActivity(intent);

                    // The tags are cleared after capture, so the next shot starts without them.
                    mStickerView.removeAllStickers();
                }
            });
        }
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Measurement is deferred 100 ms to give the layout time to measure mCameraView.
        // addFilters needs no sizes and runs at once, but setRatio and the frame panel depend on
        // the lists filled later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                measured();
            }
        }, 100);

        addFilters();
    }

    @OnClick({R.id.iv_camera_close, R.id.iv_camera_reversal, R.id.tv_original, R.id.tv_classic, R.id.iv_camera_ps,
            R.id.iv_camera_take, R.id.iv_camera_ratio, R.id.iv_camera_filter, R.id.iv_camera_rahmen, R.id.iv_camera_function,
            R.id.iv_camera_tags,
            R.id.iv_ratio_3_4, R.id.iv_ratio_1_1, R.id.iv_ratio_9_16, R.id.iv_ratio_1,
            R.id.iv_back_to_function,
            R.id.iv_rahmen_back_to_function, R.id.iv_rahmen_camera,
            R.id.iv_tags_back_to_function, R.id.iv_tag_camera})
    public void onClick(View view) {
        // Every shutter control (iv_camera_function, iv_camera_take, iv_rahmen_camera,
        // iv_tag_camera) ends in take; each back button hides its own panel and shows llFunction
        // again.
        switch (view.getId()) {
            case R.id.iv_camera_close:
                finish();
                break;
            case R.id.iv_camera_reversal:
                mCameraView.switchCamera();
                break;
            case R.id.tv_original:
                // The classic guard makes a second tap on the active mode do nothing; switching to
                // original turns beauty off and marks position 0 in the filter list.
                if (classic) {
                    mCameraView.enableBeauty(false);
                    tvClassic.setBackground(null);
                    tvOriginal.setTextColor(Color.parseColor("#FF505050"));
                    tvOriginal.setBackground(getResources().getDrawable(R.drawable.bg_camera_type_selected));
                    tvClassic.setTextColor(Color.parseColor("#FF949494"));
                    classic = false;
                    adapter.setPosition(0);
                }
                break;
            case R.id.tv_classic:
                if (!classic) {
                    // Turning beauty back on also sets its level to 1.0f and marks position 1 in
                    // the list.
                    mCameraView.enableBeauty(true);
                    mCameraView.setBeautyLevel(1.0f);
                    tvOriginal.setBackground(null);
                    tvOriginal.setTextColor(Color.parseColor("#FF949494"));
                    tvClassic.setBackground(getResources().getDrawable(R.drawable.bg_camera_type_selected));
                    tvClassic.setTextColor(Color.parseColor("#FF505050"));
                    classic = true;
                    adapter.setPosition(1);
                }
                break;
            case R.id.iv_camera_ps:
                // Uses the same extra key, type, that take sets to bitmap for Activity_Photo, here
                // with the value photo.
                Intent intent = new Intent(Activity_Camera.this, Activity_ImageSacn.class);
                intent.putExtra("type", "photo");
                startActivity(intent);
                break;
            case R.id.iv_camera_function:
            case R.id.iv_camera_take:
                take();
                break;
            case R.id.iv_rahmen_camera:
                take();
                break;
            case R.id.iv_tag_camera:
                take();
                break;
            case R.id.iv_back_to_function:
                llFilter.setVisibility(View.GONE);
                llFunction.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_rahmen_back_to_function:
                llRahmen.setVisibility(View.GONE);
                llFunction.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_tags_back_to_function:
                llTags.setVisibility(View.GONE);
                llFunction.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_camera_ratio:
                // With a frame chosen the ratio panel stays closed, because the frame panel fixes
                // the preview at 1:1. Otherwise all other panels close and the ratio panel toggles
                // according to the ratio flag.
                if (rahmen_position == 0) {
                    MobclickAgent.onEvent(Activity_Camera.this, "camera_ratio");
                    llRahmen.setVisibility(View.GONE);
                    llTags.setVisibility(View.GONE);
                    llFilter.setVisibility(View.GONE);
                    llFunction.setVisibility(View.VISIBLE);
                    if (ratio) {
                        llRatio.setVisibility(View.GONE);
                        ratio = false;
                    } else {
                        llRatio.setVisibility(View.VISIBLE);
                        ratio = true;
                    }
                } else {
                    Toast.makeText(Activity_Camera.this, "相框功能暂不支持其他尺寸！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_camera_filter:
                llFunction.setVisibility(View.GONE);
                llFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_camera_rahmen:
                MobclickAgent.onEvent(Activity_Camera.this, "camera_rahmen");
                llFunction.setVisibility(View.GONE);
                llRahmen.setVisibility(View.VISIBLE);

                mPhotoView.setVisibility(View.VISIBLE);
                // Entering the frame panel forces the 1:1 container and sizes mPhotoView to the
                // same square, so the overlay matches the preview.
                setRatio(1);
                ViewGroup.LayoutParams layoutParams = mPhotoView.getLayoutParams();
                mPhotoView.getLayoutParams().width = screenWidth.get(1);
                mPhotoView.getLayoutParams().height = screenHeight.get(1);
                mPhotoView.setLayoutParams(layoutParams);

                // The current rahmen_position is passed in, and the callback writes back each new
                // pick, which then gates the ratio button.
                CameraRahmen.setRahmen(Activity_Camera.this, mPhotoView, rvBottomRahmen, rahmen_position, new CameraRahmen.Success() {
                    @Override
                    public void Success(int position) {
                        rahmen_position = position;
                    }
                });
                break;
            case R.id.iv_ratio_3_4:
                setRatio(0);
                break;
            case R.id.iv_ratio_1_1:
                setRatio(1);
                break;
            case R.id.iv_ratio_9_16:
                setRatio(2);
                break;
            case R.id.iv_ratio_1:
                setRatio(3);
                break;
            case R.id.iv_camera_tags:
                MobclickAgent.onEvent(Activity_Camera.this, "camera_tags");
                llFunction.setVisibility(View.GONE);
                llTags.setVisibility(View.VISIBLE);
                // Tags are placed on mStickerView, the layer that take draws into the captured
                // bitmap.
                CameraFilter.setTags(Activity_Camera.this, mStickerView, rvBottomTags, "camera");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Immersion settings are applied before super.onCreate, and ImmersionBar switches the
        // status bar to dark icons.
        setImmersionBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
    }
}
