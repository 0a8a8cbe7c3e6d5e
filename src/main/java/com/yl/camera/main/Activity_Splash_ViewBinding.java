/*
 * Assigns Activity_Splash's splash container and splash image from its layout, and unbind clears
 * both fields; a second unbind throws because the first nulls target.
 */
package com.yl.camera.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.camera.R;

public class Activity_Splash_ViewBinding implements Unbinder {
  private Activity_Splash target;

  public Activity_Splash_ViewBinding(Activity_Splash target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, when the id is missing from source or the view is of
   * another type.
   */
  public Activity_Splash_ViewBinding(Activity_Splash target, View source) {
    this.target = target;

    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
  }

  @Override
  public void unbind() {
    Activity_Splash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;
    target.ivSplash = null;
  }
}
