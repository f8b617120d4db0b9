/*
 * Shows one row per ModelChatList entry, with the contact name, last message, last message time
 * and avatar, and opens ChattingActivity for a tapped row. onCreateViewHolder inflates
 * item_chat_history. The ViewHolder binds its views through ButterKnife and installs the row click
 * listener. onBindViewHolder copies the entry at the given position into those views. Both binding
 * and the click handler read the public listUsers by position, so a caller that changes the list
 * has to notify the adapter before the next layout or tap.
 */
package com.fenralor.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.activity.ChattingActivity;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.model.chat_model.ModelChatList;

import java.util.List;

public class AdapterChatHistory extends RecyclerView.Adapter<AdapterChatHistory.ViewHolder> {

    private static final String TAG = "===adapterChatHistory";
    private Activity activity;
    private RvClickListener rvClickListener;
    /**
     * Holds the caller's list object itself, not a copy, and is indexed directly by adapter
     * position.
     */
    public List<ModelChatList> listUsers;

    public AdapterChatHistory(Activity activity, List<ModelChatList> listUsers) {
        this.activity = activity;
        this.listUsers = listUsers;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing attachToRoot false lets the parent supply layout params while RecyclerView adds
        // the row itself.
        @SuppressLint("InflateParams") View contactView = inflater.inflate(R.layout.item_chat_history, parent, false);
        return new ViewHolder(contactView);
    }

    @SuppressLint("Range")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ModelChatList modelChatList = listUsers.get(position);

        Log.d(TAG, "onBindViewHolder: uName::" + modelChatList.lastMsgTime);

        holder.tvChatHistoryUserName.setText(modelChatList.userName);
        holder.tvChatHistoryLastMessage.setText(modelChatList.lastMsg);
        holder.tvChatHistoryActivateTime.setText(modelChatList.lastMsgTime);

        // A null or empty profile URL skips loading. In that case clear cancels any request still
        // pending for this recycled row, so an earlier avatar cannot land on it after the
        // placeholder is set.
        if (!TextUtils.isEmpty(modelChatList.userProfile)) {
            // A failed load falls back to the same avatar_driver_img drawable used for an empty
            // URL.
            Glide.with(activity.getApplicationContext()).load(modelChatList.userProfile).error(R.drawable.avatar_driver_img).into(holder.ivChatHistoryUserProfile);
        } else {
            Glide.with(activity.getApplicationContext()).clear(holder.ivChatHistoryUserProfile);
            holder.ivChatHistoryUserProfile.setImageResource(R.drawable.avatar_driver_img);
        }

    }

    @Override
    public int getItemCount() {
        return listUsers.size();
    }

    /**
     * An inner, non-static class, so the click handler can reach the adapter's listUsers and
     * activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_main_chat_history_list)
        RelativeLayout rlMainChatHistoryList;
        @BindView(R.id.iv_chatHistory_userProfile)
        ImageView ivChatHistoryUserProfile;
        @BindView(R.id.tv_chatHistory_userName)
        TextView tvChatHistoryUserName;
        @BindView(R.id.tv_chatHistory_lastMessage)
        TextView tvChatHistoryLastMessage;
        @BindView(R.id.tv_chatHistory_activateTime)
        TextView tvChatHistoryActivateTime;
        @BindView(R.id.tv_chatHistory_unReadMessage)
        TextView tvChatHistoryUnReadMessage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rlMainChatHistoryList.setOnClickListener(view -> {

                Log.d(TAG, "ViewHolder: id::" + MyApp.prefUtill.getUserId());

                // A row that is being removed or is not yet laid out reports NO_POSITION (-1);
                // indexing listUsers with it would throw, so the tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                String userId = listUsers.get(getAdapterPosition()).userId;
                String userName = listUsers.get(getAdapterPosition()).userName;
                String userProfile = listUsers.get(getAdapterPosition()).userProfile;
                String userServiesName = listUsers.get(getAdapterPosition()).userServicesName;
                String userFCMToken = listUsers.get(getAdapterPosition()).userFCMToken;
                boolean isFromChatHistory = true;

                // The six extras use fixed key strings that the receiving activity must read under
                // the same names. keyIsFromChatHistory is always true from this screen.
                Intent i = new Intent(activity, ChattingActivity.class);
                i.putExtra("keyChatWithId", userId);
                i.putExtra("keyChatWithName", userName);
                i.putExtra("keyChatWithImage", userProfile);
                i.putExtra("keyIsFromChatHistory", isFromChatHistory);
                i.putExtra("keyChatWithServicesName", userServiesName);
                i.putExtra("keyChatWithFCMToken", userFCMToken);
                activity.startActivity(i);

            });

        }
    }
}
