/*
 * Lets the user edit one photo in adjust, sticker, crop, rotate, frame and filter modes, then save
 * the result. initData loads the starting image into old_bitmap, the committed image that every
 * mode reads from. The adjust, rotate, frame and filter modes write their previews into their own
 * bitmap fields and show them in ivPhoto. onClick opens a mode by hiding the main toolbar and
 * setting tvSaveTitle; the confirm and close buttons then branch on that title text to copy the
 * mode's preview into old_bitmap or to show old_bitmap again unchanged. Saving writes old_bitmap
 * through BitmapUtils after a confirmation dialog.
 */
package com.yl.camera.camera.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.edmodo.cropper.CropImageView;
import com.umeng.analytics.MobclickAgent;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yl.camera.R;
import com.yl.camera.ad.view.CustomCancelDialog;
import com.yl.camera.app.BaseActivity;
import com.yl.camera.app.Constant;
import com.yl.camera.camera.adapter.FilterPhotoAdapter;
import com.yl.camera.camera.adapter.TagsAdapter;
import com.yl.camera.camera.bean.FilterBean;
import com.yl.camera.camera.bean.Photo;
import com.yl.camera.camera.bean.TagsBean;
import com.yl.camera.camera.util.CameraFilter;
import com.yl.camera.utils.BitmapUtils;
import com.yl.camera.utils.GPUFilter;
import com.yl.camera.utils.LogK;
import com.yl.camera.utils.view.BitmapDraFrame;
import com.yl.camera.utils.view.CustomLoadMoreView;
import com.yl.camera.utils.view.ImageOperation;
import com.yl.camera.utils.view.RecyclerViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

public class Activity_Photo extends BaseActivity {
    /**
     * The views below are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.sticker_view)
    StickerView mStickerView;
    @BindView(R.id.seekBar1)
    SeekBar seekBar1;
    @BindView(R.id.seekBar2)
    SeekBar seekBar2;
    @BindView(R.id.seekBar3)
    SeekBar seekBar3;
    @BindView(R.id.seekBar4)
    SeekBar seekBar4;
    @BindView(R.id.seekBar_rotate)
    SeekBar seekBarRotate;
    @BindView(R.id.seekBar_frame)
    SeekBar seekBarFrame;
    @BindView(R.id.rv_filter)
    RecyclerView rvFilter;
    @BindView(R.id.CropImageView)
    CropImageView mCropImageView;
    @BindView(R.id.iv_photo_adjust)
    ImageView ivPhotoAdjust;
    @BindView(R.id.iv_photo_tags)
    ImageView ivPhotoTags;
    @BindView(R.id.iv_photo_clip)
    ImageView ivPhotoClip;
    @BindView(R.id.iv_photo_rotate)
    ImageView ivPhotoRotate;
    @BindView(R.id.iv_photo_frame)
    ImageView ivPhotoFrame;
    @BindView(R.id.iv_photo_filter)
    ImageView ivPhotoFilter;
    @BindView(R.id.iv_photo_save_ok)
    ImageView ivPhotoSaveOk;
    @BindView(R.id.iv_photo_close)
    ImageView ivPhotoClose;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_type_clip)
    LinearLayout llTypeClip;
    @BindView(R.id.iv_clip_1_2)
    ImageView ivClip12;
    @BindView(R.id.iv_clip_2_1)
    ImageView ivClip21;
    @BindView(R.id.iv_clip_2_3)
    ImageView ivClip23;
    @BindView(R.id.iv_clip_3_2)
    ImageView ivClip32;
    @BindView(R.id.iv_clip_custom)
    ImageView ivClipCustom;
    @BindView(R.id.iv_rotate_horizontal)
    ImageView ivRotateHorizontal;
    @BindView(R.id.iv_rotate_left)
    ImageView ivRotateLeft;
    @BindView(R.id.iv_rotate_right)
    ImageView ivRotateRight;
    @BindView(R.id.iv_rotate_vertical)
    ImageView ivRotateVertical;
    @BindView(R.id.tv_frame_right)
    TextView tvFrameRight;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.ll_edit_adjust)
    LinearLayout llEditAdjust;
    @BindView(R.id.ll_edit_clip)
    LinearLayout llEditClip;
    @BindView(R.id.ll_edit_tags)
    LinearLayout llEditTags;
    @BindView(R.id.ll_edit_frame)
    LinearLayout llEditFrame;
    @BindView(R.id.ll_edit_rotate)
    LinearLayout llEditRotate;
    @BindView(R.id.ll_edit_filter)
    LinearLayout llEditFilter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.mPhotoView)
    ImageView mPhotoView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_adjust_contrast)
    ImageView ivAdjustContrast;
    @BindView(R.id.iv_adjust_saturability)
    ImageView ivAdjustSaturability;
    @BindView(R.id.iv_adjust_brightness)
    ImageView ivAdjustBrightness;
    @BindView(R.id.iv_adjust_hue)
    ImageView ivAdjustHue;
    @BindView(R.id.tv_save_title)
    TextView tvSaveTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_type_filter)
    RelativeLayout rlTypeFilter;
    /**
     * Created once in initGPUImage and reused for every filter tap; each tap replaces both its
     * filter and its source image.
     */
    private GPUImage gpuImage;
    /**
     * Shared by filter positions 7 and 8, which each assign a fresh instance before use.
     */
    private GPUImageSaturationFilter gpuImageSaturationFilter;

