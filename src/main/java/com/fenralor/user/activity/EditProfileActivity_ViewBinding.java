/*
 * Connects EditProfileActivity's view fields and click handling to a layout hierarchy. The
 * constructor finds each required view by id under a root view, casts it to the field's type and
 * stores it on the activity. It also wires seven views to forward debounced clicks to the
 * activity's single onClick. Those seven clickable views are kept in this object so unbind can
 * later remove their listeners. unbind clears the activity's fields and this object's references,
 * and it may be called only once per binding.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.fenralor.user.R;

/**
 * Holds the activity and the clickable views only between construction and unbind; after unbind
 * all of them are null.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View viewRlProgressbarFull;
  private View viewBottomSheetBgDs;
  private View viewBtnToolbarBack;
  private View viewTvChangePic;
  private View viewBtnMainEditProfile;
  private View viewBtnPicSelectFromCamera;
  private View viewBtnPicSelectFromGallery;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity has set its
   * content view, or the required-view lookups fail.
   */
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted strings name the field or method being bound and appear in ButterKnife's error
   * message when an id is absent or the view has the wrong type.
   */
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtMainEditProfileFirstName = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_firstName, "field 'edtMainEditProfileFirstName'", EditText.class);
    target.edtMainEditProfileLastName = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_lastName, "field 'edtMainEditProfileLastName'", EditText.class);
    target.edtMainEditProfileEmail = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_email, "field 'edtMainEditProfileEmail'", EditText.class);
    target.edtMainEditProfileContactNo = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_contactNo, "field 'edtMainEditProfileContactNo'", EditText.class);
    target.edtMainEditProfileEmergencyContactNo = Utils.findRequiredViewAsType(source, R.id.edt_main_editProfile_emergencyContactNo, "field 'edtMainEditProfileEmergencyContactNo'", EditText.class);
    target.ivEditProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_editProfilePic, "field 'ivEditProfilePic'", ImageView.class);
    // The progress overlay is both a field and a click target, so the view is looked up once, then
    // cast for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull' and method 'onClick'");
    target.rlProgressbarFull = Utils.castView(view, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    viewRlProgressbarFull = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap reaches onClick
    // once; the shared handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ccpEditProfile = Utils.findRequiredViewAsType(source, R.id.ccpEditProfile, "field 'ccpEditProfile'", CountryCodePicker.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    // The bottom-sheet background is stored on the activity as a plain View, so no cast is needed
    // before assigning it.
    view = Utils.findRequiredView(source, R.id.view_bottom_sheet_bg_DS, "field 'viewBottomSheetBg' and method 'onClick'");
    target.viewBottomSheetBg = view;
    viewBottomSheetBgDs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bindings from here on only attach a click handler; the activity has no field for these
    // views, so only this object's reference lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    viewBtnToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_editProfile_changePic, "method 'onClick'");
    viewTvChangePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_editProfile, "method 'onClick'");
    viewBtnMainEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPicSelectFromCamera, "method 'onClick'");
    viewBtnPicSelectFromCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPicSelectFromGallery, "method 'onClick'");
    viewBtnPicSelectFromGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read and nulled first, so a second call hits the check below and throws instead
   * of clearing twice.
   */
  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.edtMainEditProfileFirstName = null;
    target.edtMainEditProfileLastName = null;
    target.edtMainEditProfileEmail = null;
    target.edtMainEditProfileContactNo = null;
    target.edtMainEditProfileEmergencyContactNo = null;
    target.ivEditProfilePic = null;
    target.rlProgressbarFull = null;
    target.ccpEditProfile = null;
    target.bottomSheet = null;
    target.viewBottomSheetBg = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity, so
    // these views no longer keep it reachable.
    viewRlProgressbarFull.setOnClickListener(null);
    viewRlProgressbarFull = null;
    viewBottomSheetBgDs.setOnClickListener(null);
    viewBottomSheetBgDs = null;
    viewBtnToolbarBack.setOnClickListener(null);
    viewBtnToolbarBack = null;
    viewTvChangePic.setOnClickListener(null);
    viewTvChangePic = null;
    viewBtnMainEditProfile.setOnClickListener(null);
    viewBtnMainEditProfile = null;
    viewBtnPicSelectFromCamera.setOnClickListener(null);
    viewBtnPicSelectFromCamera = null;
    viewBtnPicSelectFromGallery.setOnClickListener(null);
    viewBtnPicSelectFromGallery = null;
  }
}
