/*
 * Shows a list of AccountModel entries as a two-column grid of service tiles. Each tile shows the
 * service's name and an image loaded by Glide. setViewDevider hides the divider views on the
 * grid's outer edges, using the item count that getItemCount stores in childCount. A tap on a tile
 * passes that row's service name to the listener set through setSettingClickListener.
 */
package com.fenralor.user.adapter;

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

import com.bumptech.glide.Glide;
import com.fenralor.user.R;
import com.fenralor.user.model.AccountModel;

import java.util.ArrayList;

public class AdapterAccount extends RecyclerView.Adapter<AdapterAccount.MyHolder> {
    private static String TAG = "adapterAccount";
    /**
     * Updated only by getItemCount, so it holds whatever size the list had when RecyclerView last
     * asked for it.
     */
    int childCount = 0;
    ArrayList<AccountModel> accountModels;
    private SettingInterface settingClickListener;
    public AdapterAccount(ArrayList<AccountModel> accountModels) {
        this.accountModels = accountModels;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterAccount.MyHolder holder, int position) {
        // The dividers are adjusted before the content is filled in, and this depends on
        // childCount having already been set by getItemCount.
        setViewDevider(holder, position);
        String serviceName = accountModels.get(position).getServiceName();
        int serviceImg = accountModels.get(position).getServiceImg();
        Log.d(TAG, "onBindViewHolder: " + accountModels.get(position).getServiceName());
        holder.tvAccServiceName.setText(serviceName);
        // The placeholder shows until the image resource loads. override(500, 0) sets the width
        // Glide requests.
        Glide.with(holder.itemView.getContext())
                .load(serviceImg)
                .placeholder(R.drawable.ic_card_user)
                .override(500, 0)
                .into(holder.ivAccServiceImg);
    }

    @Override
    public int getItemCount() {
        childCount = accountModels.size();
        return accountModels.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        // Divider visibility set for one position therefore never shows up on another.
        return position;
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.view_accountItem_right)
        View viewAccountItemRight;
        @BindView(R.id.view_accountItem_bottom)
        View viewAccountItemBottom;
        @BindView(R.id.view_accountItem_left)
        View viewAccountItemLeft;

        @BindView(R.id.view_accountItem_top)
        View viewAccountItemTop;
        @BindView(R.id.iv_acc_service_img)
        ImageView ivAccServiceImg;
        @BindView(R.id.tv_acc_service_name)
        TextView tvAccServiceName;
        int baseRightWidth;
        int baseBottomHeight;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Saves the divider sizes from the layout before setViewDevider doubles them, so the
            // doubling always starts from these saved values.
            baseRightWidth = viewAccountItemRight.getLayoutParams().width;
            baseBottomHeight = viewAccountItemBottom.getLayoutParams().height;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (settingClickListener != null)
                settingClickListener.onItemClick(accountModels.get(getLayoutPosition()).getServiceName());
        }
    }

    // Hides the grid divider lines on the outer edges of the two-column layout
    private void setViewDevider(@NonNull AdapterAccount.MyHolder holder, int position) {
        // With two items or fewer, every divider stays visible. Example with 5 items: position 4
        // is last and even, so its bottom and left dividers are hidden and its right width is
        // doubled. Position 3 is second-last and odd, so its bottom height is doubled and its
        // right divider is hidden.
        if (childCount > 2) {
            if (position == 0) {
                holder.viewAccountItemLeft.setVisibility(View.GONE);
                holder.viewAccountItemTop.setVisibility(View.GONE);
            }
            if (position == 1) {
                holder.viewAccountItemRight.setVisibility(View.GONE);
                holder.viewAccountItemTop.setVisibility(View.GONE);
            }
            // The last item and the second-to-last item each get their own handling, depending on
            // whether they fall in the left column (even) or the right column (odd).
            int secondLastItemPosition = childCount - 2;

            if (position == childCount - 1) {
                holder.viewAccountItemBottom.setVisibility(View.GONE);
                if (position % 2 != 0) {
                    holder.viewAccountItemRight.setVisibility(View.GONE);
                } else {
                    int w = holder.baseRightWidth;
                    holder.viewAccountItemRight.getLayoutParams().width = w + w;
                    holder.viewAccountItemRight.requestLayout();
                }
            }
            if (position == secondLastItemPosition) {
                if (position % 2 == 0) {
                    holder.viewAccountItemLeft.setVisibility(View.GONE);
                    holder.viewAccountItemBottom.setVisibility(View.GONE);
                } else {
                    int h = holder.baseBottomHeight;
                    holder.viewAccountItemBottom.getLayoutParams().height = h + h;
                    holder.viewAccountItemBottom.requestLayout();
                }
            }
            // Even positions are in the left column and lose their left divider. Odd positions are
            // in the right column and lose their right divider.
            if (position % 2 == 0) {
                holder.viewAccountItemLeft.setVisibility(View.GONE);
            } else {
                holder.viewAccountItemRight.setVisibility(View.GONE);
            }

        }
    }



    public interface SettingInterface {
        void onItemClick(String serviceName);
    }

    public void setSettingClickListener(SettingInterface settingClickListener) {
        this.settingClickListener = settingClickListener;
    }
}
