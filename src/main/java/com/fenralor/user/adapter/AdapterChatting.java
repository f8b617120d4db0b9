/*
 * Lays out a conversation as a list of ModelChatting messages. Each message is drawn either as an
 * outgoing bubble (tvUserChat, with an optional seen time) or an incoming one (tvChatWith). The
 * choice per row depends on whether the message's sender_id equals the userId given to the
 * constructor. Every item_main_chatting row holds both kinds of view, so binding shows one and
 * hides the other. Because rows are recycled, each branch sets visibility, margins and text
 * explicitly.
 */
package com.fenralor.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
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
import com.fenralor.user.model.chat_model.ModelChatting;
import com.fenralor.user.utill.CommonUtill;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterChatting extends RecyclerView.Adapter<AdapterChatting.ViewHolder> {

    public List<ModelChatting> listChat;
    private static final String TAG = "===adapterChatting";
    private Activity activity;
    /**
     * Compared with each message's sender_id. It must be non-null, since equals is called on it.
     */
    private String userId;
    private Resources resources;
    /**
     * Scratch value shared by all binds; it is only meaningful for the row currently being bound.
     */
    private String time;

    public AdapterChatting(Activity activity, List<ModelChatting> listChat, String userId) {
        this.activity = activity;
        this.resources = activity.getResources();
        this.listChat = listChat;
        this.userId = userId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        @SuppressLint("InflateParams")
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_main_chatting, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        ModelChatting modelChatting = listChat.get(pos);

        Log.d(TAG, "onBindViewHolder:driver id " + userId);
        Log.d(TAG, "onBindViewHolder:sender id " + modelChatting.sender_id);

        if (userId.equals(modelChatting.sender_id)) {
            /*sender*/

            if (pos == 0) {
                // Only the first message gets a 10sdp top margin, which keeps it off the top of
                // the list. Other rows are reset to 0 because a recycled view may still carry that
                // margin.
                CommonUtill.setMargins(holder.tvUserChat, 0, this.resources.getDimensionPixelOffset(R.dimen._10sdp), 0, 0);
            } else {
                CommonUtill.setMargins(holder.tvUserChat, 0, 0, 0, 0);
            }

            holder.tvUserChat.setVisibility(View.VISIBLE);
            holder.tvChatWith.setVisibility(View.GONE);

            holder.tvUserChat.setText(modelChatting.message);
            holder.tvUserSeen.setVisibility(View.VISIBLE);

            // The stored time is parsed as yyyy-MM-dd HH:mm:ss and reformatted to a 12-hour clock;
            // for example, a time part of 14:05:09 becomes 02:05 PM.
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String input = modelChatting.time;
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

            if (modelChatting.seen) {

                // drop the time formatted for a previously bound message
                time = null;
                if (!TextUtils.isEmpty(modelChatting.time)) {
                    try {
                        // A value that does not match the input pattern throws ParseException,
                        // which is only printed, so time stays null.
                        Date date = inputFormat.parse(input);

                        time = outputFormat.format(date);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // When the time was empty or could not be parsed, the raw stored string follows
                // the seen label instead.
                if (TextUtils.isEmpty(time)) {
                    holder.tvUserSeen.setText(activity.getString(R.string.seen) + "   " + modelChatting.time);
                } else {
                    holder.tvUserSeen.setText(activity.getString(R.string.seen) + "   " + time);
                }

            } else {
                // Unseen outgoing messages show no seen line.
                holder.tvUserSeen.setVisibility(View.GONE);
            }

        } else {
            /*receiver*/
            if (pos == 0) {
                // The same first-row margin rule as for outgoing messages, applied to the incoming
                // view.
                CommonUtill.setMargins(holder.tvChatWith, 0, this.resources.getDimensionPixelOffset(R.dimen._10sdp), 0, 0);
            } else {
                CommonUtill.setMargins(holder.tvChatWith, 0, 0, 0, 0);
            }

            holder.tvChatWith.setVisibility(View.VISIBLE);
            holder.tvUserChat.setVisibility(View.GONE);
            // The seen line belongs to outgoing messages only, so it is hidden on incoming rows.
            holder.tvUserSeen.setVisibility(View.GONE);
            holder.tvChatWith.setText(modelChatting.message);
        }
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: size===" + listChat.size());
        return listChat.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chat_with)
        TextView tvChatWith;
        @BindView(R.id.tv_user_chat)
        TextView tvUserChat;
        @BindView(R.id.tv_user_seen)
        TextView tvUserSeen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
