/*
 * Connects ReviewDialogUtil's annotated fields to the views of the inflated feedback layout and
 * routes submit and skip clicks to its onViewClicked. The constructor does all lookups at once
 * when ButterKnife.bind is called. unbind reverses this by nulling the fields and detaching both
 * click listeners.
 */
package com.fenralor.user.utill;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class ReviewDialogUtil_ViewBinding implements Unbinder {
  private ReviewDialogUtil target;

  /**
   * Both button references are kept only so that unbind can remove their click listeners.
   */
  private View view7f0900cd;

  private View view7f0900cc;

  public ReviewDialogUtil_ViewBinding(final ReviewDialogUtil target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is missing from the layout or the view has the wrong type.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name_review, "field 'tvStoreName'", TextView.class);
    target.ratingStore = Utils.findRequiredViewAsType(source, R.id.rating_store, "field 'ratingStore'", RatingBar.class);
    target.edtCommentStore = Utils.findRequiredViewAsType(source, R.id.edt_comment_store, "field 'edtCommentStore'", EditText.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name_review, "field 'tvDriverName'", TextView.class);
    target.ratingDriver = Utils.findRequiredViewAsType(source, R.id.rating_driver, "field 'ratingDriver'", RatingBar.class);
    target.edtCommentDriver = Utils.findRequiredViewAsType(source, R.id.edt_comment_driver, "field 'edtCommentDriver'", EditText.class);
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_review, "field 'clMain'", CardView.class);
    target.progressReview = Utils.findRequiredViewAsType(source, R.id.progress_review, "field 'progressReview'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_review, "method 'onViewClicked'");
    view7f0900cd = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit starts one API
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip_review, "method 'onViewClicked'");
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewDialogUtil target = this.target;
    // unbind works once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.ratingStore = null;
    target.edtCommentStore = null;
    target.tvDriverName = null;
    target.ratingDriver = null;
    target.edtCommentDriver = null;
    target.clMain = null;
    target.progressReview = null;

    // Detaching the listeners keeps the views from holding the old target through their callbacks.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
  }
}