    /**
     * BaseActivity uses this layout id, so the layout must contain every id bound above for
     * ButterKnife.bind to succeed.
     */
    @Override
    protected int intiLayout() {
        return R.layout.activity_photo_layout;
    }

    /**
     * Records the adjust tab chosen last, 1 to 4, as set by pressType(int); it starts at 1, the
     * contrast tab.
     */
    int pressType=1;

    /**
     * The committed image. Every preview is computed from it, confirming a mode replaces it, and
     * saving writes it.
     */
    private Bitmap old_bitmap;
    /**
     * The latest filter result, or old_bitmap again when position 0 is tapped; confirming in
     * filter mode copies it into old_bitmap.
     */
    private Bitmap filter_bitmap;
    /**
     * The image that GPUImage filters. Each tap resets it to old_bitmap, so filters replace one
     * another instead of stacking.
     */
    private Bitmap old_bitmap_filter;
    /**
     * The adjust preview written by seekBar1 to seekBar4; confirming in adjust mode copies it into
     * old_bitmap.
     */
    private Bitmap new_bitmap;
    /**
     * The rotate preview, written by seekBarRotate and by the four flip and turn buttons.
     */
    private Bitmap rotate_bitmap;
    /**
     * The frame preview written by seekBarFrame; opening frame mode resets it to old_bitmap, so
     * confirming without moving the bar keeps the image.
     */
    private Bitmap frame_bitmap;

    private Uri photoUri;

