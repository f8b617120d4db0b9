/*
 * Shows each ride address together with a contact name and number, with labels chosen by list
 * position. Row 0 gets pickup and sender labels, and every later row gets drop-off and recipient
 * labels. Data comes in through updateData, which replaces the list and redraws. Each holder's
 * fields are filled by ButterKnife from the row view when the holder is built.
 */
package com.fenralor.user.rider.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.rider.pojo.riderReceiptDetail.AddressListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the receipt address adapter, this one shows contact details rather than failure state.
 */
public class RiderRidesAllAddressAdapter extends RecyclerView.Adapter<RiderRidesAllAddressAdapter.AddressHolder> {

    private List<AddressListItem> addressListItems = new ArrayList<>();
    private Context mContext;

    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for label strings in onBindViewHolder, which always runs after a holder has been
        // created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_address_layout, parent, false);
        return new AddressHolder(view);
    }


    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        // The item is fetched once and its three values are read up front, so both branches below
        // set the same views.
        AddressListItem address = addressListItems.get(position);
        String location = address.getAddress();
        String number = address.getContactNumber();
        String name = address.getName();

        // Only the label texts differ between the branches. Name and number go into the same views
        // either way, so every view is set on each bind and recycled rows never keep old labels.
        if (position == 0) {
            holder.tvMainLocation.setText(mContext.getString(R.string.pickup_location));
            holder.tvCourierDetailNameText.setText(mContext.getString(R.string.sender_name));
            holder.tvCourierDetailName.setText(name);
            holder.tvCourierDetailCoNoText.setText(mContext.getString(R.string.sender_contact));
            holder.tvCourierDetailCoNo.setText(number);

        } else {
            holder.tvMainLocation.setText(mContext.getString(R.string.drop_off_location));
            holder.tvCourierDetailNameText.setText(mContext.getString(R.string.recipient_name));
            holder.tvCourierDetailName.setText(name);
            holder.tvCourierDetailCoNoText.setText(mContext.getString(R.string.recipient_contact));
            holder.tvCourierDetailCoNo.setText(number);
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
        // The list is kept by reference, and it must not be null because getItemCount calls size()
        // on it.
        this.addressListItems = addressListItems;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class AddressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_courierDetail_NameText)
        TextView tvCourierDetailNameText;
        @BindView(R.id.tv_courierDetailName)
        TextView tvCourierDetailName;
        @BindView(R.id.tv_courierDetailCoNoText)
        TextView tvCourierDetailCoNoText;
        @BindView(R.id.tv_courierDetailCoNo)
        TextView tvCourierDetailCoNo;
        @BindView(R.id.tv_main_location)
        TextView tvMainLocation;

        public AddressHolder(View itemView) {
            super(itemView);
            // Must run in the constructor before any bind, because the fields stay null until it
            // does.
            ButterKnife.bind(this,itemView);
        }
    }
}
