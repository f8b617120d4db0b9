/*
 * Shows help and support pages as a RecyclerView list of page names, and reports a tap on any row
 * to an RvClickListener with that row's position. updateData replaces the list and redraws every
 * row.
 */
package com.fenralor.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.R;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.support.PagesItem;

import java.util.List;

public class AdapterSupport extends RecyclerView.Adapter<AdapterSupport.SupportHolder> {
    List<PagesItem> pagesItems;
    RvClickListener recyclerViewClick;
    public static String TAG = "AdapterSupport===";

    public AdapterSupport(List<PagesItem> supportModels, RvClickListener rvClickListener) {
        pagesItems = supportModels;
        recyclerViewClick = rvClickListener;
    }

    @NonNull
    @Override
    public SupportHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help_support
                , viewGroup, false);
        return new SupportHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupportHolder supportHolder, int i) {

        supportHolder.tvSupportItem.setText(pagesItems.get(i).getPageName());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return pagesItems != null ? pagesItems.size() : 0;
    }


    public class SupportHolder extends RecyclerView.ViewHolder    implements View.OnClickListener {
        TextView tvSupportItem;

        public SupportHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row is the click target, not only the text.
            itemView.setOnClickListener(this);
            tvSupportItem = itemView.findViewById(R.id.tv_supportItem);
        }

        @Override
        public void onClick(View view) {
            if (recyclerViewClick != null) {
                // getLayoutPosition gives the position as currently drawn. If no listener is set,
                // taps do nothing.
                recyclerViewClick.onClickListener(getLayoutPosition());
            }

        }
    }

    public void updateData(List<PagesItem> supportList) {
        // Keeps the caller's list itself rather than a copy, then redraws all rows.
        pagesItems = supportList;
        notifyDataSetChanged();
    }
}
