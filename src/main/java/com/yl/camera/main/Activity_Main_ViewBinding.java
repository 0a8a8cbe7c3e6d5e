/*
 * Connects Activity_Main's fields to views in its layout and routes clicks on six image views to
 * the activity's single onClick. The constructor looks up each view by id and casts it into the
 * matching activity field. It also keeps its own reference to each clickable view and installs a
 * debouncing listener on it. unbind later clears the activity fields and detaches those listeners.
 * A second unbind throws, because the first call nulls target.
 */
package com.yl.camera.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.camera.R;

public class Activity_Main_ViewBinding implements Unbinder {
  private Activity_Main target;

  /**
   * The binding's own references to the clickable views, kept so unbind can still detach their
   * listeners after the activity's fields have been nulled.
   */
  private View ivBeautyCameraView;
  private View ivBeautifyView;
  private View ivPuzzleView;
  private View ivRahmenView;
  private View ivMineView;
  private View ivCameraView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this constructor runs.
   */
  public Activity_Main_ViewBinding(Activity_Main target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing from source, and castView throws if
   * the view is not an ImageView, so a layout change fails here rather than leaving a null field
   * for later.
   */
  public Activity_Main_ViewBinding(final Activity_Main target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_beauty_camera, "field 'ivBeautyCamera' and method 'onClick'");
    target.ivBeautyCamera = Utils.castView(view, R.id.iv_beauty_camera, "field 'ivBeautyCamera'", ImageView.class);
    ivBeautyCameraView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step, posted to
    // the main thread, has run, so a quick double tap reaches target.onClick once; all six views
    // share that one onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beautify, "field 'ivBeautify' and method 'onClick'");
    target.ivBeautify = Utils.castView(view, R.id.iv_beautify, "field 'ivBeautify'", ImageView.class);
    ivBeautifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_puzzle, "field 'ivPuzzle' and method 'onClick'");
    target.ivPuzzle = Utils.castView(view, R.id.iv_puzzle, "field 'ivPuzzle'", ImageView.class);
    ivPuzzleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rahmen, "field 'ivRahmen' and method 'onClick'");
    target.ivRahmen = Utils.castView(view, R.id.iv_rahmen, "field 'ivRahmen'", ImageView.class);
    ivRahmenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onClick'");
    target.ivMine = Utils.castView(view, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    ivMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBottom only gets a field and no click listener, so unbind nulls it but has no listener of
    // it to detach.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onClick'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Activity_Main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBeautyCamera = null;
    target.ivBeautify = null;
    target.ivPuzzle = null;
    target.ivRahmen = null;
    target.ivMine = null;
    target.llBottom = null;
    target.ivCamera = null;

    // Listeners are removed through this object's own references because the activity's fields
    // were just cleared; this drops the anonymous listeners that hold target.
    ivBeautyCameraView.setOnClickListener(null);
    ivBeautyCameraView = null;
    ivBeautifyView.setOnClickListener(null);
    ivBeautifyView = null;
    ivPuzzleView.setOnClickListener(null);
    ivPuzzleView = null;
    ivRahmenView.setOnClickListener(null);
    ivRahmenView = null;
    ivMineView.setOnClickListener(null);
    ivMineView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
  }
}
