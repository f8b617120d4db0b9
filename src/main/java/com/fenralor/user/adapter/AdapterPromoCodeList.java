/*
 * Shows promo codes in a RecyclerView, one row per list entry with its name and description, and
 * reports taps on a row's apply text to a listener. The caller supplies the activity and the list
 * when it constructs the adapter. It must call setOnApplyListener before any apply tap, because
 * the row's click handler calls that listener directly with the row's adapter position.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.promocode.PromoCodeList;

import java.util.List;

public class AdapterPromoCodeList extends RecyclerView.Adapter<AdapterPromoCodeList.ViewHolder> {

    private static final String TAG = "AdapterPromoCodeList";
    private Activity activity;
    /**
     * The constructor stores the caller's list itself, and each bind and item count reads from it.
     */
    private List<PromoCodeList> listPromocode;

    public AdapterPromoCodeList(Activity activity, List<PromoCodeList> listPromocode) {
        this.activity = activity;
        this.listPromocode = listPromocode;
    }

    @NonNull
    @Override
    public AdapterPromoCodeList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater and attachToRoot false, because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_custom_promo_code_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        String name = listPromocode.get(position).getPromocodeName();
        Log.d(TAG, "onBindViewHolder: " + name);
        String description = listPromocode.get(position).getPromocodeDescription();

        holder.tvPromoCodeName.setText(name);
        holder.tvPromoCodeDesc.setText(description);

    }

    @Override
    public int getItemCount() {
        return listPromocode.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_apply_promo_code)
        TextView tvApply;
        @BindView(R.id.tv_promo_code_name)
        TextView tvPromoCodeName;
        @BindView(R.id.tv_promo_code_desc)
        TextView tvPromoCodeDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Passes the holder's adapter position at tap time, which indexes listPromocode as it
            // is now rather than where the row was first bound.
            tvApply.setOnClickListener(v -> rvClickListener.onClickListener(getAdapterPosition()));

        }
    }

    private RvClickListener rvClickListener;

    public void setOnApplyListener(RvClickListener rvClickListener) {
        this.rvClickListener = rvClickListener;
    }

}
