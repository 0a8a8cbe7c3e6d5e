/*
 * Wires the views of Activity_Camera's layout into that activity's fields and routes their clicks
 * to its onClick, then undoes the wiring when unbind is called. The constructor looks each view up
 * by id under a root view, casts it to the field's type and stores it on the target. The twenty
 * views that also take clicks are kept in this class's own fields as well and given a debouncing
 * listener. unbind is meant to follow the constructor once: it nulls the target's view fields,
 * detaches each listener it set and drops its own references, and a second call throws.
 */
package com.yl.camera.main;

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

import com.ralrinor.glcamera.views.GLCameraView;
import com.xiaopo.flying.sticker.StickerView;
import com.yl.camera.R;

public class Activity_Camera_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected; the click listeners capture the constructor's final parameter, not this field.
     */
    private Activity_Camera target;

    /**
     * Each clickable view is held here as well as on the target, so unbind can still remove its
     * listener after the target's fields have been nulled. The anonymous listeners capture target,
     * so a listener left attached would keep the activity reachable from its views.
     */
    private View closeClickView;
    private View ratioClickView;
    private View reversalClickView;
    private View classicClickView;
    private View originalClickView;
    private View psClickView;
    private View tagsClickView;
    private View takeClickView;
    private View rahmenClickView;
    private View filterClickView;
    private View ratio34ClickView;
    private View ratio11ClickView;
    private View ratio916ClickView;
    private View ratio1ClickView;
    private View functionClickView;
    private View backToFunctionClickView;
    private View tagsBackToFunctionClickView;
    private View tagCameraClickView;
    private View rahmenCameraClickView;
    private View rahmenBackToFunctionClickView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs; otherwise the required lookups below find nothing and throw.
     */
    public Activity_Camera_ViewBinding(Activity_Camera target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing from source, or bound to a view of another class, makes the ButterKnife
     * lookup helpers throw IllegalStateException carrying the quoted field description. The layout
     * must therefore hold every id below with a matching type, and fields assigned before such a
     * failure stay set.
     */
    public Activity_Camera_ViewBinding(final Activity_Camera target, View source) {
        this.target = target;

        // The camera preview is stored as a field only; no listener is attached, and it is not
        // among the click views that unbind detaches.
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.glcamera, "field 'mCameraView'", GLCameraView.class);
        View view;
        // Clickable views are looked up once with findRequiredView and then cast for the field.
        // The same View object therefore backs both the field and the listener, and it is also
        // kept in closeClickView for unbind.
        view = Utils.findRequiredView(source, R.id.iv_camera_close, "field 'ivCameraClose' and method 'onClick'");
        target.ivCameraClose = Utils.castView(view, R.id.iv_camera_close, "field 'ivCameraClose'", ImageView.class);
        closeClickView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap reaches onClick once.
        // Every click view here forwards to the same target.onClick, which has to tell them apart
        // by the view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_ratio, "field 'ivCameraRatio' and method 'onClick'");
        target.ivCameraRatio = Utils.castView(view, R.id.iv_camera_ratio, "field 'ivCameraRatio'", ImageView.class);
        ratioClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_reversal, "field 'ivCameraReversal' and method 'onClick'");
        target.ivCameraReversal = Utils.castView(view, R.id.iv_camera_reversal, "field 'ivCameraReversal'", ImageView.class);
        reversalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_classic, "field 'tvClassic' and method 'onClick'");
        target.tvClassic = Utils.castView(view, R.id.tv_classic, "field 'tvClassic'", TextView.class);
        classicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_original, "field 'tvOriginal' and method 'onClick'");
        target.tvOriginal = Utils.castView(view, R.id.tv_original, "field 'tvOriginal'", TextView.class);
        originalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_ps, "field 'ivCameraPs' and method 'onClick'");
        target.ivCameraPs = Utils.castView(view, R.id.iv_camera_ps, "field 'ivCameraPs'", ImageView.class);
        psClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_tags, "field 'ivCameraTags' and method 'onClick'");
        target.ivCameraTags = Utils.castView(view, R.id.iv_camera_tags, "field 'ivCameraTags'", ImageView.class);
        tagsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // As with the others, a tap on iv_camera_take calls target.onClick with this ImageView. A
        // second tap before clicks are re-enabled is dropped, so one quick double tap yields one
        // call.
        view = Utils.findRequiredView(source, R.id.iv_camera_take, "field 'ivCameraTake' and method 'onClick'");
        target.ivCameraTake = Utils.castView(view, R.id.iv_camera_take, "field 'ivCameraTake'", ImageView.class);
        takeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_rahmen, "field 'ivCameraRahmen' and method 'onClick'");
        target.ivCameraRahmen = Utils.castView(view, R.id.iv_camera_rahmen, "field 'ivCameraRahmen'", ImageView.class);
        rahmenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera_filter, "field 'ivCameraFilter' and method 'onClick'");
        target.ivCameraFilter = Utils.castView(view, R.id.iv_camera_filter, "field 'ivCameraFilter'", ImageView.class);
        filterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four ratio views from here to iv_ratio_1 each get their own listener but all reach
        // the same onClick, so which ratio is picked is decided there, not in this class.
        view = Utils.findRequiredView(source, R.id.iv_ratio_3_4, "field 'ivRatio34' and method 'onClick'");
        target.ivRatio34 = Utils.castView(view, R.id.iv_ratio_3_4, "field 'ivRatio34'", ImageView.class);
        ratio34ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ratio_1_1, "field 'ivRatio11' and method 'onClick'");
        target.ivRatio11 = Utils.castView(view, R.id.iv_ratio_1_1, "field 'ivRatio11'", ImageView.class);
        ratio11ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ratio_9_16, "field 'ivRatio916' and method 'onClick'");
        target.ivRatio916 = Utils.castView(view, R.id.iv_ratio_9_16, "field 'ivRatio916'", ImageView.class);
        ratio916ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ratio_1, "field 'ivRatio1' and method 'onClick'");
        target.ivRatio1 = Utils.castView(view, R.id.iv_ratio_1, "field 'ivRatio1'", ImageView.class);
        ratio1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, views with no click handling, such as containers and lists, are bound with
        // findRequiredViewAsType. It does lookup and cast in one step and leaves no listener to
        // detach later.
        target.llRatio = Utils.findRequiredViewAsType(source, R.id.ll_ratio, "field 'llRatio'", LinearLayout.class);
        target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
        // Click views and plain fields are interleaved below; only the ones passed to
        // setOnClickListener also get a ClickView field here and a detach step in unbind.
        view = Utils.findRequiredView(source, R.id.iv_camera_function, "field 'ivCameraFunction' and method 'onClick'");
        target.ivCameraFunction = Utils.castView(view, R.id.iv_camera_function, "field 'ivCameraFunction'", ImageView.class);
        functionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_to_function, "field 'ivBackToFunction' and method 'onClick'");
        target.ivBackToFunction = Utils.castView(view, R.id.iv_back_to_function, "field 'ivBackToFunction'", ImageView.class);
        backToFunctionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        // The sticker layer is stored as a field only; this class attaches nothing to it.
        target.mStickerView = Utils.findRequiredViewAsType(source, R.id.mStickerView, "field 'mStickerView'", StickerView.class);
        target.rvBottomTags = Utils.findRequiredViewAsType(source, R.id.rv_bottom_tags, "field 'rvBottomTags'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_tags_back_to_function, "field 'ivTagsBackToFunction' and method 'onClick'");
        target.ivTagsBackToFunction = Utils.castView(view, R.id.iv_tags_back_to_function, "field 'ivTagsBackToFunction'", ImageView.class);
        tagsBackToFunctionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'llTags'", LinearLayout.class);
        // The tag and frame panels each have their own camera and back buttons; all of them still
        // funnel into the single onClick like the buttons above.
        view = Utils.findRequiredView(source, R.id.iv_tag_camera, "field 'ivTagCamera' and method 'onClick'");
        target.ivTagCamera = Utils.castView(view, R.id.iv_tag_camera, "field 'ivTagCamera'", ImageView.class);
        tagCameraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'", ImageView.class);
        target.rvBottomRahmen = Utils.findRequiredViewAsType(source, R.id.rv_bottom_rahmen, "field 'rvBottomRahmen'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_rahmen_camera, "field 'ivRahmenCamera' and method 'onClick'");
        target.ivRahmenCamera = Utils.castView(view, R.id.iv_rahmen_camera, "field 'ivRahmenCamera'", ImageView.class);
        rahmenCameraClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rahmen_back_to_function, "field 'ivRahmenBackToFunction' and method 'onClick'");
        target.ivRahmenBackToFunction = Utils.castView(view, R.id.iv_rahmen_back_to_function, "field 'ivRahmenBackToFunction'", ImageView.class);
        rahmenBackToFunctionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llRahmen = Utils.findRequiredViewAsType(source, R.id.ll_rahmen, "field 'llRahmen'", LinearLayout.class);
        // No change listener is attached to the seek bar in this class; it and its label are only
        // stored on the target.
        target.seekBarFrame = Utils.findRequiredViewAsType(source, R.id.seekBar_frame, "field 'seekBarFrame'", SeekBar.class);
        target.tvFrameRight = Utils.findRequiredViewAsType(source, R.id.tv_frame_right, "field 'tvFrameRight'", TextView.class);
    }

    /**
     * Releases everything the constructor attached. The target's view fields are nulled first,
     * then listeners are removed, and after this call any use of those fields in the activity sees
     * null.
     */
    @Override
    public void unbind() {
        Activity_Camera target = this.target;
        // A second call finds target already null and throws here, before it would reach the
        // click-view fields that the first call nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so the binding counts as released even if a later step
        // throws; a retry then fails at the check above.
        this.target = null;

        // All 34 view fields set in the constructor are nulled here, so the activity no longer
        // holds any bound view.
        target.mCameraView = null;
        target.ivCameraClose = null;
        target.ivCameraRatio = null;
        target.ivCameraReversal = null;
        target.tvClassic = null;
        target.tvOriginal = null;
        target.ivCameraPs = null;
        target.ivCameraTags = null;
        target.ivCameraTake = null;
        target.ivCameraRahmen = null;
        target.ivCameraFilter = null;
        target.ivRatio34 = null;
        target.ivRatio11 = null;
        target.ivRatio916 = null;
        target.ivRatio1 = null;
        target.llRatio = null;
        target.rlCamera = null;
        target.rv = null;
        target.llFunction = null;
        target.ivCameraFunction = null;
        target.ivBackToFunction = null;
        target.llFilter = null;
        target.mStickerView = null;
        target.rvBottomTags = null;
        target.ivTagsBackToFunction = null;
        target.llTags = null;
        target.ivTagCamera = null;
        target.mPhotoView = null;
        target.rvBottomRahmen = null;
        target.ivRahmenCamera = null;
        target.ivRahmenBackToFunction = null;
        target.llRahmen = null;
        target.seekBarFrame = null;
        target.tvFrameRight = null;

        // Removing each listener breaks the chain from view to listener to activity, and nulling
        // the local field then stops this object from holding the view too. The twenty pairs here
        // match the twenty setOnClickListener calls in the constructor.
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        ratioClickView.setOnClickListener(null);
        ratioClickView = null;
        reversalClickView.setOnClickListener(null);
        reversalClickView = null;
        classicClickView.setOnClickListener(null);
        classicClickView = null;
        originalClickView.setOnClickListener(null);
        originalClickView = null;
        psClickView.setOnClickListener(null);
        psClickView = null;
        tagsClickView.setOnClickListener(null);
        tagsClickView = null;
        takeClickView.setOnClickListener(null);
        takeClickView = null;
        rahmenClickView.setOnClickListener(null);
        rahmenClickView = null;
        filterClickView.setOnClickListener(null);
        filterClickView = null;
        ratio34ClickView.setOnClickListener(null);
        ratio34ClickView = null;
        ratio11ClickView.setOnClickListener(null);
        ratio11ClickView = null;
        ratio916ClickView.setOnClickListener(null);
        ratio916ClickView = null;
        ratio1ClickView.setOnClickListener(null);
        ratio1ClickView = null;
        functionClickView.setOnClickListener(null);
        functionClickView = null;
        backToFunctionClickView.setOnClickListener(null);
        backToFunctionClickView = null;
        tagsBackToFunctionClickView.setOnClickListener(null);
        tagsBackToFunctionClickView = null;
        tagCameraClickView.setOnClickListener(null);
        tagCameraClickView = null;
        rahmenCameraClickView.setOnClickListener(null);
        rahmenCameraClickView = null;
        rahmenBackToFunctionClickView.setOnClickListener(null);
        rahmenBackToFunctionClickView = null;
    }
}