    /**
     * Sets up the sticker strip: the StickerView gets a delete icon and a zoom icon, and the
     * adapter gets one unchecked bean per tag image. Tapping a tag toggles its check flag;
     * checking adds that tag as a new sticker.
     */
    private void addTags() {
        final BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this,
                R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        // The delete icon sits at the sticker's top-left corner and the zoom icon at its
        // bottom-right corner, each paired with its own event.
        mStickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon));

        // Twelve drawable ids; a tag's list position becomes its bean's index and its name suffix.
        tagsList = new ArrayList<>();
        tagsList.add(R.mipmap.image_tag_101);
        tagsList.add(R.mipmap.image_tag_102);
        tagsList.add(R.mipmap.image_tag_103);
        tagsList.add(R.mipmap.image_tag_104);
        tagsList.add(R.mipmap.image_tag_105);
        tagsList.add(R.mipmap.image_tag_106);
        tagsList.add(R.mipmap.image_tag_107);
        tagsList.add(R.mipmap.image_tag_108);
        tagsList.add(R.mipmap.image_tag_109);
        tagsList.add(R.mipmap.image_tag_110);
        tagsList.add(R.mipmap.image_tag_111);
        tagsList.add(R.mipmap.image_tag_112);

        List<TagsBean> tagsBeans = new ArrayList<>();
        for (int i = 0; i < tagsList.size(); i++) {
            TagsBean bean = new TagsBean();
            // Names run i0 to i11, taken from the loop index.
            bean.setTag_name("i" + i);
            bean.setTag_path(tagsList.get(i));
            bean.setCheck(false);
            tagsBeans.add(bean);
        }

        final TagsAdapter mAdapter = new TagsAdapter(R.layout.item_photo_tags);

        RecyclerViewHelper.initRecyclerViewH(this, rvTag, mAdapter);
        mAdapter.setNewData(tagsBeans);
        // The full list is set at once, so load-more is marked finished right away.
        mAdapter.loadMoreEnd();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecking calls removeCurrentSticker, which removes whatever sticker the
                // StickerView holds as current, not a sticker looked up by this tag.
                boolean is_check = mAdapter.getData().get(position).isCheck();
                if (!is_check) {
                    mAdapter.getData().get(position).setCheck(true);
                    int tag_path = mAdapter.getData().get(position).getTag_path();
                    Drawable drawable = ContextCompat.getDrawable(Activity_Photo.this, tag_path);
                    mStickerView.addSticker(new DrawableSticker(drawable));
                } else {
                    mStickerView.removeCurrentSticker();
                    mAdapter.getData().get(position).setCheck(false);
                }
            }
        });
    }

    /**
     * Filled by addTags; it holds resource ids, not bitmaps.
     */
    private List<Integer> tagsList;

    /**
     * Returns null when bytes is null. When opts is null, the overload without options is used, so
     * the caller may skip building BitmapFactory.Options.
     */
    public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
        if (bytes != null)
            if (opts != null) {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
            } else {
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        return null;
    }

    /*滤镜————————————————————————————————————————————————————————————————————————————————————————*/
    private List<FilterBean> filterBeans;
    /**
     * Thumbnails for the filter strip. The adapter position indexes both this array and
     * filter_type, so both need the same length (15) and order; position 0 is the unfiltered
     * original.
     */
    int[] filter_path = new int[]{R.mipmap.image_filter_01_original, R.mipmap.image_filter_01_beauty,
            R.mipmap.image_filter_01_purple, R.mipmap.image_filter_01_old,
            R.mipmap.image_filter_01_red, R.mipmap.image_filter_01_pure,
            R.mipmap.image_filter_01_mist, R.mipmap.image_filter_01_real,
            R.mipmap.image_filter_01_dark, R.mipmap.image_filter_01_lens,
            R.mipmap.image_filter_01_bright, R.mipmap.image_filter_01_b_and_w,
            R.mipmap.image_filter_01_soaked, R.mipmap.image_filter_01_sketch,
            R.mipmap.image_filter_01_relief};
    /**
     * Type codes passed to GPUFilter.getGPUImageFilter, one per entry of filter_path at the same
     * index.
     */
    int[] filter_type = new int[]{42, 7, 35, 35, 35, 7, 7, 10, 10, 9, 11, 28, 34, 50, 24};


    /**
     * Builds one FilterBean per thumbnail, then the strip and its click handler. GPUImage is
     * created last, but it is only used inside the click handler, so it exists before any tap can
     * reach it.
     */
    private void initGPUImage() {
        filterBeans = new ArrayList<>();
        for (int i = 0; i < filter_path.length; i++) {
            FilterBean bean = new FilterBean();
            bean.setFilter_path(filter_path[i]);
            filterBeans.add(bean);
        }

        initRecyclerView();
        gpuImage = new GPUImage(this);
    }

    /**
     * Each tap resets the filter source to old_bitmap, gets a filter for filter_type[position],
     * tunes it for some positions, and renders the result into filter_bitmap and ivPhoto.
     */
    private void initOnClick(final FilterPhotoAdapter mAdapter) {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private GPUImageBrightnessFilter gpuImageFilter;
            private GPUImageLevelsFilter Levels_filter;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without this reset, old_bitmap_filter would still hold the image from an earlier
                // mode's commit.
                old_bitmap_filter = old_bitmap;
                // Positions 10, 11, 13 and 14 fall to default and keep the library's default
                // settings. The casts in the other cases rely on GPUFilter returning that exact
                // class for the type code; any other class throws ClassCastException here, outside
                // setFilter's try.
                switch (position) {
                    case 1:
                        gpuImageFilter = (GPUImageBrightnessFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        gpuImageFilter.setBrightness(0.05f);
                        setFilter(gpuImageFilter);
                        break;
                    case 2:
                        Levels_filter = (GPUImageLevelsFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        // GPUImageLevelsFilter takes min, mid, max, minOut and maxOut for one
                        // channel; here only green is changed, and positions 3 and 4 do the same
                        // for blue and red.
                        Levels_filter.setGreenMin(0.1f, 0.3f, 0.9f, 0.4f, 0.95f);
                        setFilter(Levels_filter);
                        break;
                    case 3:
                        Levels_filter = (GPUImageLevelsFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        Levels_filter.setBlueMin(0, 0.63f, 1, 0.4f, 0.95f);
                        setFilter(Levels_filter);
                        break;
                    case 4:
                        Levels_filter = (GPUImageLevelsFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        Levels_filter.setRedMin(0.1f, 0.3f, 0.88f, 0.45f, 0.95f);
                        setFilter(Levels_filter);
                        break;
                    // The original shows old_bitmap through Glide and makes filter_bitmap the same
                    // bitmap, so confirming then changes nothing.
                    case 0:
                        filter_bitmap = old_bitmap;
                        Glide.with(Activity_Photo.this).load(old_bitmap).into(ivPhoto);
                        break;
                    case 5:
                        gpuImageFilter = (GPUImageBrightnessFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        gpuImageFilter.setBrightness(0.2f);
                        setFilter(gpuImageFilter);
                        break;
                    case 6:
                        gpuImageFilter = (GPUImageBrightnessFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        gpuImageFilter.setBrightness(0.1f);
                        setFilter(gpuImageFilter);
                        break;
                    case 7:
                        gpuImageSaturationFilter = (GPUImageSaturationFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        gpuImageSaturationFilter.setSaturation(0.8f);
                        setFilter(gpuImageSaturationFilter);
                        break;
                    case 8:
                        gpuImageSaturationFilter = (GPUImageSaturationFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        gpuImageSaturationFilter.setSaturation(0.45f);
                        setFilter(gpuImageSaturationFilter);
                        break;
                    case 9:
                        GPUImageContrastFilter contrastFilter = (GPUImageContrastFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        contrastFilter.setContrast(0.6f);
                        setFilter(contrastFilter);
                        break;
                    // A Kuwahara radius of 3 sets the size of the smoothing window.
                    case 12:
                        GPUImageKuwaharaFilter kuwaharaFilter = (GPUImageKuwaharaFilter) GPUFilter.getGPUImageFilter(filter_type[position]);
                        kuwaharaFilter.setRadius(3);
                        setFilter(kuwaharaFilter);
                        break;
                    default:
                        setFilter(GPUFilter.getGPUImageFilter(filter_type[position]));
                        break;
                }

            }

            // Renders old_bitmap_filter off screen with the given filter. If any step throws, the
            // exception is printed and filter_bitmap and ivPhoto keep their previous values.
            private void setFilter(GPUImageFilter filter) {
                try {
                    gpuImage.setFilter(filter);
                    gpuImage.setImage(old_bitmap_filter);
                    filter_bitmap = gpuImage.getBitmapWithFilterApplied();
                    ivPhoto.setImageBitmap(filter_bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The adapter gets the whole filterBeans list and marks load-more finished at once, so
     * CustomLoadMoreView only shows the end state.
     */
    private void initRecyclerView() {
        FilterPhotoAdapter mAdapter = new FilterPhotoAdapter(R.layout.item_filter_photo);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        RecyclerViewHelper.initRecyclerViewH(this, rvFilter, mAdapter);
        mAdapter.setNewData(filterBeans);
        mAdapter.loadMoreEnd();
        initOnClick(mAdapter);
    }

    /**
     * Resets all four adjust icons and hides all four bars, then highlights and shows only the
     * chosen one; values outside 1 to 4 leave everything reset.
     */
    private void pressType(int i) {
        ivAdjustContrast.setImageDrawable(getDrawable(R.mipmap.image_photo_contrast));
        ivAdjustSaturability.setImageDrawable(getDrawable(R.mipmap.image_photo_saturability));
        ivAdjustBrightness.setImageDrawable(getDrawable(R.mipmap.image_photo_brightness));
        ivAdjustHue.setImageDrawable(getDrawable(R.mipmap.image_photo_hue));
        seekBar1.setVisibility(View.GONE);
        seekBar2.setVisibility(View.GONE);
        seekBar3.setVisibility(View.GONE);
        seekBar4.setVisibility(View.GONE);

        // Commits the current adjust preview before the tab changes. The next bar then works on
        // top of the previous bar's result, because the bars always start from old_bitmap.
        old_bitmap = new_bitmap;

        switch (i) {
            case 1:
                pressType = 1;
                ivAdjustContrast.setImageDrawable(getDrawable(R.mipmap.image_photo_contrast_selected));
                seekBar1.setVisibility(View.VISIBLE);
                break;
            case 2:
                pressType = 2;
                ivAdjustSaturability.setImageDrawable(getDrawable(R.mipmap.image_photo_saturability_selected));
                seekBar2.setVisibility(View.VISIBLE);
                break;
            case 3:
                pressType = 3;
                ivAdjustBrightness.setImageDrawable(getDrawable(R.mipmap.image_photo_brightness_selected));
                seekBar3.setVisibility(View.VISIBLE);
                break;
            case 4:
                pressType = 4;
                ivAdjustHue.setImageDrawable(getDrawable(R.mipmap.image_photo_hue_selected));
                seekBar4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * ButterKnife.bind runs after super.onCreate, so the views it looks up must already exist by
     * then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // The "type" extra picks the image source. Each branch sets old_bitmap, the image that the
        // editing modes start from; the chosen-path and list branches show it through Glide.
        final String type = getIntent().getStringExtra("type");
        // "custom_selsct" is compared as written; the intent must use exactly that spelling to
        // reach this branch.
        if (!TextUtils.isEmpty(type) && "custom_selsct".equals(type)) {
            String photos = getIntent().getStringExtra("photos");
            Glide.with(this).load(photos).into(ivPhoto);
            photoUri = Uri.fromFile(new File(photos));
            // decodeFile returns null for a path it cannot decode, which would leave old_bitmap
            // null for every mode.
            old_bitmap = BitmapFactory.decodeFile(photos);
        } else if ("bitmap".equals(type)) {
            LogK.e(type);
            // The image comes from the static Constant.bitmap, so another screen must set it
            // before this activity starts.
            old_bitmap = Constant.bitmap;
            ivPhoto.setImageBitmap(old_bitmap);
        } else if ("photo".equals(type)) {
            old_bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("photos"));
            ivPhoto.setImageBitmap(old_bitmap);
        } else {

            // Expects a serializable List of Photo. Only the first photo is loaded, so an empty
            // list throws at uris[0].
            List<Photo> photos =(List<Photo>) getIntent().getSerializableExtra("photos");

            Uri[] uris = new Uri[photos.size()];
            for (int i = 0; i < photos.size(); i++) {
                uris[i] = Uri.fromFile(new File(photos.get(i).path));
            }
            photoUri = uris[0];
            old_bitmap = BitmapFactory.decodeFile(photos.get(0).path);
            Glide.with(this).load(photoUri).into(ivPhoto);
        }



        // Contrast: each change recomputes from old_bitmap with the raw progress, so moving back
        // to a lower value undoes the effect instead of stacking it.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Bitmap bitmap = ImageOperation.imageoperation(old_bitmap, progress);
                new_bitmap = bitmap;
                ivPhoto.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saturation factor is progress / 127: a progress of 127 gives 1.0 and 254 gives
                // 2.0.
                Bitmap bitmap = ImageOperation.imageoperation(old_bitmap, "saturation", (progress * 1.0f / 127.0f));
                new_bitmap = bitmap;
                ivPhoto.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brightness uses the same scale as saturation, progress / 127, so 127 maps to
                // 1.0.
                Bitmap bitmap = ImageOperation.imageoperation(old_bitmap, "lum", progress * 1.0f / 127.0f);
                new_bitmap = bitmap;
                ivPhoto.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Hue in degrees is (progress - 127) / 255 * 180: a progress of 127 gives 0, 255
                // gives about 90.4, and 0 gives about -89.6.
                Bitmap bitmap = ImageOperation.imageoperation(old_bitmap, "hue", ((progress - 127) * 1.0f / 255.0f * 180));
                new_bitmap = bitmap;
                ivPhoto.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        seekBarRotate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The angle is the negated progress, so a progress of 30 rotates old_bitmap by -30
                // degrees. Each step starts again from old_bitmap, so angles do not add up.
                Bitmap bitmap = BitmapUtils.rotateBitmap(old_bitmap, -progress);
                rotate_bitmap = bitmap;
                ivPhoto.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        seekBarFrame.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A fresh BitmapDraFrame gets R.color.white, the progress and old_bitmap on each
                // change; the result always starts from the committed image.
                Bitmap bitmap = new BitmapDraFrame().newBitmap(Activity_Photo.this, R.color.white, progress, old_bitmap);
                frame_bitmap = bitmap;
                ivPhoto.setImageBitmap(bitmap);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
        // Runs after the listeners are set; it builds the filter strip and creates gpuImage.
        initGPUImage();
    }


    @OnClick({R.id.iv_photo_adjust, R.id.iv_photo_tags,
            R.id.iv_photo_clip, R.id.iv_photo_rotate,
            R.id.iv_photo_frame, R.id.iv_photo_filter,
            R.id.iv_photo_save_ok, R.id.iv_photo_close,
            R.id.iv_save, R.id.tv_cancel,
            R.id.iv_clip_1_2, R.id.iv_clip_2_1,
            R.id.iv_clip_2_3, R.id.iv_clip_3_2,
            R.id.iv_clip_custom, R.id.iv_adjust_brightness,
            R.id.iv_adjust_contrast, R.id.iv_adjust_hue,
            R.id.iv_adjust_saturability,R.id.iv_rotate_horizontal,
            R.id.iv_rotate_left, R.id.iv_rotate_right,
            R.id.iv_rotate_vertical,R.id.iv_back,
            2131231020
    })
    public void onClick(View view) {
        // Opening a mode hides llEdit, shows that mode's panel and sets tvSaveTitle. The close and
        // confirm cases compare against those same title strings, so a title changed in one place
        // must change in all three.
        switch (view.getId()) {
            // Leaves crop without committing: the crop view is reset to old_bitmap and hidden, and
            // ivPhoto shows old_bitmap again.
            case R.id.tv_cancel:
                llTypeClip.setVisibility(View.INVISIBLE);
                mCropImageView.setImageBitmap(old_bitmap);
                mCropImageView.setClipChildren(true);
                Glide.with(Activity_Photo.this).load(old_bitmap).into(ivPhoto);
                mCropImageView.setVisibility(View.INVISIBLE);
                ivPhoto.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_photo_adjust:
                //调整
                MobclickAgent.onEvent(Activity_Photo.this, "camera_adjust");
                llEdit.setVisibility(View.GONE);
                llEditAdjust.setVisibility(View.VISIBLE);
                tvSaveTitle.setText("调整");
                // Seeds the adjust preview so that confirming before touching a bar keeps
                // old_bitmap as it is.
                new_bitmap = old_bitmap;
                break;
            case R.id.iv_photo_tags:
                //添加
                MobclickAgent.onEvent(Activity_Photo.this, "camera_tags");
                // The sticker strip is filled by CameraFilter.setTags here. The committed image
                // goes into mPhotoView, and ivPhoto is hidden while stickers are placed.
                CameraFilter.setTags(this, mStickerView, rvTag, "photo");
                tvSaveTitle.setText("贴纸");
                llEdit.setVisibility(View.GONE);
                llEditTags.setVisibility(View.VISIBLE);
                mStickerView.setVisibility(View.VISIBLE);
                mPhotoView.setImageBitmap(old_bitmap);
                ivPhoto.setVisibility(View.GONE);
                break;
            case R.id.iv_photo_clip:
                //裁剪
                MobclickAgent.onEvent(Activity_Photo.this, "camera_clip");
                llEdit.setVisibility(View.GONE);
                llEditClip.setVisibility(View.VISIBLE);
                tvSaveTitle.setText("裁剪");
                mCropImageView.setVisibility(View.VISIBLE);
                // The crop view receives BitmapUtils.getBitmap's result for old_bitmap. It starts
                // in free-form mode; the 1:1 ratio is stored but not enforced while the ratio is
                // not fixed.
                try {
                    mCropImageView.setImageBitmap(BitmapUtils.getBitmap(Activity_Photo.this, old_bitmap));
                    mCropImageView.setFixedAspectRatio(false);
                    mCropImageView.setAspectRatio(1, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ivPhoto.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_photo_rotate:
                //旋转
                MobclickAgent.onEvent(Activity_Photo.this, "camera_rotate");
                llEdit.setVisibility(View.GONE);
                llEditRotate.setVisibility(View.VISIBLE);
                tvSaveTitle.setText("旋转");
                // Seeds the rotate preview so that confirming without any rotation keeps the
                // image.
                rotate_bitmap = old_bitmap;
                break;
            case R.id.iv_photo_frame:
                //边框
                MobclickAgent.onEvent(Activity_Photo.this, "camera_frame");
                llEdit.setVisibility(View.GONE);
                llEditFrame.setVisibility(View.VISIBLE);
                tvSaveTitle.setText("边框");
                // Seeds the frame preview for the same reason as rotate.
                frame_bitmap = old_bitmap;
                break;
            case R.id.iv_photo_filter:
                //滤镜
                MobclickAgent.onEvent(Activity_Photo.this, "camera_filter");
                llEdit.setVisibility(View.GONE);
                llEditFilter.setVisibility(View.VISIBLE);
                tvSaveTitle.setText("滤镜");
                // As in the other modes, confirming with no filter chosen keeps the image.
                filter_bitmap = old_bitmap;
                break;
            // Discards the open mode: its panel is hidden and old_bitmap is shown again. Previews
            // left in the mode fields are ignored, and sticker mode also removes every placed
            // sticker.
            case R.id.iv_photo_close:
                llEditClip.setVisibility(View.GONE);
                llEdit.setVisibility(View.VISIBLE);
                // The crop branch only hides views, because crop previews are drawn in
                // mCropImageView and ivPhoto was never changed.
                if (tvSaveTitle.getText().toString().equals("裁剪")) {
                    llEditClip.setVisibility(View.GONE);
                    mCropImageView.setVisibility(View.GONE);
                } else if (tvSaveTitle.getText().toString().equals("调整")) {
                    llEditAdjust.setVisibility(View.GONE);
                    ivPhoto.setImageBitmap(old_bitmap);
                } else if (tvSaveTitle.getText().toString().equals("旋转")) {
                    llEditRotate.setVisibility(View.GONE);
                    ivPhoto.setImageBitmap(old_bitmap);
                } else if (tvSaveTitle.getText().toString().equals("边框")) {
                    llEditFrame.setVisibility(View.GONE);
                    ivPhoto.setImageBitmap(old_bitmap);
                } else if (tvSaveTitle.getText().toString().equals("贴纸")) {
                    llEditTags.setVisibility(View.GONE);
                    mStickerView.setVisibility(View.GONE);
                    ivPhoto.setImageBitmap(old_bitmap);
                    mStickerView.removeAllStickers();
                } else if (tvSaveTitle.getText().toString().equals("滤镜")) {
                    llEditFilter.setVisibility(View.GONE);
                    ivPhoto.setImageBitmap(old_bitmap);
                }
                ivPhoto.setVisibility(View.VISIBLE);
                break;
            // Commits the open mode by copying its result into old_bitmap, then shows old_bitmap
            // in ivPhoto, whichever branch ran.
            case R.id.iv_photo_save_ok:

                llEditClip.setVisibility(View.GONE);
                llEdit.setVisibility(View.VISIBLE);
                if (tvSaveTitle.getText().toString().equals("裁剪")) {
                    // Only reads the crop when the crop view is still visible. If getCroppedImage
                    // throws, old_bitmap keeps its previous image.
                    if (mCropImageView.getVisibility() == View.VISIBLE) {
                        try {
                            old_bitmap = mCropImageView.getCroppedImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    llEditClip.setVisibility(View.GONE);
                    mCropImageView.setVisibility(View.GONE);
                } else if (tvSaveTitle.getText().toString().equals("调整")) {
                    llEditAdjust.setVisibility(View.GONE);
                    old_bitmap = new_bitmap;
                } else if (tvSaveTitle.getText().toString().equals("旋转")) {
                    llEditRotate.setVisibility(View.GONE);
                    old_bitmap = rotate_bitmap;
                } else if (tvSaveTitle.getText().toString().equals("边框")) {
                    llEditFrame.setVisibility(View.GONE);
                    old_bitmap = frame_bitmap;
                } else if (tvSaveTitle.getText().toString().equals("贴纸")) {
                    // Any exception in the capture is printed; old_bitmap then keeps its previous
                    // value and the sticker panel may stay open.
                    try {
                        Drawable drawable = ContextCompat.getDrawable(Activity_Photo.this, R.mipmap.image_tag_101);
                        mStickerView.addSticker(new DrawableSticker(drawable));
                        mStickerView.removeCurrentSticker();
                        // The new committed image is whatever BitmapUtils.getViewToBitmap renders
                        // from mStickerView, and mPhotoView then shows it.
                        old_bitmap = BitmapUtils.getViewToBitmap(mStickerView);
                        mPhotoView.setImageBitmap(old_bitmap);
                        mStickerView.setVisibility(View.GONE);
                        llEditTags.setVisibility(View.GONE);
                        mStickerView.removeAllStickers();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (tvSaveTitle.getText().toString().equals("滤镜")) {
                    llEditFilter.setVisibility(View.GONE);
                    // filter_bitmap was seeded with old_bitmap when filter mode opened, so
                    // confirming without a tap keeps the image.
                    old_bitmap = filter_bitmap;
                }
                ivPhoto.setImageBitmap(old_bitmap);
                ivPhoto.setVisibility(View.VISIBLE);
                break;
            // Nothing is written until the dialog's callBack runs.
            case R.id.iv_save:
                new CustomCancelDialog(Activity_Photo.this, "确认保存? ", new CustomCancelDialog.Listener() {
                    @Override
                    public void callBack() {
                        //保存
                        MobclickAgent.onEvent(Activity_Photo.this, "photo_save");
                        try {
                            // Saves the committed image only; any uncommitted result from an open
                            // mode is not written. The success toast shows only if saveBitmap does
                            // not throw, and a failure says so.
                            BitmapUtils.saveBitmap(old_bitmap, Activity_Photo.this, false);
                            Toast.makeText(Activity_Photo.this, "保存成功", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Activity_Photo.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
                break;
            // The preset ratios fix the crop frame to width:height; for example, 1, 2 makes the
            // frame twice as tall as it is wide.
            case R.id.iv_clip_1_2:
                try {
                    mCropImageView.setFixedAspectRatio(true);
                    mCropImageView.setAspectRatio(1, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_clip_2_1:
                try {
                    mCropImageView.setFixedAspectRatio(true);
                    mCropImageView.setAspectRatio(2, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_clip_2_3:
                try {
                    mCropImageView.setFixedAspectRatio(true);
                    mCropImageView.setAspectRatio(2, 3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_clip_3_2:
                try {
                    mCropImageView.setFixedAspectRatio(true);
                    mCropImageView.setAspectRatio(3, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Custom unfixes the ratio, so the crop frame can be dragged to any shape; the stored
            // 1:1 has no effect while unfixed.
            case R.id.iv_clip_custom:
                try {
                    mCropImageView.setFixedAspectRatio(false);
                    mCropImageView.setAspectRatio(1, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The four adjust icons map to tabs 1 to 4 in pressType: contrast, saturation,
            // brightness, hue.
            case R.id.iv_adjust_contrast:
                pressType(1);
                break;
            case R.id.iv_adjust_saturability:
                pressType(2);
                break;
            case R.id.iv_adjust_brightness:
                pressType(3);
                break;
            case R.id.iv_adjust_hue:
                pressType(4);
                break;
            // Flips and quarter turns replace old_bitmap at once and also set rotate_bitmap.
            // Closing rotate mode shows old_bitmap, so these changes remain, and later
            // seekBarRotate angles apply on top of them.
            case R.id.iv_rotate_horizontal:
                try {
                    // When a flip or turn throws, old_bitmap and the display keep their previous
                    // image.
                    old_bitmap = BitmapUtils.getRotateBitmapH(old_bitmap);
                    rotate_bitmap = old_bitmap;
                    ivPhoto.setImageBitmap(old_bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_rotate_left:
                try {
                    old_bitmap = BitmapUtils.rotateBitmap(old_bitmap, -90);
                    rotate_bitmap = old_bitmap;
                    ivPhoto.setImageBitmap(old_bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_rotate_right:
                try {
                    old_bitmap = BitmapUtils.rotateBitmap(old_bitmap, 90);
                    rotate_bitmap = old_bitmap;
                    ivPhoto.setImageBitmap(old_bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_rotate_vertical:
                try {
                    old_bitmap = BitmapUtils.getRotateBitmapV(old_bitmap);
                    rotate_bitmap = old_bitmap;
                    ivPhoto.setImageBitmap(old_bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
