/*
 * Shows store cards in a RecyclerView from one of two sources: a home store list or a search
 * result list, chosen by the constructor and remembered in isFromHomeActivity. Both item types
 * expose the same getters. onBindViewHolder copies one item's values into locals and then formats
 * the card from them in one shared path. Tapping a card reads the store id at the clicked position
 * and opens StoreDetailsActivity with that id and the saved service category id. The row count is
 * fixed when the adapter is built.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.SearchStoreActivity;
import com.fenralor.user.activity.StoreDetailsActivity;
import com.fenralor.user.pojo.homestorelist.StoreListItem;
import com.fenralor.user.utill.CommonUtill;

import java.util.List;

public class AdapterCategoryStoreList extends RecyclerView.Adapter<AdapterCategoryStoreList.MyViewHolder> {

    private static final String TAG = "===dsApstoreListHome";
    /**
     * Row count captured once in the constructor. It stays 0 for a null list and does not follow
     * later changes to the list, so replacing or growing the list needs a new adapter.
     */
    public int listSize;
    /**
     * Used only when isFromHomeActivity is true; otherwise listSearchStores is used and this stays
     * null.
     */
    public List<StoreListItem> listHomeStores;
    public List<com.fenralor.user.pojo.searchStore.StoreListItem> listSearchStores;
    Activity activity;
    /**
     * Chooses which list binding and clicks read; set by whichever constructor ran.
     */
    private boolean isFromHomeActivity = false;

    /**
     * Home source; any Activity is accepted and is used for resources, Glide and starting the
     * details screen.
     */
    public AdapterCategoryStoreList(Activity activity, List<StoreListItem> listHomeStore) {
        this.activity = activity;
        this.listHomeStores = listHomeStore;
        this.isFromHomeActivity = true;
        if (listHomeStore != null) {
            listSize = listHomeStore.size();
        }

    }

    /**
     * Search source; accepted only from SearchStoreActivity.
     */
    public AdapterCategoryStoreList(SearchStoreActivity activity, List<com.fenralor.user.pojo.searchStore.StoreListItem> storeListItemList) {
        this.activity = activity;
        this.listSearchStores = storeListItemList;
        this.isFromHomeActivity = false;
        if (storeListItemList != null) {
            listSize = storeListItemList.size();
        }

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_store_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Both branches overwrite these defaults, so the formatting code below does not depend on
        // which list was used.
        String profileImage = "", delievryChargeStr = "", storeCatList = "",
                offerDetails = "", storeName = "", orderDeliveryTime = "";
        int isStoreOpen = 0;
        double ratings = 0, minOrderAmount = 0;
        if (isFromHomeActivity) {
            profileImage = listHomeStores.get(position).getStoreBanner();
            isStoreOpen = listHomeStores.get(position).getStoreStatus();
            delievryChargeStr = listHomeStores.get(position).getDeliveryString();
            storeCatList = listHomeStores.get(position).getStoreProducts();
            offerDetails = listHomeStores.get(position).getOffer();
            storeName = listHomeStores.get(position).getStoreName();
            ratings = listHomeStores.get(position).getAverageRatings();
            minOrderAmount = listHomeStores.get(position).getOrderMinAmount();
            orderDeliveryTime = listHomeStores.get(position).getOrderDeliveryTime();

        } else {
            profileImage = listSearchStores.get(position).getStoreBanner();
            delievryChargeStr = listSearchStores.get(position).getDeliveryString();
            isStoreOpen = listSearchStores.get(position).getStoreStatus();
            storeCatList = listSearchStores.get(position).getStoreProducts();
            offerDetails = listSearchStores.get(position).getOffer();
            storeName = listSearchStores.get(position).getStoreName();
            ratings = listSearchStores.get(position).getAverageRatings();
            minOrderAmount = listSearchStores.get(position).getOrderMinAmount();
            orderDeliveryTime = listSearchStores.get(position).getOrderDeliveryTime();
        }
        // TextUtils.isEmpty covers both null and "", and either one loads the default store
        // drawable.
        if (!TextUtils.isEmpty(profileImage)) {
            Glide.with(activity.getApplicationContext()).load(profileImage).into(holder.ivStoreProfile);
        } else {
            // The placeholder is loaded explicitly so a recycled holder does not keep the previous
            // store's image.
            Glide.with(activity.getApplicationContext()).load(R.drawable.img_store_default).into(holder.ivStoreProfile);
        }
        // Only a status of exactly 1 counts as open. Any other value, such as 0 or 2, shows the
        // red closed state.
        if (isStoreOpen == 1) {
            holder.ivStoreStatus.setBackground(activity.getResources().getDrawable(R.drawable.shape_circle_green));
            holder.tvStoreStatus.setText(activity.getString(R.string.open_now));
            holder.tvStoreStatus.setAllCaps(true);
            holder.tvStoreStatus.setTextColor(activity.getResources().getColor(R.color.colorGreen));
        } else {
            holder.ivStoreStatus.setBackground(activity.getResources().getDrawable(R.drawable.shape_circle_red));
            holder.tvStoreStatus.setText(activity.getString(R.string.closed));
            holder.tvStoreStatus.setAllCaps(true);
            holder.tvStoreStatus.setTextColor(activity.getResources().getColor(R.color.colorRed));
        }
        // Splits the comma list with no trimming. For example, "Pizza, Burger,Salad,Drinks" gives
        // 4 pieces: the first three fill cat1, cat2 (" Burger", with its space) and cat3, and
        // "Drinks" is not shown.
        String[] split = storeCatList.split(",");
        // Hidden first because holders are recycled; a store with one category must not show the
        // previous store's second or third. cat1 is not reset here.
        holder.tvStoreCat2.setVisibility(View.GONE);
        holder.tvStoreCat3.setVisibility(View.GONE);
        for (int i = 0; i < split.length; i++) {
            switch (i) {
                case 0:
                    holder.tvStoreCat1.setVisibility(View.VISIBLE);
                    holder.tvStoreCat1.setText(split[i]);
                    break;
                case 1:
                    holder.tvStoreCat2.setVisibility(View.VISIBLE);
                    holder.tvStoreCat2.setText(split[i]);
                    break;
                case 2:
                    holder.tvStoreCat3.setVisibility(View.VISIBLE);
                    holder.tvStoreCat3.setText(split[i]);
                    break;
            }
        }

        // An empty or null delivery string hides the view rather than leaving a blank gap.
        if (!TextUtils.isEmpty(delievryChargeStr)) {
            holder.tvStoreDistanceCharge.setText(delievryChargeStr);
            holder.tvStoreDistanceCharge.setVisibility(View.VISIBLE);
        } else {
            holder.tvStoreDistanceCharge.setVisibility(View.GONE);

        }
        // An offer gets normal text color and the colored icon. Otherwise a fixed message appears
        // with light text and the gray icon.
        if (!TextUtils.isEmpty(offerDetails)) {
            holder.tvOfferHome.setText(offerDetails);
            holder.tvOfferHome.setTextColor(activity.getResources().getColor(R.color.colorTextCommon));
            holder.ivPercentageOfferHome.setImageResource(R.drawable.ic_percentage_color);

        } else {
            holder.tvOfferHome.setText(activity.getString(R.string.no_offer_available));
            holder.tvOfferHome.setTextColor(activity.getResources().getColor(R.color.colorTextLight));
            holder.ivPercentageOfferHome.setImageResource(R.drawable.ic_percentage_gray);
        }
        holder.tvStoreNameHome.setText(storeName);
        // String.valueOf on a double always shows a decimal, for example 4.5 becomes "4.5" and 4
        // becomes "4.0".
        holder.tvStoreRatingHome.setText(String.valueOf(ratings));
        // The amount is formatted by CommonUtill with its currency, followed by a space and the
        // min_order string.
        holder.tvMinOrderAmount.setText(CommonUtill.getAmountWithCurrency(minOrderAmount) + " " + activity.getString(R.string.min_order));
        // The delivery time string is shown as stored, followed by a space and the min string.
        holder.tvResDeliveryTimeHome.setText(orderDeliveryTime + " " + activity.getString(R.string.min));
    }

    @Override
    public int getItemCount() {
        // Comes from listSize, not from the current list size.
        return listSize;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ds_iv_store_profile)
        ImageView ivStoreProfile;
        @BindView(R.id.ds_tv_store_status)
        TextView tvStoreStatus;
        @BindView(R.id.ds_tv_offer_home)
        TextView tvOfferHome;
        @BindView(R.id.tv_store_distance_charge)
        TextView tvStoreDistanceCharge;
        @BindView(R.id.ds_tv_store_name_home)
        TextView tvStoreNameHome;
        @BindView(R.id.ds_tv_store_cat1)
        TextView tvStoreCat1;
        @BindView(R.id.ds_tv_store_cat2)
        TextView tvStoreCat2;
        @BindView(R.id.ds_tv_store_cat3)
        TextView tvStoreCat3;
        @BindView(R.id.ds_tv_store_rating_home)
        TextView tvStoreRatingHome;
        @BindView(R.id.ds_tv_min_order_amount_home)
        TextView tvMinOrderAmount;
        @BindView(R.id.ds_tv_res_delivery_time_home)
        TextView tvResDeliveryTimeHome;
        @BindView(R.id.ds_iv_store_status)
        ImageView ivStoreStatus;
        @BindView(R.id.ds_iv_percentage_offer_home)
        ImageView ivPercentageOfferHome;
        @BindView(R.id.ds_card_store_list_home)
        CardView cardStoreListHome;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener looks up the store at click time through getAdapterPosition, so it
            // follows the row's current position rather than the one at creation.
            cardStoreListHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int storeId = 0;
                    if (isFromHomeActivity) {
                        storeId = listHomeStores.get(getAdapterPosition()).getStoreId();
                    } else {
                        storeId = listSearchStores.get(getAdapterPosition()).getStoreId();

                    }

                    // The details screen must read the same two extra keys: "dsKeyStoreId" holds
                    // the int store id, and "dsKeyStoreCatID" holds the category id taken from
                    // MyApp.prefUtill.
                    Intent intent = new Intent(activity, StoreDetailsActivity.class);
                    intent.putExtra("dsKeyStoreId", storeId);
                    intent.putExtra("dsKeyStoreCatID", MyApp.prefUtill.getSelectedServiceCateId());
                    activity.startActivity(intent);
                }
            });

        }
    }
}
