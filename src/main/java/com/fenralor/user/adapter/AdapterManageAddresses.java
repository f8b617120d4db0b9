/*
 * Shows a list of saved addresses, one row each with a type label, a type icon and the address
 * text, and reports row taps to the caller. The caller supplies a listener and a flag at
 * construction, then feeds data through update, which swaps the list and redraws every row. Each
 * tap sends the row position and an action code to the listener. The flag removes row selection,
 * leaving edit and delete.
 */
package com.fenralor.user.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenralor.user.R;
import com.fenralor.user.pojo.addressList.AddressListItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterManageAddresses extends RecyclerView.Adapter<AdapterManageAddresses.ViewHolder> {
    private static final String TAG = "AdapterManageAddresses";
    /**
     * Called without a null check from each click handler, so the constructor must receive a
     * non-null listener.
     */
    private ManageAddressListener manageAddressListener;
    /**
     * When true the select label is hidden and tapping the row body does nothing; it is set only
     * in the constructor, so it is fixed for the adapter's life.
     */
    private boolean isFromHome;
    /**
     * Starts empty so the adapter reports zero rows before the first update; update replaces this
     * reference rather than copying into it.
     */
    private List<AddressListItem> listAddress = new ArrayList<>();

    public AdapterManageAddresses(ManageAddressListener manageAddressListener, boolean isFromHome) {
        this.manageAddressListener = manageAddressListener;
        this.isFromHome = isFromHome;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_addresses_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AddressListItem addressListItem = listAddress.get(position);
        holder.tvAddressType.setText(addressListItem.getType());
        holder.tvAddress.setText(addressListItem.getAddress());
        // The icon comes from the type string, so a row whose type is "home" gets the home outline
        // drawable.
        Glide.with(holder.itemView).load(getAddressTypeIcon(addressListItem.getType())).into(holder.ivAddressType);

        if (isFromHome) {
            holder.tvSelectBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the type exactly and case-sensitively: "home" and "work" get their own drawables,
     * and anything else, such as "Home" or "office", gets the generic location icon.
     */
    private int getAddressTypeIcon(String type) {
        switch (type) {
            case "home":
                return R.drawable.ic_outline_home;

            case "work":
                return R.drawable.ic_outline_work;

            default:
                return R.drawable.ic_outline_other_loc;
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: listSize::" + listAddress.size());
        if (listAddress != null) {
            return listAddress.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_main_layout_MA)
        ConstraintLayout clMainLayout;
        @BindView(R.id.iv_address_type_MA)
        ImageView ivAddressType;
        @BindView(R.id.tv_address_type_MA)
        TextView tvAddressType;
        @BindView(R.id.tv_address_MA)
        TextView tvAddress;
        @BindView(R.id.tv_select_btn_MA)
        TextView tvSelectBtn;
        @BindView(R.id.btn_delete_address_MA)
        Button btnDeleteAddress;
        @BindView(R.id.btn_edit_address_MA)
        Button btnEditAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The position is read when the tap happens, not when the row was bound, so it follows
            // the row after items shift.
            btnDeleteAddress.setOnClickListener(v -> manageAddressListener.onAddressList(getAdapterPosition(), 3));
            btnEditAddress.setOnClickListener(v -> manageAddressListener.onAddressList(getAdapterPosition(), 2));

            // Reading the flag once per holder is enough because it never changes after
            // construction, so rows from home never get a body click handler.
            if (!isFromHome) {
                clMainLayout.setOnClickListener(v -> {
                    Log.d(TAG, "ViewHolder: click=========");
                    manageAddressListener.onAddressList(getAdapterPosition(), 1);
                });
            }
        }

    }

    /**
     * Adopts the caller's list itself, so later changes to that list show only after another
     * update or notify call; every row is rebound because no item-level change is reported.
     */
    public void update(List<AddressListItem> listAddress) {
        this.listAddress = listAddress;
        notifyDataSetChanged();
    }

    public interface ManageAddressListener {
        // action: 1 = select, 2 = edit, 3 = delete
        void onAddressList(int adapterPosition, int action);
    }
}
