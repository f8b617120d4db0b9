/*
 * Connects SelectLanguageAndCurrency's annotated fields to views found under a root view, and
 * routes clicks on the submit button and the toolbar back image to target.onViewClicked. The
 * activity-only constructor uses the window's decor view as that root. unbind nulls every bound
 * field, removes both click listeners and rejects a second call.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class SelectLanguageAndCurrency_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private SelectLanguageAndCurrency target;

  /**
   * The submit button, kept so unbind can detach its click listener.
   */
  private View view7f0900ca;

  /**
   * The toolbar back image, kept for the same reason.
   */
  private View view7f0900ce;

  public SelectLanguageAndCurrency_ViewBinding(SelectLanguageAndCurrency target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLanguageAndCurrency_ViewBinding(final SelectLanguageAndCurrency target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.spnSelectCountry = Utils.findRequiredViewAsType(source, R.id.spn_selectCountry, "field 'spnSelectCountry'", AppCompatSpinner.class);
    target.spnSelectLanguage = Utils.findRequiredViewAsType(source, R.id.spn_selectLanguage, "field 'spnSelectLanguage'", AppCompatSpinner.class);
    target.spnSelectCurrency = Utils.findRequiredViewAsType(source, R.id.spn_selectCurrency, "field 'spnSelectCurrency'", AppCompatSpinner.class);
    // One lookup fills the btnSelectLanAndCountry field and also receives the listener, so the
    // description names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_selectLanAndCountry, "field 'btnSelectLanAndCountry' and method 'onViewClicked'");
    target.btnSelectLanAndCountry = Utils.castView(view, R.id.btn_selectLanAndCountry, "field 'btnSelectLanAndCountry'", Button.class);
    view7f0900ca = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on submit calls
    // updateSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent of the others, so binding the progress overlay between the two
    // listener hookups has no effect on them.
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    // Unlike the search screen's back button, this one is also stored in a field, because the
    // activity hides it in first-run mode.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "field 'btnToolbarBack' and method 'onViewClicked'");
    target.btnToolbarBack = Utils.castView(view, R.id.btn_toolbar_back, "field 'btnToolbarBack'", ImageView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLanguageAndCurrency target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; the activity must not use
    // them after this.
    target.tvToolbarTitle = null;
    target.spnSelectCountry = null;
    target.spnSelectLanguage = null;
    target.spnSelectCurrency = null;
    target.btnSelectLanAndCountry = null;
    target.rlProgressbarFull = null;
    target.btnToolbarBack = null;

    // Detaching the listeners removes the views' references back to the activity held by the
    // anonymous listener classes.
    view7f0900ca.setOnClickListener(null);
    view7f0900ca = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
