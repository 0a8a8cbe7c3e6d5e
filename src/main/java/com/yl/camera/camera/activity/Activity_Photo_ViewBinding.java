/*
 * Fills the view fields of an Activity_Photo from a view tree and wires its clickable views to the
 * activity's single click handler. Construction and unbind bracket the time in which those fields
 * are usable: the constructor assigns them in one pass, and unbind sets every one of them back to
 * null and strips the listeners. The constructor must see a tree that already holds every required
 * id. unbind may run only once per binding, and the target field records which of the two states
 * the binding is in.
 */
package com.yl.camera.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.xiaopo.flying.sticker.StickerView;
import com.yl.camera.R;

/**
 * Binds every view of Activity_Photo and routes the clickable ones to target.onClick. Each click
 * view is kept in its own field so that unbind can detach its listener.
 */
public class Activity_Photo_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind reads it to detect a second call and clears
     * it before any other work, so null here means the binding is spent.
     */
    private Activity_Photo target;

    /**
     * Each click field holds the very object that received a listener below. The activity's typed
     * field for the same id (ivPhotoAdjust for this one) is a second reference to it, and unbind
     * clears that separately.
     */
    private View adjustClickView;
    private View tagsClickView;
    private View clipClickView;
    private View rotateClickView;
    private View frameClickView;
    private View filterClickView;
    private View saveOkClickView;
    private View closeClickView;
    private View saveClickView;
    private View cancelClickView;
    private View clip12ClickView;
    private View clip21ClickView;
    private View clip23ClickView;
    private View clip32ClickView;
    private View clipCustomClickView;
    private View rotateHorizontalClickView;
    private View rotateLeftClickView;
    private View rotateRightClickView;
    private View rotateVerticalClickView;
    private View adjustContrastClickView;
    private View adjustSaturabilityClickView;
    private View adjustBrightnessClickView;
    private View adjustHueClickView;
    private View backClickView;
    /**
     * Paired with no activity field, unlike every other click field here.
     */
    private View titleClickView;

    /**
     * Searches the window's decor view, so setContentView must already have run. If the layout is
     * not yet attached, the first lookup (iv_photo) fails and construction throws.
     */
    public Activity_Photo_ViewBinding(Activity_Photo target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView throws if the id is missing from the layout or the view has the wrong
     * type.
     */
    public Activity_Photo_ViewBinding(final Activity_Photo target, View source) {
        // Stored before any lookup. If a lookup throws, the constructor never returns and fields
        // already assigned on the target stay set, with no binding object on which unbind could be
        // called.
        this.target = target;

        // Reused for every clickable view, which is why each one is copied into its own click
        // field before the next lookup overwrites it.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. The quoted description
        // is used only to build the exception message when the id is missing or the type is wrong.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'mStickerView'", StickerView.class);
        target.seekBar1 = Utils.findRequiredViewAsType(source, R.id.seekBar1, "field 'seekBar1'", SeekBar.class);
        target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.seekBar2, "field 'seekBar2'", SeekBar.class);
        target.seekBar3 = Utils.findRequiredViewAsType(source, R.id.seekBar3, "field 'seekBar3'", SeekBar.class);
        target.seekBar4 = Utils.findRequiredViewAsType(source, R.id.seekBar4, "field 'seekBar4'", SeekBar.class);
        // The six seek bars are only stored; this binding attaches no change listener to any of
        // them.
        target.seekBarRotate = Utils.findRequiredViewAsType(source, R.id.seekBar_rotate, "field 'seekBarRotate'", SeekBar.class);
        target.seekBarFrame = Utils.findRequiredViewAsType(source, R.id.seekBar_frame, "field 'seekBarFrame'", SeekBar.class);
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.CropImageView, "field 'mCropImageView'", CropImageView.class);
        // Clickable views take two steps instead. findRequiredView returns an untyped View,
        // castView narrows the same object for the typed field, and the untyped reference goes to
        // the click field. The description names both the field and the method, so a failure
        // message points at either binding.
        view = Utils.findRequiredView(source, R.id.iv_photo_adjust, "field 'ivPhotoAdjust' and method 'onClick'");
        target.ivPhotoAdjust = Utils.castView(view, R.id.iv_photo_adjust, "field 'ivPhotoAdjust'", ImageView.class);
        adjustClickView = view;
        // Every clickable view calls target.onClick, which switches on the view's id; the debouncing
        // listener lets one click through until the main thread posts again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, the same object held in adjustClickView, so the
                // activity receives the source view rather than a separate id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_tags, "field 'ivPhotoTags' and method 'onClick'");
        target.ivPhotoTags = Utils.castView(view, R.id.iv_photo_tags, "field 'ivPhotoTags'", ImageView.class);
        tagsClickView = view;
        // DebouncingOnClickListener keeps its enabled flag in a static field shared by every
        // instance. A tap on this view therefore also swallows a tap on any other bound view until
        // the re-enable post runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_clip, "field 'ivPhotoClip' and method 'onClick'");
        target.ivPhotoClip = Utils.castView(view, R.id.iv_photo_clip, "field 'ivPhotoClip'", ImageView.class);
        clipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_rotate, "field 'ivPhotoRotate' and method 'onClick'");
        target.ivPhotoRotate = Utils.castView(view, R.id.iv_photo_rotate, "field 'ivPhotoRotate'", ImageView.class);
        rotateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_frame, "field 'ivPhotoFrame' and method 'onClick'");
        target.ivPhotoFrame = Utils.castView(view, R.id.iv_photo_frame, "field 'ivPhotoFrame'", ImageView.class);
        frameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_filter, "field 'ivPhotoFilter' and method 'onClick'");
        target.ivPhotoFilter = Utils.castView(view, R.id.iv_photo_filter, "field 'ivPhotoFilter'", ImageView.class);
        filterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each remaining click block repeats the pattern of the first: look up, cast into the
        // activity's field, keep the raw view, attach a forwarding listener. The order of blocks
        // only decides which absent id is reported first.
        view = Utils.findRequiredView(source, R.id.iv_photo_save_ok, "field 'ivPhotoSaveOk' and method 'onClick'");
        target.ivPhotoSaveOk = Utils.castView(view, R.id.iv_photo_save_ok, "field 'ivPhotoSaveOk'", ImageView.class);
        saveOkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_close, "field 'ivPhotoClose' and method 'onClick'");
        target.ivPhotoClose = Utils.castView(view, R.id.iv_photo_close, "field 'ivPhotoClose'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onClick'");
        target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // recyclerView and rvTag get a typed field only. With no listener and no click field,
        // unbind merely nulls them.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        // tvCancel is the one click view cast to TextView rather than ImageView. If the layout
        // holds another type under tv_cancel, castView throws here.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain lookups like this one sit between click blocks. Each lookup is independent of the
        // others, so moving one changes nothing except which absent id would stop construction
        // first.
        target.llTypeClip = Utils.findRequiredViewAsType(source, R.id.ll_type_clip, "field 'llTypeClip'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clip_1_2, "field 'ivClip12' and method 'onClick'");
        target.ivClip12 = Utils.castView(view, R.id.iv_clip_1_2, "field 'ivClip12'", ImageView.class);
        clip12ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clip_2_1, "field 'ivClip21' and method 'onClick'");
        target.ivClip21 = Utils.castView(view, R.id.iv_clip_2_1, "field 'ivClip21'", ImageView.class);
        clip21ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clip_2_3, "field 'ivClip23' and method 'onClick'");
        target.ivClip23 = Utils.castView(view, R.id.iv_clip_2_3, "field 'ivClip23'", ImageView.class);
        clip23ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clip_3_2, "field 'ivClip32' and method 'onClick'");
        target.ivClip32 = Utils.castView(view, R.id.iv_clip_3_2, "field 'ivClip32'", ImageView.class);
        clip32ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clip_custom, "field 'ivClipCustom' and method 'onClick'");
        target.ivClipCustom = Utils.castView(view, R.id.iv_clip_custom, "field 'ivClipCustom'", ImageView.class);
        clipCustomClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Four rotate views follow, each bound the same way. They differ only by id, so anything
        // that tells them apart has to happen inside onClick.
        view = Utils.findRequiredView(source, R.id.iv_rotate_horizontal, "field 'ivRotateHorizontal' and method 'onClick'");
        target.ivRotateHorizontal = Utils.castView(view, R.id.iv_rotate_horizontal, "field 'ivRotateHorizontal'", ImageView.class);
        rotateHorizontalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rotate_left, "field 'ivRotateLeft' and method 'onClick'");
        target.ivRotateLeft = Utils.castView(view, R.id.iv_rotate_left, "field 'ivRotateLeft'", ImageView.class);
        rotateLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rotate_right, "field 'ivRotateRight' and method 'onClick'");
        target.ivRotateRight = Utils.castView(view, R.id.iv_rotate_right, "field 'ivRotateRight'", ImageView.class);
        rotateRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rotate_vertical, "field 'ivRotateVertical' and method 'onClick'");
        target.ivRotateVertical = Utils.castView(view, R.id.iv_rotate_vertical, "field 'ivRotateVertical'", ImageView.class);
        rotateVerticalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These containers and the frame label are only stored and given no listener, so a tap on
        // them reaches no handler set by this binding.
        target.tvFrameRight = Utils.findRequiredViewAsType(source, R.id.tv_frame_right, "field 'tvFrameRight'", TextView.class);
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        target.llEditAdjust = Utils.findRequiredViewAsType(source, R.id.ll_edit_adjust, "field 'llEditAdjust'", LinearLayout.class);
        target.llEditClip = Utils.findRequiredViewAsType(source, R.id.ll_edit_clip, "field 'llEditClip'", LinearLayout.class);
        target.llEditTags = Utils.findRequiredViewAsType(source, R.id.ll_edit_tags, "field 'llEditTags'", LinearLayout.class);
        target.llEditFrame = Utils.findRequiredViewAsType(source, R.id.ll_edit_frame, "field 'llEditFrame'", LinearLayout.class);
        target.llEditRotate = Utils.findRequiredViewAsType(source, R.id.ll_edit_rotate, "field 'llEditRotate'", LinearLayout.class);
        target.llEditFilter = Utils.findRequiredViewAsType(source, R.id.ll_edit_filter, "field 'llEditFilter'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", ImageView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // Like every click block, this one gets its own DebouncingOnClickListener instance. All
        // instances share the static debounce flag and make the identical call, so which instance
        // fires makes no difference.
        view = Utils.findRequiredView(source, R.id.iv_adjust_contrast, "field 'ivAdjustContrast' and method 'onClick'");
        target.ivAdjustContrast = Utils.castView(view, R.id.iv_adjust_contrast, "field 'ivAdjustContrast'", ImageView.class);
        adjustContrastClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adjust_saturability, "field 'ivAdjustSaturability' and method 'onClick'");
        target.ivAdjustSaturability = Utils.castView(view, R.id.iv_adjust_saturability, "field 'ivAdjustSaturability'", ImageView.class);
        adjustSaturabilityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adjust_brightness, "field 'ivAdjustBrightness' and method 'onClick'");
        target.ivAdjustBrightness = Utils.castView(view, R.id.iv_adjust_brightness, "field 'ivAdjustBrightness'", ImageView.class);
        adjustBrightnessClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_adjust_hue, "field 'ivAdjustHue' and method 'onClick'");
        target.ivAdjustHue = Utils.castView(view, R.id.iv_adjust_hue, "field 'ivAdjustHue'", ImageView.class);
        adjustHueClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSaveTitle = Utils.findRequiredViewAsType(source, R.id.tv_save_title, "field 'tvSaveTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlSave and rlTypeFilter are the last typed fields assigned; the final lookup below binds
        // only a click target.
        target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        target.rlTypeFilter = Utils.findRequiredViewAsType(source, R.id.rl_type_filter, "field 'rlTypeFilter'", RelativeLayout.class);
        // @OnClick names this id only by its value (R.id.tv_photo_title, pinned in values/public.xml);
        // no field holds it and onClick has no case for it.
        view = Utils.findRequiredView(source, 2131231020, "method 'onClick'");
        // No activity field receives this view, so this click field is its only holder and unbind
        // must detach the listener through it.
        titleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards like every other listener here, so the effect of a tap on this view is
                // decided entirely by onClick.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the nulling below can use it after this.target has been cleared.
        Activity_Photo target = this.target;
        // A second unbind lands here. Without this check it would go on to call setOnClickListener
        // on click fields that the first call already nulled, and fail with a NullPointerException
        // instead of this message.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the binding counts as spent even if a later step in
        // this method throws.
        this.target = null;

        // Drops the activity's references to its views, so activity code that touches these fields
        // after unbind sees null. The list matches the typed fields assigned in the constructor
        // one for one; a field added there but left out here would keep its view after unbind.
        target.ivPhoto = null;
        target.mStickerView = null;
        target.seekBar1 = null;
        target.seekBar2 = null;
        target.seekBar3 = null;
        target.seekBar4 = null;
        target.seekBarRotate = null;
        target.seekBarFrame = null;
        target.rvFilter = null;
        target.mCropImageView = null;
        target.ivPhotoAdjust = null;
        target.ivPhotoTags = null;
        target.ivPhotoClip = null;
        target.ivPhotoRotate = null;
        target.ivPhotoFrame = null;
        target.ivPhotoFilter = null;
        target.ivPhotoSaveOk = null;
        target.ivPhotoClose = null;
        target.ivSave = null;
        target.recyclerView = null;
        target.rvTag = null;
        target.tvCancel = null;
        target.llTypeClip = null;
        target.ivClip12 = null;
        target.ivClip21 = null;
        target.ivClip23 = null;
        target.ivClip32 = null;
        target.ivClipCustom = null;
        target.ivRotateHorizontal = null;
        target.ivRotateLeft = null;
        target.ivRotateRight = null;
        target.ivRotateVertical = null;
        target.tvFrameRight = null;
        target.llEdit = null;
        target.llEditAdjust = null;
        target.llEditClip = null;
        target.llEditTags = null;
        target.llEditFrame = null;
        target.llEditRotate = null;
        target.llEditFilter = null;
        target.llBottom = null;
        target.mPhotoView = null;
        target.rlBottom = null;
        target.ivAdjustContrast = null;
        target.ivAdjustSaturability = null;
        target.ivAdjustBrightness = null;
        target.ivAdjustHue = null;
        target.tvSaveTitle = null;
        target.ivBack = null;
        target.rlSave = null;
        target.rlTypeFilter = null;

        // Listeners are removed from the kept views, since the target's fields are already null.
        adjustClickView.setOnClickListener(null);
        // Each click field is nulled right after its listener is removed, dropping the binding's
        // own reference. No pair depends on another, so their order is free.
        adjustClickView = null;
        tagsClickView.setOnClickListener(null);
        tagsClickView = null;
        clipClickView.setOnClickListener(null);
        clipClickView = null;
        rotateClickView.setOnClickListener(null);
        rotateClickView = null;
        frameClickView.setOnClickListener(null);
        frameClickView = null;
        filterClickView.setOnClickListener(null);
        filterClickView = null;
        saveOkClickView.setOnClickListener(null);
        saveOkClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        clip12ClickView.setOnClickListener(null);
        clip12ClickView = null;
        clip21ClickView.setOnClickListener(null);
        clip21ClickView = null;
        clip23ClickView.setOnClickListener(null);
        clip23ClickView = null;
        clip32ClickView.setOnClickListener(null);
        clip32ClickView = null;
        clipCustomClickView.setOnClickListener(null);
        clipCustomClickView = null;
        rotateHorizontalClickView.setOnClickListener(null);
        rotateHorizontalClickView = null;
        rotateLeftClickView.setOnClickListener(null);
        rotateLeftClickView = null;
        rotateRightClickView.setOnClickListener(null);
        rotateRightClickView = null;
        rotateVerticalClickView.setOnClickListener(null);
        rotateVerticalClickView = null;
        adjustContrastClickView.setOnClickListener(null);
        adjustContrastClickView = null;
        adjustSaturabilityClickView.setOnClickListener(null);
        adjustSaturabilityClickView = null;
        adjustBrightnessClickView.setOnClickListener(null);
        adjustBrightnessClickView = null;
        adjustHueClickView.setOnClickListener(null);
        adjustHueClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        // Last pair. After it the binding holds no view and no target, and a further unbind throws
        // at the guard above.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
    }
}
