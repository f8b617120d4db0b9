/*
 * Shows past orders and rides as cards, each with category icon and name, date, time, formatted
 * total, addresses, an optional store name and a colour-coded status badge. onBindViewHolder reads
 * one OrderListItem and uses category ID 4 to pick the ride or the delivery status table. That
 * table styles the badge through one of three colour helpers. Tapping a card opens ride details
 * for category 4 and order details otherwise. Tapping the reorder label passes category and order
 * IDs to the listener set by setOnClickListner. The adapter keeps the caller's list reference and
 * indexes straight into it.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenralor.user.R;
import com.fenralor.user.activity.OrderDetailsActivity;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.orderHistory.OrderListItem;
import com.fenralor.user.rider.activity.RiderRideDetailsActivity;
import com.fenralor.user.utill.CommonUtill;

import java.util.List;

public class AdapterOrderHistory extends RecyclerView.Adapter<AdapterOrderHistory.ViewHolder> {
    private static final String TAG = "adapterOrderHistory";

    /**
     * Receives reorder taps; it stays null until setOnClickListner is called, and while null a
     * reorder tap only logs.
     */
    private ClickListner clickListner;

    public void setOnClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }

    /**
     * Caller's list, held by reference, so adapter positions index directly into it and changes to
     * it show after a notify.
     */
    private List<OrderListItem> listOrderDeliveryService;
    /**
     * Supplies strings, resources and the Glide context, and starts the detail screens.
     */
    private Activity activity;

    private RvClickListener rvClickListener;

    /**
     * Scratch values for the row being bound; every bind overwrites them, so they only ever hold
     * the last row bound.
     */
    private String categoryIcon, categoryName, serviceDate, serviceTime, providerNameOrDeliveryAddress,pickupAddress;
    private double totalPay;
    private int catId, listSize;

    /**
     * No reorder listener is set here; setOnClickListner must be called separately for reorder
     * taps to reach anyone.
     */
    public AdapterOrderHistory(List<OrderListItem> listOrderDeliveryService, Activity activity) {
        this.activity = activity;
        this.listOrderDeliveryService = listOrderDeliveryService;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //This method will be used for inflating layout...
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Every display value is read from the item at position i before any view is changed.
        categoryIcon = listOrderDeliveryService.get(i).getCategoryIcon();
        categoryName = listOrderDeliveryService.get(i).getCategoryName();
        catId = listOrderDeliveryService.get(i).getCategoryId();
        serviceDate = listOrderDeliveryService.get(i).getServiceDate();
        serviceTime = listOrderDeliveryService.get(i).getServiceTime();
        providerNameOrDeliveryAddress = listOrderDeliveryService.get(i).getDeliveryAddress();
        totalPay = listOrderDeliveryService.get(i).getTotalPay();
        pickupAddress = listOrderDeliveryService.get(i).getPickupAddress();

        int isReorder = listOrderDeliveryService.get(i).getIsReorder();
        int orderStatus=listOrderDeliveryService.get(i).getOrderStatus();

        // The reorder label shows only when the reorder flag is 1 and the status is 9, the code
        // drawn with the green badge. For example, flag 1 with status 8 hides it, and GONE removes
        // it from the layout rather than leaving a gap.
        if (isReorder == 1 && orderStatus==9) {
            holder.tvReorder.setVisibility(View.VISIBLE);
        } else {
            holder.tvReorder.setVisibility(View.GONE);
        }
        // Category 4 items use the ride status strings (codes 0 to 10); every other category uses
        // the delivery strings (codes 1 to 10).
        if (catId == 4) {
            setCourierRideStatus(holder, listOrderDeliveryService.get(i).getOrderStatus());
        } else {
            setDeliveryServiceOrderStatus(holder, listOrderDeliveryService.get(i).getOrderStatus());
        }
        // A null or blank icon URL clears the image instead of loading one.
        if (categoryIcon != null && (categoryIcon.trim().length() > 0))
            Glide.with(activity.getApplicationContext()).load(categoryIcon).into(holder.ivCOLODCatIcon);
        else
            Glide.with(activity.getApplicationContext()).clear(holder.ivCOLODCatIcon);

        holder.tvCOLODCatName.setText(categoryName);
        holder.tvCOLODProviderName.setText(providerNameOrDeliveryAddress);
        holder.tvPickupAddress.setText(pickupAddress);

        holder.tvCOLODDate.setText(serviceDate);
        holder.tvCOLODTime.setText(serviceTime);
        // The raw double total goes through CommonUtill.getAmountWithCurrency to get its display
        // text.
        holder.tvCOLODTotalPay.setText(CommonUtill.getAmountWithCurrency(totalPay));

        // The lambda captures i from this bind and re-reads the list when tapped, so it reports
        // the IDs of whatever item sits at that index at tap time.
        holder.tvReorder.setOnClickListener(view -> {
            int orderId = listOrderDeliveryService.get(i).getOrderId();
            int categoryId = listOrderDeliveryService.get(i).getCategoryId();

            Log.d(TAG, "onBindViewHolder: =============== "+orderId);
            Log.d(TAG, "onBindViewHolder: =============== "+categoryId);

            Log.d(TAG, "onBindViewHolder: =============== "+clickListner);
            // With no listener registered, the tap is logged and otherwise ignored.
            if (clickListner != null) {
                clickListner.onClick(categoryId,orderId);
            }
        });

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the whole
        // store row.
        String storeName = listOrderDeliveryService.get(i).getStoreName();
        if (!TextUtils.isEmpty(storeName)) {
            holder.llStoreOH.setVisibility(View.VISIBLE);
            holder.tvStoreNameOH.setText(storeName);
        } else {
            holder.llStoreOH.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // The list is not null-checked here, so the one given to the constructor must be non-null.
        return listOrderDeliveryService.size();
    }

    /**
     * An inner (non-static) class, so its click handler can reach the adapter's list and activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.card_order_list_deliveries_and_on_demand)
        CardView cardWholeView;
        @BindView(R.id.iv_COLOD_CatIcon)
        ImageView ivCOLODCatIcon;
        @BindView(R.id.tv_COLOD_CatName)
        TextView tvCOLODCatName;
        @BindView(R.id.tv_COLOD_date)
        TextView tvCOLODDate;
        @BindView(R.id.tv_COLOD_time)
        TextView tvCOLODTime;
        @BindView(R.id.tv_COLOD_totalPay)
        TextView tvCOLODTotalPay;
        @BindView(R.id.tv_COLOD_providerName)
        TextView tvCOLODProviderName;
        @BindView(R.id.tvStoreNameOH)
        TextView tvStoreNameOH;
        @BindView(R.id.llStoreOH)
        LinearLayout llStoreOH;
        @BindView(R.id.tv_reorder)
        TextView tvReorder;
        @BindView(R.id.tv_pickup_address)
        TextView tvPickupAddress;

        @BindView(R.id.iv_COLOD_status)
        ImageView ivCOLODStatus;
        @BindView(R.id.iv_COLOD_icon_address_or_provider_name)
        ImageView ivIconAddressOrProviderName;
        @BindView(R.id.tv_COLOD_status)
        TextView tvCOLODStatus;
        @BindView(R.id.ll_COLOD_status)
        LinearLayout llCOLODStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; this must come before cardWholeView is
            // used on the next line.
            ButterKnife.bind(this, itemView);
            // Only the card opens details; the reorder label gets its own listener on each bind.
            cardWholeView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the item's current index at tap time, and its category
            // decides which screen opens.
            int catIdRide = listOrderDeliveryService.get(getAdapterPosition()).getCategoryId();
            if (catIdRide == 4) {
                // For rides, the order ID is sent as rideId and the category name as rideType.
                int rideId = listOrderDeliveryService.get(getAdapterPosition()).getOrderId();
                Intent intent = new Intent(activity, RiderRideDetailsActivity.class);
                intent.putExtra("rideId", rideId);
                intent.putExtra("rideType", listOrderDeliveryService.get(getAdapterPosition()).getCategoryName());
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, OrderDetailsActivity.class);
                // Every other category opens order details with the order ID and a false
                // track-order flag.
                intent.putExtra("dsKeyOrderId", listOrderDeliveryService.get(getAdapterPosition()).getOrderId());
                intent.putExtra("dsKeyIsFromTrackOrder", false);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Maps delivery status codes to a label and colour: 1, 2 and 5 to 8 yellow, 3, 4 and 10 red, 9
     * green.
     */
    private void setDeliveryServiceOrderStatus(ViewHolder holder, int delivery_status) {
        switch (delivery_status) {

            case 1:
                setYellowLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_1));
                break;
            case 2:
                setYellowLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_2));
                break;
            case 3:
                setRedLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_3));
                break;
            case 4:
                setRedLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_4));
                break;
            case 5:
                setYellowLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_5));
                break;
            case 6:
                setYellowLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_6));
                break;
            case 7:
                setYellowLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_7));
                break;
            case 8:
                setYellowLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_8));
                break;
            case 9:
                setGreenLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_9));
                break;
            case 10:
                setRedLayout(holder, activity.getString(R.string.DS_ORDER_STATUS_10));
                break;

        }
        // Setting a background can replace a view's padding with the drawable's own, so the fixed
        // badge padding, converted from dimension resources to pixels, is applied after the
        // switch.
        int vertical_padding = activity.getResources().getDimensionPixelSize(R.dimen._4sdp);
        int horizontal_padding = activity.getResources().getDimensionPixelSize(R.dimen._7sdp);
        holder.llCOLODStatus.setPadding(horizontal_padding, vertical_padding, horizontal_padding, vertical_padding);
        // Turning off font padding keeps the status text tight vertically inside the badge.
        holder.tvCOLODStatus.setIncludeFontPadding(false);
    }


    /**
     * Maps ride status codes to a label and colour: 0 to 3 and 5 to 8 yellow, 4 and 10 red, 9
     * green; padding is then applied as for deliveries.
     */
    private void setCourierRideStatus(ViewHolder holder, int rideStatus) {
        switch (rideStatus) {
            case 0:
                setYellowLayout(holder, activity.getString(R.string.RIDE_STATUS_0));
                break;
            case 1:
                setYellowLayout(holder, activity.getString(R.string.RIDE_STATUS_1));
                break;
            case 2:
                setYellowLayout(holder, activity.getString(R.string.RIDE_STATUS_2));
                break;
            case 3:
                setYellowLayout(holder, activity.getString(R.string.RIDE_STATUS_3));
                break;
            case 4:
                setRedLayout(holder, activity.getString(R.string.RIDE_STATUS_4));
                break;
            case 5:
                setYellowLayout(holder, activity.getString(R.string.RIDE_STATUS_5));
                break;
            case 6:
                setYellowLayout(holder, activity.getString(R.string.RIDE_STATUS_6));
                break;
            case 7:
                setYellowLayout(holder, activity.getString(R.string.RIDE_STATUS_7));
                break;
            case 8:
                setYellowLayout(holder, activity.getString(R.string.RIDE_STATUS_8));
                break;
            case 9:
                setGreenLayout(holder, activity.getString(R.string.RIDE_STATUS_9));
                break;
            case 10:
                setRedLayout(holder, activity.getString(R.string.RIDE_STATUS_10));
                break;
        }
        int vertical_padding = activity.getResources().getDimensionPixelSize(R.dimen._4sdp);
        int horizontal_padding = activity.getResources().getDimensionPixelSize(R.dimen._7sdp);
        holder.llCOLODStatus.setPadding(horizontal_padding, vertical_padding, horizontal_padding, vertical_padding);
        holder.tvCOLODStatus.setIncludeFontPadding(false);
    }

    /**
     * Each colour helper sets the same three views (badge background, status icon and text), so
     * the badge shows whatever the last helper called set.
     */
    private void setYellowLayout(ViewHolder holder, String message) {
        holder.llCOLODStatus.setBackground(activity.getResources().getDrawable(R.drawable.main_left_side_round_corner_yellow_bg));
        holder.ivCOLODStatus.setImageResource(R.drawable.main_ic_ongoing);
        holder.tvCOLODStatus.setText(message);
    }

    /**
     * Red badge uses the cancel icon.
     */
    private void setRedLayout(ViewHolder holder, String message) {
        holder.llCOLODStatus.setBackground(activity.getResources().getDrawable(R.drawable.main_left_side_round_corner_red_bg));
        holder.ivCOLODStatus.setImageResource(R.drawable.ic_rider_cancel);
        holder.tvCOLODStatus.setText(message);
    }

    /**
     * Green badge uses the success icon.
     */
    private void setGreenLayout(ViewHolder holder, String message) {
        holder.llCOLODStatus.setBackground(activity.getResources().getDrawable(R.drawable.main_left_side_round_corner_green_bg));
        holder.ivCOLODStatus.setImageResource(R.drawable.main_ic_successful);
        holder.tvCOLODStatus.setText(message);
    }

    /**
     * Callback for the reorder label, receiving the tapped item's category ID and then its order
     * ID.
     */
    public interface ClickListner {
        void onClick(int categoryId, int orderId);

    }
}
