/*
 * Finds each view of a store card by its resource id and stores it, cast to the field's type, in
 * the matching field of AdapterCategoryStoreList.MyViewHolder. unbind then nulls them all again.
 * The constructor has to finish before the holder reads its fields. The holder's own constructor
 * attaches a click listener to the card right after binding, so a missing card view fails there.
 */
package com.fenralor.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AdapterCategoryStoreList$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; null after unbind, which is how a repeated unbind is detected.
   */
  private AdapterCategoryStoreList.MyViewHolder target;

  public AdapterCategoryStoreList$MyViewHolder_ViewBinding(
      AdapterCategoryStoreList.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view's type differs.
    // The quoted field name is part of that error.
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.tvOfferHome = Utils.findRequiredViewAsType(source, R.id.ds_tv_offer_home, "field 'tvOfferHome'", TextView.class);
    target.tvStoreDistanceCharge = Utils.findRequiredViewAsType(source, R.id.tv_store_distance_charge, "field 'tvStoreDistanceCharge'", TextView.class);
    target.tvStoreNameHome = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_name_home, "field 'tvStoreNameHome'", TextView.class);
    target.tvStoreCat1 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_cat1, "field 'tvStoreCat1'", TextView.class);
    target.tvStoreCat2 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_cat2, "field 'tvStoreCat2'", TextView.class);
    target.tvStoreCat3 = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_cat3, "field 'tvStoreCat3'", TextView.class);
    target.tvStoreRatingHome = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_rating_home, "field 'tvStoreRatingHome'", TextView.class);
    target.tvMinOrderAmount = Utils.findRequiredViewAsType(source, R.id.ds_tv_min_order_amount_home, "field 'tvMinOrderAmount'", TextView.class);
    target.tvResDeliveryTimeHome = Utils.findRequiredViewAsType(source, R.id.ds_tv_res_delivery_time_home, "field 'tvResDeliveryTimeHome'", TextView.class);
    target.ivStoreStatus = Utils.findRequiredViewAsType(source, R.id.ds_iv_store_status, "field 'ivStoreStatus'", ImageView.class);
    target.ivPercentageOfferHome = Utils.findRequiredViewAsType(source, R.id.ds_iv_percentage_offer_home, "field 'ivPercentageOfferHome'", ImageView.class);
    // The holder constructor calls setOnClickListener on this field immediately after
    // ButterKnife.bind, so it must be filled here.
    target.cardStoreListHome = Utils.findRequiredViewAsType(source, R.id.ds_card_store_list_home, "field 'cardStoreListHome'", CardView.class);
    // Target of the Glide loads in onBindViewHolder.
    target.ivStoreProfile = Utils.findRequiredViewAsType(source, R.id.ds_iv_store_profile, "field 'ivStoreProfile'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterCategoryStoreList.MyViewHolder target = this.target;
    // Unbinding twice throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer references the holder.
    this.target = null;

    target.tvStoreStatus = null;
    target.tvOfferHome = null;
    target.tvStoreDistanceCharge = null;
    target.tvStoreNameHome = null;
    target.tvStoreCat1 = null;
    target.tvStoreCat2 = null;
    target.tvStoreCat3 = null;
    target.tvStoreRatingHome = null;
    target.tvMinOrderAmount = null;
    target.tvResDeliveryTimeHome = null;
    target.ivStoreStatus = null;
    target.ivPercentageOfferHome = null;
    target.cardStoreListHome = null;
    target.ivStoreProfile = null;
  }
}
