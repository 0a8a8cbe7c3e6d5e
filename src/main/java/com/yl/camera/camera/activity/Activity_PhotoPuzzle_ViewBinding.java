/*
 * The constructor looks up each view by id under source and writes it into the matching field of
 * Activity_PhotoPuzzle. For back, save and the twenty layout thumbnails it also installs a
 * debouncing listener that forwards to target.onClick. unbind reverses this: it nulls every field
 * it set and detaches every listener it installed. A missing id or a view of the wrong class makes
 * the Utils lookups throw during construction, with the quoted field name in the message.
 */
package com.yl.camera.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.camera.R;
import com.yl.camera.camera.rahmen.PhotoView;

/**
 * Wires the views and the click handlers of Activity_PhotoPuzzle by resource id. unbind() undoes it
 * all, and may only be called once.
 */
public class Activity_PhotoPuzzle_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. unbind uses it as its called-once
   * flag.
   */
  private Activity_PhotoPuzzle target;

  /**
   * The clickable views (back, save and the twenty layout thumbnails) are kept so that unbind() can
   * detach their listeners after the target's fields have been cleared.
   */
  private View backClickView;
  /**
   * Each of these fields holds the same object as the matching target field, e.g. saveClickView
   * and target.ivSave. Only these copies survive unbind's clearing of the target.
   */
  private View saveClickView;
  private View layout0201ClickView;
  private View layout0202ClickView;
  private View layout0203ClickView;
  private View layout0204ClickView;
  private View layout0205ClickView;
  private View layout0301ClickView;
  private View layout0302ClickView;
  private View layout0303ClickView;
  private View layout0304ClickView;
  private View layout0305ClickView;
  private View layout0401ClickView;
  private View layout0402ClickView;
  private View layout0403ClickView;
  private View layout0404ClickView;
  private View layout0405ClickView;
  private View layout0501ClickView;
  private View layout0502ClickView;
  private View layout0503ClickView;
  private View layout0504ClickView;
  private View layout0505ClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs. Otherwise every required lookup throws.
   */
  public Activity_PhotoPuzzle_ViewBinding(Activity_PhotoPuzzle target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched by id. target is final so that the anonymous listeners below can
   * capture it.
   */
  public Activity_PhotoPuzzle_ViewBinding(final Activity_PhotoPuzzle target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds one lookup result long enough to cast it into the
    // field, keep it here and attach its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RelativeLayout. The
    // quoted string is the description used in that error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Clickable views are looked up untyped first, so the same View can be cast into the field and
    // also get the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept apart from target.ivBack because unbind nulls the target's fields before it removes the
    // listeners.
    backClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that follow one another too quickly,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares target.onClick, which receives the clicked view and has to
        // tell the views apart itself.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onClick'");
    target.ivSave = Utils.castView(view, R.id.iv_save, "field 'ivSave'", ImageView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvTitle is bound as a field only and gets no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The thumbnails follow in five-by-four order: groups 02 to 05, each numbered 01 to 05. Each
    // is wired exactly like back and save.
    view = Utils.findRequiredView(source, R.id.iv_02_01, "field 'iv0201' and method 'onClick'");
    target.iv0201 = Utils.castView(view, R.id.iv_02_01, "field 'iv0201'", ImageView.class);
    layout0201ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_02_02, "field 'iv0202' and method 'onClick'");
    target.iv0202 = Utils.castView(view, R.id.iv_02_02, "field 'iv0202'", ImageView.class);
    layout0202ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_02_03, "field 'iv0203' and method 'onClick'");
    target.iv0203 = Utils.castView(view, R.id.iv_02_03, "field 'iv0203'", ImageView.class);
    layout0203ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_02_04, "field 'iv0204' and method 'onClick'");
    target.iv0204 = Utils.castView(view, R.id.iv_02_04, "field 'iv0204'", ImageView.class);
    layout0204ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_02_05, "field 'iv0205' and method 'onClick'");
    target.iv0205 = Utils.castView(view, R.id.iv_02_05, "field 'iv0205'", ImageView.class);
    layout0205ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Start of group 03; the id, the field and the kept View all carry the same two numbers.
    view = Utils.findRequiredView(source, R.id.iv_03_01, "field 'iv0301' and method 'onClick'");
    target.iv0301 = Utils.castView(view, R.id.iv_03_01, "field 'iv0301'", ImageView.class);
    layout0301ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_03_02, "field 'iv0302' and method 'onClick'");
    target.iv0302 = Utils.castView(view, R.id.iv_03_02, "field 'iv0302'", ImageView.class);
    layout0302ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_03_03, "field 'iv0303' and method 'onClick'");
    target.iv0303 = Utils.castView(view, R.id.iv_03_03, "field 'iv0303'", ImageView.class);
    layout0303ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_03_04, "field 'iv0304' and method 'onClick'");
    target.iv0304 = Utils.castView(view, R.id.iv_03_04, "field 'iv0304'", ImageView.class);
    layout0304ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_03_05, "field 'iv0305' and method 'onClick'");
    target.iv0305 = Utils.castView(view, R.id.iv_03_05, "field 'iv0305'", ImageView.class);
    layout0305ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Start of group 04; castView returns the very View it was given, so the field and the kept
    // copy are one object.
    view = Utils.findRequiredView(source, R.id.iv_04_01, "field 'iv0401' and method 'onClick'");
    target.iv0401 = Utils.castView(view, R.id.iv_04_01, "field 'iv0401'", ImageView.class);
    layout0401ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_04_02, "field 'iv0402' and method 'onClick'");
    target.iv0402 = Utils.castView(view, R.id.iv_04_02, "field 'iv0402'", ImageView.class);
    layout0402ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_04_03, "field 'iv0403' and method 'onClick'");
    target.iv0403 = Utils.castView(view, R.id.iv_04_03, "field 'iv0403'", ImageView.class);
    layout0403ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_04_04, "field 'iv0404' and method 'onClick'");
    target.iv0404 = Utils.castView(view, R.id.iv_04_04, "field 'iv0404'", ImageView.class);
    layout0404ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_04_05, "field 'iv0405' and method 'onClick'");
    target.iv0405 = Utils.castView(view, R.id.iv_04_05, "field 'iv0405'", ImageView.class);
    layout0405ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Start of group 05, the last of the clickable views.
    view = Utils.findRequiredView(source, R.id.iv_05_01, "field 'iv0501' and method 'onClick'");
    target.iv0501 = Utils.castView(view, R.id.iv_05_01, "field 'iv0501'", ImageView.class);
    layout0501ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_05_02, "field 'iv0502' and method 'onClick'");
    target.iv0502 = Utils.castView(view, R.id.iv_05_02, "field 'iv0502'", ImageView.class);
    layout0502ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_05_03, "field 'iv0503' and method 'onClick'");
    target.iv0503 = Utils.castView(view, R.id.iv_05_03, "field 'iv0503'", ImageView.class);
    layout0503ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_05_04, "field 'iv0504' and method 'onClick'");
    target.iv0504 = Utils.castView(view, R.id.iv_05_04, "field 'iv0504'", ImageView.class);
    layout0504ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_05_05, "field 'iv0505' and method 'onClick'");
    target.iv0505 = Utils.castView(view, R.id.iv_05_05, "field 'iv0505'", ImageView.class);
    layout0505ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The containers and photo views from here on are bound without listeners, so unbind only has
    // to null their fields.
    target.ll02 = Utils.findRequiredViewAsType(source, R.id.ll_02, "field 'll02'", LinearLayout.class);
    target.ll03 = Utils.findRequiredViewAsType(source, R.id.ll_03, "field 'll03'", LinearLayout.class);
    target.ll04 = Utils.findRequiredViewAsType(source, R.id.ll_04, "field 'll04'", LinearLayout.class);
    target.ll05 = Utils.findRequiredViewAsType(source, R.id.ll_05, "field 'll05'", LinearLayout.class);
    // Ten PhotoView fields: 01 to 05 and 0511 to 0515. Each id must resolve to a PhotoView or
    // construction throws.
    target.mPhotoView01 = Utils.findRequiredViewAsType(source, R.id.mPhotoView01, "field 'mPhotoView01'", PhotoView.class);
    target.mPhotoView02 = Utils.findRequiredViewAsType(source, R.id.mPhotoView02, "field 'mPhotoView02'", PhotoView.class);
    target.mPhotoView03 = Utils.findRequiredViewAsType(source, R.id.mPhotoView03, "field 'mPhotoView03'", PhotoView.class);
    target.mPhotoView04 = Utils.findRequiredViewAsType(source, R.id.mPhotoView04, "field 'mPhotoView04'", PhotoView.class);
    target.mPhotoView05 = Utils.findRequiredViewAsType(source, R.id.mPhotoView05, "field 'mPhotoView05'", PhotoView.class);
    target.mPhotoView0511 = Utils.findRequiredViewAsType(source, R.id.mPhotoView0511, "field 'mPhotoView0511'", PhotoView.class);
    target.mPhotoView0512 = Utils.findRequiredViewAsType(source, R.id.mPhotoView0512, "field 'mPhotoView0512'", PhotoView.class);
    target.mPhotoView0513 = Utils.findRequiredViewAsType(source, R.id.mPhotoView0513, "field 'mPhotoView0513'", PhotoView.class);
    target.mPhotoView0514 = Utils.findRequiredViewAsType(source, R.id.mPhotoView0514, "field 'mPhotoView0514'", PhotoView.class);
    target.mPhotoView0515 = Utils.findRequiredViewAsType(source, R.id.mPhotoView0515, "field 'mPhotoView0515'", PhotoView.class);
    // rl05 is the last lookup. Once it succeeds, every field and listener that unbind touches has
    // been set.
    target.rl05 = Utils.findRequiredViewAsType(source, R.id.rl_05, "field 'rl05'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before any of the target's fields are.
    Activity_PhotoPuzzle target = this.target;
    // A second call finds target null and throws IllegalStateException here, before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so once this line has run the binding counts as released even if a
    // later line throws.
    this.target = null;

    // Every field the constructor set is nulled in turn, so the activity keeps no reference to its
    // views after unbinding.
    target.rlTitle = null;
    target.ivBack = null;
    target.ivSave = null;
    target.tvTitle = null;
    target.iv0201 = null;
    target.iv0202 = null;
    target.iv0203 = null;
    target.iv0204 = null;
    target.iv0205 = null;
    target.iv0301 = null;
    target.iv0302 = null;
    target.iv0303 = null;
    target.iv0304 = null;
    target.iv0305 = null;
    target.iv0401 = null;
    target.iv0402 = null;
    target.iv0403 = null;
    target.iv0404 = null;
    target.iv0405 = null;
    target.iv0501 = null;
    target.iv0502 = null;
    target.iv0503 = null;
    target.iv0504 = null;
    target.iv0505 = null;
    target.ll02 = null;
    target.ll03 = null;
    target.ll04 = null;
    target.ll05 = null;
    target.mPhotoView01 = null;
    target.mPhotoView02 = null;
    target.mPhotoView03 = null;
    target.mPhotoView04 = null;
    target.mPhotoView05 = null;
    target.mPhotoView0511 = null;
    target.mPhotoView0512 = null;
    target.mPhotoView0513 = null;
    target.mPhotoView0514 = null;
    target.mPhotoView0515 = null;
    target.rl05 = null;

    // The listeners are detached through the kept Views, since the target's fields are already
    // null. This also drops each listener's reference to target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    // The twenty thumbnails are released in the same group order as they were bound, each listener
    // removed before its View reference is cleared.
    layout0201ClickView.setOnClickListener(null);
    layout0201ClickView = null;
    layout0202ClickView.setOnClickListener(null);
    layout0202ClickView = null;
    layout0203ClickView.setOnClickListener(null);
    layout0203ClickView = null;
    layout0204ClickView.setOnClickListener(null);
    layout0204ClickView = null;
    layout0205ClickView.setOnClickListener(null);
    layout0205ClickView = null;
    layout0301ClickView.setOnClickListener(null);
    layout0301ClickView = null;
    layout0302ClickView.setOnClickListener(null);
    layout0302ClickView = null;
    layout0303ClickView.setOnClickListener(null);
    layout0303ClickView = null;
    layout0304ClickView.setOnClickListener(null);
    layout0304ClickView = null;
    layout0305ClickView.setOnClickListener(null);
    layout0305ClickView = null;
    layout0401ClickView.setOnClickListener(null);
    layout0401ClickView = null;
    layout0402ClickView.setOnClickListener(null);
    layout0402ClickView = null;
    layout0403ClickView.setOnClickListener(null);
    layout0403ClickView = null;
    layout0404ClickView.setOnClickListener(null);
    layout0404ClickView = null;
    layout0405ClickView.setOnClickListener(null);
    layout0405ClickView = null;
    // Group 05 is released last. After this, no field of the binding refers to a view.
    layout0501ClickView.setOnClickListener(null);
    layout0501ClickView = null;
    layout0502ClickView.setOnClickListener(null);
    layout0502ClickView = null;
    layout0503ClickView.setOnClickListener(null);
    layout0503ClickView = null;
    layout0504ClickView.setOnClickListener(null);
    layout0504ClickView = null;
    layout0505ClickView.setOnClickListener(null);
    layout0505ClickView = null;
  }
}
