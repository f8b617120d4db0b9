/*
 * Renders a list of ServicesItem categories as tiles, each with a name and a remote icon, and
 * passes the tapped adapter position to the RvClickListener given to the constructor. Category id
 * 4 is drawn with the ic_courier_bg background and white text. Every other category gets the
 * background and text colors its holder captured from the layout when it was created, so a
 * recycled tile that last showed id 4 is restored.
 */
package com.fenralor.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenralor.user.R;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.pojo.homecategory.ServicesItem;

import java.util.List;

public class AdapterHomeCategory extends RecyclerView.Adapter<AdapterHomeCategory.ViewHolder> {
    private static String TAG = "AdapterHomeCategory===";
    private RvClickListener rvClickListener;
    private List<ServicesItem> servicesItemList;

    /**
     * Context of the RecyclerView, stored in onCreateViewHolder. onBindViewHolder depends on it,
     * which works because a holder is always created before any bind.
     */
    private Context mContext;

    public AdapterHomeCategory(List<ServicesItem> servicesItemList, RvClickListener rvClickListener) {
        this.rvClickListener = rvClickListener;
        this.servicesItemList = servicesItemList;
    }

    @NonNull
    @Override
    public AdapterHomeCategory.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        mContext = parent.getContext();

        // Inflate the custom layout
        View itemView = inflater.inflate(R.layout.item_home_main_category, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemView);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull AdapterHomeCategory.ViewHolder holder, int position) {


        holder.tvHomeCatName.setText(servicesItemList.get(position).getServiceCategoryName());
        String cat_image = servicesItemList.get(position).getServiceCategoryIcon();

        // For example, an item with id 4 takes the courier look, while an item with id 3 falls to
        // the else branch and gets the layout defaults back.
        if (servicesItemList.get(position).getServiceCategoryId() == 4) {
            holder.llMainLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.ic_courier_bg));
            holder.tvHomeCatName.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
            holder.llMainLayout.setBackground(holder.defaultBackground);
            holder.tvHomeCatName.setTextColor(holder.defaultTextColors);
        }
        // With no icon URL, clear cancels any pending load and empties the ImageView, so an
        // earlier item's icon does not stay on the recycled tile.
        if (!TextUtils.isEmpty(cat_image)) {
            Glide.with(mContext.getApplicationContext()).load(cat_image).into(holder.ivHomeCatImage);
        } else {
            Glide.with(mContext.getApplicationContext()).clear(holder.ivHomeCatImage);
        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list. The list must not be null.
        if (servicesItemList.size() > 0)
            return servicesItemList.size();
        else
            return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_main_layout)
        LinearLayout llMainLayout;
        @BindView(R.id.tv_main_cate_name_home)
        TextView tvHomeCatName;
        @BindView(R.id.iv_category_main_home)
        ImageView ivHomeCatImage;

        /**
         * Captured once in the constructor from the freshly inflated layout, before any bind
         * changes them.
         */
        Drawable defaultBackground;
        ColorStateList defaultTextColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultBackground = llMainLayout.getBackground();
            defaultTextColors = tvHomeCatName.getTextColors();
            Log.d(TAG, "ViewHolder: "+rvClickListener);

            llMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it reflects moves made since binding.
                    // For a row being removed it can be RecyclerView.NO_POSITION (-1), and the
                    // listener receives that value as it is.
                    rvClickListener.onClickListener(getAdapterPosition());
                }
            });
        }


    }
}
