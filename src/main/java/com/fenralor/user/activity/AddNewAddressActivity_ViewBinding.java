/*
 * Binds the views and click handlers of AddNewAddressActivity, and is the class
 * ButterKnife.bind(this) locates for it. The constructor looks up each view by id, fails with the
 * given description if a required view is missing or of the wrong type, and stores it in the
 * activity's package-visible fields. It also wires six clickable views to onViewClicked through
 * debouncing listeners. unbind undoes this once: it nulls the activity's fields, detaches each
 * listener, and throws if called again.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvLocation;

  private View viewLlHome;

  private View viewLlWork;

  private View viewLlOther;

  private View viewBtnSave;

  private View viewBtnToolbarBack;

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    // Binds against the window's decor view, so setContentView must already have run; onCreate
    // calls bind right after it.
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // One lookup serves both the field and the click, so its description names both; castView then
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.tv_location_addNewAddress, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location_addNewAddress, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, which it posts to
    // the main thread, has run, so a double tap on Save starts only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHomeAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_addAddress, "field 'tvHomeAddAddress'", TextView.class);
    target.tvWorkAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_work_addAddress, "field 'tvWorkAddAddress'", TextView.class);
    target.tvOtherAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_other_addAddress, "field 'tvOtherAddAddress'", TextView.class);
    target.ivHomeAddAddress = Utils.findRequiredViewAsType(source, R.id.iv_home_addAddress, "field 'ivHomeAddAddress'", ImageView.class);
    target.ivWorkAddAddress = Utils.findRequiredViewAsType(source, R.id.iv_work_addAddress, "field 'ivWorkAddAddress'", ImageView.class);
    target.ivOtherAddAddress = Utils.findRequiredViewAsType(source, R.id.iv_other_addAddress, "field 'ivOtherAddAddress'", ImageView.class);
    target.edtFlatNo = Utils.findRequiredViewAsType(source, R.id.edt_flat_no_addNewAddress, "field 'edtFlatNo'", EditText.class);
    target.edtLandmark = Utils.findRequiredViewAsType(source, R.id.edt_landmark_addNewAddress, "field 'edtLandmark'", EditText.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_addNewAddress, "field 'clMain'", ConstraintLayout.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // The row containers are looked up only for clicks; their ids differ from those of the icons
    // and labels bound above.
    view = Utils.findRequiredView(source, R.id.ll_home_addAddress, "method 'onViewClicked'");
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_addAddress, "method 'onViewClicked'");
    viewLlWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_addAddress, "method 'onViewClicked'");
    viewLlOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onViewClicked'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
    viewBtnToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewAddressActivity target = this.target;
    // target also serves as the bound flag. Clearing it first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tvLocation = null;
    target.tvHomeAddAddress = null;
    target.tvWorkAddAddress = null;
    target.tvOtherAddAddress = null;
    target.ivHomeAddAddress = null;
    target.ivWorkAddAddress = null;
    target.ivOtherAddAddress = null;
    target.edtFlatNo = null;
    target.edtLandmark = null;
    target.clMain = null;
    target.rlProgressbarFull = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlWork.setOnClickListener(null);
    viewLlWork = null;
    viewLlOther.setOnClickListener(null);
    viewLlOther = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnToolbarBack.setOnClickListener(null);
    viewBtnToolbarBack = null;
  }
}
