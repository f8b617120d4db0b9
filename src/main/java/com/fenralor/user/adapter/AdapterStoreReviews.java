/*
 * Lists store reviews in a RecyclerView, one row per StoreRatingListItem, showing the reviewer's
 * full name, the rating and, when present, the comment. The list passed to the constructor is held
 * rather than copied and is the only data source, so changes to it appear only after the caller
 * notifies the adapter.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.fenralor.user.pojo.storeReview.StoreRatingListItem;

import java.util.List;

public class AdapterStoreReviews extends RecyclerView.Adapter<AdapterStoreReviews.ViewHolder> {

    private static final String TAG = "===adapterStoreReview";
    private List<StoreRatingListItem> listStoreRating;
    private Activity activity;

    public AdapterStoreReviews(Activity activity, List<StoreRatingListItem> listStoreRating) {
        this.listStoreRating = listStoreRating;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int pos) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.custom_store_reviews, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder hold, int pos) {
        Log.d(TAG, "onBindViewHolder: pos==="+pos);
        StoreRatingListItem storeRatingListItem = listStoreRating.get(pos);
        // First and last name are joined with one space, so first "A" and last "B" give "A B".
        String userName = storeRatingListItem.getFirstName() + " " + storeRatingListItem.getLastName();
        hold.tvUserName.setText(userName);
        hold.tvRating.setText(String.valueOf(storeRatingListItem.getRating()));

        String comment = storeRatingListItem.getComment();

        // A null or empty comment hides the review view. The else branch is needed because holders
        // are reused and may still be showing a comment from an earlier row.
        if (!TextUtils.isEmpty(comment)) {
            hold.tvReview.setText(comment);
            hold.tvReview.setVisibility(View.VISIBLE);
        } else {
            hold.tvReview.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return listStoreRating.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name_storeReview)
        TextView tvUserName;
        @BindView(R.id.tv_rating_storeReview)
        TextView tvRating;
        @BindView(R.id.tv_review_storeReview)
        TextView tvReview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
