/*
 * Binds the activity's annotated view fields and click handlers to a view tree, and clears them
 * again. The constructor looks up each required view by id, stores it in the matching field, and
 * routes clicks on the back and puzzle views to the activity's onClick through debouncing
 * listeners. unbind works only once: it nulls the fields and detaches both listeners.
 */
package com.yl.camera.camera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.camera.R;

public class Activity_PhotoScan_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private Activity_PhotoScan target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View backClickView;
  private View puzzleClickView;

  public Activity_PhotoScan_ViewBinding(Activity_PhotoScan target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_PhotoScan_ViewBinding(final Activity_PhotoScan target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the view is missing, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.relativeTitle = Utils.findRequiredViewAsType(source, R.id.relativeTitle, "field 'relativeTitle'", RelativeLayout.class);
    target.mainGrid = Utils.findRequiredViewAsType(source, R.id.main_grid, "field 'mainGrid'", GridView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvAddlist = Utils.findRequiredViewAsType(source, R.id.rv_addlist, "field 'rvAddlist'", RecyclerView.class);
    target.llBottomRv = Utils.findRequiredViewAsType(source, R.id.ll_bottom_rv, "field 'llBottomRv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_puzzle, "field 'ivPuzzle' and method 'onClick'");
    target.ivPuzzle = Utils.castView(view, R.id.iv_puzzle, "field 'ivPuzzle'", ImageView.class);
    puzzleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mFeedContainer = Utils.findRequiredViewAsType(source, R.id.feed_container, "field 'mFeedContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Activity_PhotoScan target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.relativeTitle = null;
    target.mainGrid = null;
    target.llNoData = null;
    target.rvAddlist = null;
    target.llBottomRv = null;
    target.ivPuzzle = null;
    target.mFeedContainer = null;

    // Detaching the listeners drops the views' references to the activity held inside them.
    backClickView.setOnClickListener(null);
    backClickView = null;
    puzzleClickView.setOnClickListener(null);
    puzzleClickView = null;
  }
}
