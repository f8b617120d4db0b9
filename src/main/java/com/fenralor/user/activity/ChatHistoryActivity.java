/*
 * Loads the signed-in user's chat partners once from the Firebase Realtime Database and lists them
 * in a RecyclerView, newest conversation first. onCreate binds the views and calls initUI. initUI
 * creates the empty list and the database handle before the adapter is built around that list, and
 * only then starts the one-shot query. The query callback turns each child node into a
 * ModelChatList, drops entries that lack a receiver id, sorts the rest and hands the list to the
 * adapter. It then switches off the shimmer placeholder, showing either an empty-history message
 * or the database error text.
 */
package com.fenralor.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterChatHistory;
import com.fenralor.user.interfaces.RvClickListener;
import com.fenralor.user.model.chat_model.ModelChatList;
import com.fenralor.user.model.chat_model.ModelChatting;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatHistoryActivity extends BaseActivity {
    /**
     * Log tag shared by every debug line in this activity.
     */
    private static final String TAG ="===chatHistory";
    AdapterChatHistory adapterLiveChat;
    @BindView(R.id.rv_chat_history)
    RecyclerView rvChatHistory;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    private RvClickListener rvClickListener;
    private FirebaseDatabase database;
    private DatabaseReference refUsers, refMsgUserToChatWith;
    private String userId;
    /**
     * Backing list for the adapter, filled only by the query callback.
     */
    private List<ModelChatList> listUsers;
    private ModelChatting modelChatting;
    private ModelChatList modelChatList;
    private AdapterChatHistory adapterChatHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Order matters: initialize must run before setUserList so the adapter receives a non-null
     * list, and the shimmer is switched on before createFirebaseRef starts the read that later
     * switches it off.
     */
    private void initUI() {
        loadingVisibility(true,"");
        initialize();
        tvToolbarTitle.setText(getString(R.string.chat));
        setUserList();
        createFirebaseRef();
    }

    private void setUserList() {
        rvChatHistory.setLayoutManager(new LinearLayoutManager(this));
        adapterChatHistory = new AdapterChatHistory(this, listUsers);
        rvChatHistory.setAdapter(adapterChatHistory);
    }

    private void initialize() {
        listUsers = new ArrayList<>();
        database = FirebaseDatabase.getInstance();
        // Database keys carry a "u_" prefix, so a stored id of 42 gives "u_42" and the read goes
        // to chat/users/u_42.
        userId = "u_" + MyApp.prefUtill.getUserId();
    }

    //.... create firebase reference for get chat users ...//
    private void createFirebaseRef() {
        refUsers = database.getReference().child("chat").child("users").child(userId);
        // Reads the node once, so later changes in the database do not reach this screen; the
        // callbacks arrive on the main thread, so they can touch views directly.
        refUsers.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: =========" + dataSnapshot.getRef());
                // Stays empty unless no entries survive, and tells loadingVisibility whether to
                // show the no-data panel.
                String noData="";
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    Log.d(TAG, "onDataChange: key::" + child.getKey());

                    Object objReceiverId = child.child("receiver_id").getValue();
                    Object objReceiverName = child.child("receiver_name").getValue();
                    Object objProfilePicture = child.child("profile_picture").getValue();
                    Object objReceiverServices = child.child("services").getValue();
                    Object objLastMsgTime = child.child("created_at").getValue();
                    Object objLastMsg = child.child("last_message").getValue();

                    // A missing field becomes an empty string, so each model field holds text
                    // rather than null.
                    String receiverId = (objReceiverId != null) ? objReceiverId.toString() : "";
                    String receiverName = (objReceiverName != null) ? objReceiverName.toString() : "";
                    String profilePicture = (objProfilePicture != null) ? objProfilePicture.toString() : "";
                    String serviceName = (objReceiverServices != null) ? objReceiverServices.toString() : "";
                    // lastMsgTime gets the text as formatted by CommonUtill for display, while
                    // userDateTime below keeps the raw value the comparator sorts on.
                    String msgTime = (objLastMsgTime != null) ? CommonUtill.getCurrentTime(objLastMsgTime.toString()) : "";
                    String lastMsg = (objLastMsg != null) ? objLastMsg.toString(): "";

                    modelChatList = new ModelChatList();
                    modelChatList.userId = receiverId;
                    modelChatList.userName = receiverName;
                    modelChatList.userProfile = profilePicture;
                    modelChatList.userServicesName = serviceName;
                    modelChatList.userDateTime = (objLastMsgTime != null) ? objLastMsgTime.toString() : "";
                    modelChatList.lastMsg = lastMsg;
                    modelChatList.lastMsgTime = msgTime;

                    // A node with no receiver_id is left out of the list even if its other fields
                    // are present.
                    if (!TextUtils.isEmpty(receiverId)){
                        listUsers.add(modelChatList);
                    }
                    Log.d(TAG, "onDataChange: name::");
                }
                if (listUsers != null) {
                    // This sorts ascending by the raw time and then reverses, newest first.
                    // Because the sort is stable, equal times end up in reverse snapshot order.
                    Collections.sort(listUsers, new CustomListDateTimeComparator());
                    // Entries without created_at hold "" in userDateTime, which compares below any
                    // non-empty time, so after the reverse they sit at the bottom.
                    Collections.reverse(listUsers);
                    if (listUsers.size() == 0) {
                        noData = getString(R.string.chat_history_empty);
                    }
                }
                // Points the adapter at this same list object before the full refresh.
                adapterChatHistory.listUsers = listUsers;
                adapterChatHistory.notifyDataSetChanged();
                // Hides the shimmer; noData is non-empty only when no entry was added, so a result
                // with rows shows just the list.
                loadingVisibility(false, noData);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(TAG, "onCancelled: ===" + databaseError.getMessage());
                // The error message becomes the on-screen text, so a failed read and an empty
                // history use the same panel.
                loadingVisibility(false, databaseError.getMessage());
            }
        });
    }


    @OnClick(R.id.btn_toolbar_back)
    public void onClick(View view) {
        // Acts only when the clicked view is the toolbar back button.
        if (view.getId() == R.id.btn_toolbar_back) {
            onBackPressed();
        }
    }

    /**
     * With isLoad true this starts the shimmer. With false it stops and hides it and shows the
     * no-data panel with errorMsg, but only when that text is non-empty. Nothing here hides the
     * panel again.
     */
    private void loadingVisibility(boolean isLoad, String errorMsg) {
        if (isLoad) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        } else {
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();
            if (!TextUtils.isEmpty(errorMsg)) {
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(errorMsg);
            }
        }
    }
    /**
     * A plain String.compareTo on the raw "yyyy-MM-dd HH:mm:ss" time, which sorts by date.
     * Appending "" turns a null time into the text "null" instead of throwing.
     */
    public class CustomListDateTimeComparator implements Comparator<ModelChatList> {
        @Override
        public int compare(ModelChatList item1, ModelChatList item2) {
            String s1 = item1.userDateTime + "";
            String s2 = item2.userDateTime + "";
            // The first differing character decides, so for two times that differ only in the
            // hour, the earlier hour gives a negative result; equal strings return 0.
            return s1.compareTo(s2);
        }
    }

}
