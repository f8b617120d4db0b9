/*
 * Wires the user name, rating and review text views of an AdapterStoreReviews.ViewHolder to their
 * layout ids, and clears them on unbind. A missing id fails at construction with the field named
 * in the message. A second unbind throws IllegalStateException, because the first one nulls
 * target.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterStoreReviews$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreReviews.ViewHolder target;

  public AdapterStoreReviews$ViewHolder_ViewBinding(AdapterStoreReviews.ViewHolder target,
      View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name_storeReview, "field 'tvUserName'", TextView.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating_storeReview, "field 'tvRating'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review_storeReview, "field 'tvReview'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterStoreReviews.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvRating = null;
    target.tvReview = null;
  }
}
