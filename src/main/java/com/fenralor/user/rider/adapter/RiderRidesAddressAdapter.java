/*
 * Renders the ordered stop addresses of a ride receipt as a RecyclerView list, styling each row by
 * its place in the list and its drop status. The owner passes the list in through updateData,
 * which swaps the backing list and redraws every row. onCreateViewHolder inflates a row and stores
 * the parent's Context, which onBindViewHolder then uses for strings, drawables and colours. Each
 * holder keeps the text view's own colours, so a recycled row can drop the red failure styling.
 */
package com.fenralor.user.rider.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.R;
import com.fenralor.user.rider.pojo.riderReceiptDetail.AddressListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Row 0 is treated as the pickup and every later row as a stop, so list order carries meaning.
 */
public class RiderRidesAddressAdapter extends RecyclerView.Adapter<RiderRidesAddressAdapter.AddressHolder> {

    /**
     * Starts empty so getItemCount returns 0 before any data arrives. After updateData it is the
     * caller's own list object, not a copy.
     */
    private List<AddressListItem> addressListItems = new ArrayList<>();
    private Context mContext;

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binding always follows holder creation, so mContext is set before onBindViewHolder reads
        // it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_layout, parent, false);
        return new AddressHolder(view);
    }


    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        String location = addressListItems.get(position).getAddress();
        String failedReason = addressListItems.get(position).getFailedReason();
        // TextUtils.isEmpty is true for both null and "", so only a real reason adds a line. For
        // example, address "12 Main St" with reason "Closed" becomes "12 Main St", a newline, then
        // the failed_reason string, a space and "Closed".
        if (!TextUtils.isEmpty(failedReason)) {
            String reason = mContext.getString(R.string.failed_reason) + " " + failedReason;
            location = location + "\n" + reason;
        }
        holder.textView.setText(location);

        if (position == 0) {
            holder.imageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_pickup_loc_ring));
        } else {
            holder.imageView.setImageDrawable(mContext.getDrawable(R.drawable.ic_location_primary));
        }

        // Hides the row's extra view on the last item only. With a single address, row 0 gets both
        // the pickup icon and the hidden view.
        if (position == addressListItems.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // drop status 2 marks a failed drop
        if (addressListItems.get(position).getDropStatus() == 2) {
            // Both the text colour and the icon tint turn red, so a failed stop stands out in both
            // views.
            holder.textView.setTextColor(mContext.getColor(R.color.colorRed));
            holder.imageView.setColorFilter(mContext.getColor(R.color.colorRed));
        } else {
            // Holders are recycled, so a row that was once red must get its stored colours back
            // here, or it would stay red for the next address.
            holder.textView.setTextColor(holder.defaultTextColors);
            holder.imageView.clearColorFilter();
        }
    }

    /**
     * Getting size of the itemList
     *
     * @return size of the itemList
     */
    @Override
    public int getItemCount() {
        return addressListItems.size();
    }

    /**
     * Update ItemList and notify all the view attached to this adapter
     *
     * @param addressListItems ItemList to be updated
     */
    public void updateData(List<AddressListItem> addressListItems) {
        // Must not be null, because getItemCount calls size() on it. notifyDataSetChanged rebinds
        // every visible row.
        this.addressListItems = addressListItems;
        notifyDataSetChanged();
    }

    public class AddressHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView imageView;
        View view;
        /**
         * Captured once in the constructor, before any red colour is applied, so it holds the
         * layout's own text colours.
         */
        ColorStateList defaultTextColors;

        public AddressHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_rideDetail_PickUpLocation);
            defaultTextColors = textView.getTextColors();
            imageView = itemView.findViewById(R.id.iv_rideDetail_location_icon);
            view = itemView.findViewById(R.id.view);

        }
    }
}
