/*
 * Lets the user edit a growing list of MultiAddress drop-off entries, one row each, holding the
 * location, receiver name and contact number. Name and contact are written back into the list as
 * the user types. The location is chosen in AddLocationActivity, and setDataForDropAddress stores
 * the result by position. getData and validate set isSubmitClick and rebind every row, so each row
 * runs the empty-field checks through AppUtil.getTieText.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.fenralor.user.R;
import com.fenralor.user.activity.AddLocationActivity;
import com.fenralor.user.interfaces.RViewClickListner;
import com.fenralor.user.rider.models.MultiAddress;
import com.fenralor.user.utill.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AdapterAddMoreAddress extends RecyclerView.Adapter<AdapterAddMoreAddress.PurchaseItemHolder> {

    private static final String TAG = "AdapterKeyValue";

    private List<MultiAddress> addressList = new ArrayList<>();

    /**
     * Set by getData and validate. onBindViewHolder clears it as soon as a bound row has an empty
     * field.
     */
    private boolean isSubmitClick = false;

    /**
     * When true, binding the last row puts focus in its receiver-name field, for example right
     * after addItem.
     */
    private boolean isSetFocus = false;

    private PurchaseItemHolder holder;

    private Activity activity;

    private RViewClickListner rvClickListener;
    /**
     * Request code passed with the location picker, so the calling activity can match its result.
     */
    private static final int LOCATION_REQUEST_CODE_TO = 103;
    private static final int PICK_CONTACT = 105;

    public AdapterAddMoreAddress(Activity activity,RViewClickListner rvClickListener) {
       this.activity = activity;
       this.rvClickListener = rvClickListener;
    }

    @NonNull
    @Override
    public PurchaseItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_add_drop_location, viewGroup, false);
        return new PurchaseItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseItemHolder holder, int position) {
        this.holder = holder;
        MultiAddress multiAddress = addressList.get(position);
        holder.etDropLocation.setText(multiAddress.getAddress());
        holder.etReceiverNm.setText(multiAddress.getName());
        holder.etContactNo.setText(multiAddress.getContact_number());
        // Each row's old error state is cleared before the submit checks below run again.
        holder.etDropLocation.setError(null);
        holder.etReceiverNm.setError(null);
        holder.etContactNo.setError(null);
        if (isSetFocus && position == addressList.size() - 1) {
            holder.etReceiverNm.requestFocus();
        }

        // A single row gets a generic heading. With more rows, each is labelled "drop-off
        // location" plus its number starting at 1, for example position 2 shows 3.
        if (addressList != null && addressList.size() == 1) {
            holder.tvDropLocationDetailsTxt.setText(activity.getString(R.string.receiver_location_detail));
        } else {
            holder.tvDropLocationDetailsTxt.setText(activity.getString(R.string.drop_off_location) + " " + (position + 1));
        }

        Log.d(TAG, "onBindViewHolder:isSubmitClick " + isSubmitClick);
        // Runs only during the rebind started by getData or validate. Each field's layout, input
        // and error message go to AppUtil.getTieText. An empty result clears the flag, so rows
        // bound after it in that pass skip the checks.
        if (isSubmitClick) {
            if (TextUtils.isEmpty(AppUtil.getTieText(holder.tvDropLocationTxt, holder.etDropLocation,holder.itemView.getContext().getString(R.string.enter_drop_location), true))) {
                isSubmitClick = false;
            }
            if (TextUtils.isEmpty(AppUtil.getTieText(holder.tvReceiverNmTxt, holder.etReceiverNm,holder.itemView.getContext().getString(R.string.enterRecipientName), true))) {
                isSubmitClick = false;
            }
            if (TextUtils.isEmpty(AppUtil.getTieText(holder.tvReceiverContactNoTxt, holder.etContactNo,holder.itemView.getContext().getString(R.string.enterreceivercontactno), true))) {
                isSubmitClick = false;
            }
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: ================" + addressList.size());
        return addressList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type equals the position, a holder is only reused for the row at that
        // same index.
        return position;
    }

    public class PurchaseItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.et_drop_location)
        TextInputEditText etDropLocation;
        @BindView(R.id.et_receiver_nm)
        TextInputEditText etReceiverNm;
        @BindView(R.id.tv_receiver_contact_no)
        TextInputEditText etContactNo;
        @BindView(R.id.tv_drop_location_txt)
        TextInputLayout tvDropLocationTxt;
        @BindView(R.id.tv_receiver_nm_txt)
        TextInputLayout tvReceiverNmTxt;
        @BindView(R.id.tv_receiver_contact_no_txt)
        TextInputLayout tvReceiverContactNoTxt;
        @BindView(R.id.tv_drop_location_details_txt)
        TextView tvDropLocationDetailsTxt;
        @BindView(R.id.iv_delete_address)
        ImageView ivDeleteAddress;
        @BindView(R.id.iv_clipboard)
        ImageView ivClipboard;


        public PurchaseItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivDeleteAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // -1 means the holder has no current position. A full refresh follows the
                    // removal so the row number in each heading updates.
                    if (getLayoutPosition() != -1) {
                        addressList.remove(getLayoutPosition());
                        notifyDataSetChanged();
                    }
                }
            });
            ivClipboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the row's position to the listener, with an empty string as the second
                    // argument.
                    rvClickListener.onClickListener(getLayoutPosition(),"");
                }
            });
            etDropLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's position travels with the intent, so the returned address can be
                    // stored at the right index.
                    Intent intent = new Intent(activity, AddLocationActivity.class);
                    intent.putExtra("position", getLayoutPosition());
                    activity.startActivityForResult(intent, LOCATION_REQUEST_CODE_TO);
                }
            });
            etReceiverNm.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The typed name goes straight into the list entry at this holder's position.
                    // Setting the text during binding also runs this write.
                    addressList.get(getLayoutPosition()).setName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            etContactNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    addressList.get(getLayoutPosition()).setContact_number(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * Stores the picked address and its coordinates in the entry at position, then rebinds only
     * that row.
     */
    public void setDataForDropAddress(int position, String address,double dropLat, double dropLong) {
        MultiAddress multiAddress = addressList.get(position);
        multiAddress.setAddress(address);
        multiAddress.setAddress_lat(dropLat);
        multiAddress.setAddress_long(dropLong);
        notifyItemChanged(position);
    }

    public void setFocusable(boolean isSetFocus) {
        this.isSetFocus = isSetFocus;
    }

    public void addItem() {
        // Adds a blank entry and rebuilds every row, so the single-row heading switches to
        // numbered headings.
        MultiAddress multiAddress = new MultiAddress("", 0.00, 0.00, "", "");
        addressList.add(multiAddress);
        notifyDataSetChanged();
    }

    public String getData() {
        // Flags the submit checks for the next bind pass. The JSON is built from the list as it is
        // right now, not after that pass.
        isSubmitClick = true;
        notifyDataSetChanged();

        // Returns an empty string when there are no entries, and otherwise the Gson JSON array of
        // the entries.
        return addressList.size() > 0 ? new Gson().toJson(addressList) : "";
    }

    public boolean validate() {
        // Starts a rebind that shows field errors and turns off auto-focus. The returned result
        // comes only from the loop below, which stops at the first entry with a name, address or
        // contact that is empty after trimming.
        isSubmitClick = true;
        isSetFocus = false;
        notifyDataSetChanged();
        boolean validate = true;
        for (MultiAddress multiAddress : addressList) {
            String name = multiAddress.getName().trim();
            String address = multiAddress.getAddress().trim();
            String contactNumber = multiAddress.getContact_number().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || TextUtils.isEmpty(contactNumber)){
                validate = false;
                break;
            }

        }
        return validate;
    }

    /**
     * Overwrites the receiver name and number at pos and refreshes every row.
     */
    public void setDropLocation(int pos, String name, String number){
        MultiAddress multiAddress = addressList.get(pos);
        multiAddress.setName(name);
        multiAddress.setContact_number(number);
        notifyDataSetChanged();
    }
}
