/*
 * Keeps an editable list of purchase items, each a name and a value, with one row per item whose
 * edits are written straight back into the model list. addItem appends a blank row and a row's
 * close icon removes it. getData serialises the list to JSON with Gson, and validate checks that
 * every item has a non-blank name and value. Both set isSubmitClick and rebind all rows, which
 * makes onBindViewHolder mark empty fields with error messages.
 */
package com.fenralor.user.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fenralor.user.R;
import com.fenralor.user.model.PurchaseItemModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterPurchaseItem extends RecyclerView.Adapter<AdapterPurchaseItem.PurchaseItemHolder> {
    private static final String TAG = "AdapterKeyValue";
    private List<PurchaseItemModel> purchaseItems;
    /**
     * Set by getData and validate so the next rebind shows field errors. onBindViewHolder clears
     * it when it marks an empty field, so rows bound after that one in the same pass get no error.
     */
    private boolean isSubmitClick = false;

    public AdapterPurchaseItem() {
        this.purchaseItems = new ArrayList<>();
    }

    @Override
    public PurchaseItemHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_itm, parent, false);
        return new PurchaseItemHolder(v);
    }

    @Override
    public void onBindViewHolder(final PurchaseItemHolder holder, int i) {
        PurchaseItemModel item = purchaseItems.get(i);
        holder.edtName.setText(item.getItemName());
        holder.edtValue.setText(item.getItemValue());

        holder.edtName.setError(null);
        holder.edtValue.setError(null);
        // The last row takes focus, so after addItem appends a blank item the cursor lands in its
        // name field.
        if (i == purchaseItems.size() - 1) {
            holder.edtName.requestFocus();
        }

        Log.d(TAG, "onBindViewHolder:isSubmitClick " + isSubmitClick);

        if (isSubmitClick) {
            String name = holder.edtName.getText().toString().trim();
            String value = holder.edtValue.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                holder.edtName.setError(holder.edtName.getContext().getString(R.string.enter_item_name));
                isSubmitClick = false;
            }
            if (TextUtils.isEmpty(value)) {
                holder.edtValue.setError(holder.itemView.getContext().getString(R.string.enter_qty));
                isSubmitClick = false;
            }
        }

    }

    @Override
    public int getItemCount() {
        return purchaseItems.size();
    }


    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so RecyclerView reuses a holder
        // only for a row at the same position.
        return position;
    }

    // Adding a new object to the list for update the recyclerview
    public void addItem() {
        // Both fields start as empty strings, so validate's trim calls get a value and the new row
        // fails validation until it is filled.
        purchaseItems.add(new PurchaseItemModel("", ""));
        notifyDataSetChanged();
    }


    public class PurchaseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_close)
        ImageView imgClose;
        @BindView(R.id.edt_name)
        EditText edtName;
        @BindView(R.id.edt_value)
        EditText edtValue;

        public PurchaseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item by layout position and then rebinds everything, because the
                    // removal shifts the index of every later row.
                    if (getLayoutPosition() != RecyclerView.NO_POSITION) {
                        Log.d(TAG, "onClick:getLayoutPosition() " + edtName.getText().toString());
                        purchaseItems.remove(getLayoutPosition());
                        notifyDataSetChanged();
                    }
                }
            });


            edtName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes each keystroke into the item at the holder's current layout position;
                    // together with the value watcher below, this is how typed text reaches
                    // purchaseItems.
                    purchaseItems.get(getLayoutPosition()).setItemName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            edtValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    purchaseItems.get(getLayoutPosition()).setItemValue(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        }
    }

    public String getData() {
        isSubmitClick = true;
        notifyDataSetChanged();
        // An empty list gives an empty string instead of the JSON "[]".
        if (purchaseItems.size() > 0) {
            return new Gson().toJson(purchaseItems);
        } else {
            return "";
        }
    }

    public boolean validate() {
        boolean isValid = true;
        isSubmitClick = true;
        // The rebind happens on the next layout pass, so the error messages appear then, while the
        // loop below decides the result from the model alone.
        notifyDataSetChanged();
        for (PurchaseItemModel item : purchaseItems) {
            String name = item.getItemName().trim();
            String value = item.getItemValue().trim();
            // Stops at the first item with a blank name or value; an empty list returns true.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }
}
