/*
 * Connects MyCardActivity's views and clicks. The constructor looks up each required view by id,
 * assigns it to the activity's fields, and attaches click listeners that forward to
 * MyCardActivity.onClick. unbind clears these fields and listeners and may run only once, because
 * a second call throws.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class MyCardActivity_ViewBinding implements Unbinder {
  private MyCardActivity target;

  private View btnAddCardView;

  private View btnToolbarBackView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole view
   * tree.
   */
  public MyCardActivity_ViewBinding(MyCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
    target.rvManageCardView = Utils.findRequiredViewAsType(source, R.id.rv_manageCardView, "field 'rvManageCardView'", RecyclerView.class);
    // The add-card button is both a field and a click source. It is found once, cast for the
    // field, and kept in btnAddCardView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_AddCard, "field 'btnAddCard' and method 'onClick'");
    target.btnAddCard = Utils.castView(view, R.id.btn_AddCard, "field 'btnAddCard'", Button.class);
    btnAddCardView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the current click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, only the click method, so it is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onClick'");
    btnToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCardActivity target = this.target;
    // target is nulled first, so a repeated unbind throws before it can touch fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rlProgressbarFull = null;
    target.llNoData = null;
    target.rvManageCardView = null;
    target.btnAddCard = null;

    btnAddCardView.setOnClickListener(null);
    btnAddCardView = null;
    btnToolbarBackView.setOnClickListener(null);
    btnToolbarBackView = null;
  }
}
