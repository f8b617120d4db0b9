/*
 * Connects the activity's annotated fields and click handler to its views. The constructor finds
 * each required view in the given source, or in the decor view, and assigns it to its field. It
 * also attaches debouncing click listeners to the option icon and the back button, both of which
 * forward to onClick. unbind clears the fields and listeners, and a second call throws.
 */
package com.fenralor.user.rider.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class TrackCourierRideActivity_ViewBinding implements Unbinder {
  private TrackCourierRideActivity target;

  /**
   * The option icon is kept so unbind can remove its listener.
   */
  private View view7f090326;

  private View view7f0900ce;

  public TrackCourierRideActivity_ViewBinding(TrackCourierRideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrackCourierRideActivity_ViewBinding(final TrackCourierRideActivity target, View source
  ) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong type, with a message naming the field.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlMapRideHome = Utils.findRequiredViewAsType(source, R.id.rl_map_rideHome, "field 'rlMapRideHome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'onClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    view7f090326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrackCourierRideActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails at this
    // point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rlMapRideHome = null;
    target.ivOption = null;
    target.rlProgressbarFull = null;

    view7f090326.setOnClickListener(null);
    view7f090326 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
