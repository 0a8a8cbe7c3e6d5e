/*
 * Connects the annotated fields of Activity_Teamwork to views found under a root view and routes
 * back-arrow clicks to onViewClicked; unbind reverses this and may run only once.
 */
package com.yl.camera.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.camera.R;

public class Activity_Teamwork_ViewBinding implements Unbinder {
  private Activity_Teamwork target;

  private View ivBackView;

  public Activity_Teamwork_ViewBinding(Activity_Teamwork target) {
    // Uses the window's decor view as the root, so views are looked up anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Teamwork_ViewBinding(final Activity_Teamwork target, View source) {
    this.target = target;
    View view;
    // Fails with an exception naming the field and method if the id is absent under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the click listener after the target reference is cleared.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  public void unbind() {
    Activity_Teamwork target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.textview = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
