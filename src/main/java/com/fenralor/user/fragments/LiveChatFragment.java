/*
 * Reads the user's chat list once from Firebase Realtime Database under chat/users/u_<id> and
 * shows it newest first, or shows an empty or error message. onCreateView calls initUI, which
 * starts the shimmer, builds the list and database handle, sets the toolbar, attaches an adapter
 * over the still-empty list, and then starts the read. The read's callback fills listUsers, sorts
 * it and updates the adapter, so setUserList has to run before createFirebaseRef.
 */
package com.fenralor.user.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class LiveChatFragment extends Fragment {

    private static final String TAG = "LiveChatFragment";
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;
    @BindView(R.id.shimmer_view)
    ShimmerFrameLayout shimmerView;
    @BindView(R.id.rv_chat_history)
    RecyclerView rvChatHistory;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    private Unbinder unbinder;
    private Activity activity;
    private Context context;
    private RvClickListener rvClickListener;

    /**
     * A new list is made in each initialize call, so a rebuilt view does not add duplicates to old
     * entries.
     */
    private List<ModelChatList> listUsers;

    private FirebaseDatabase database;
    private DatabaseReference refUsers, refMsgUserToChatWith;

    /**
     * Holds the database key for the user: for user id 42 it is "u_42".
     */
    private String userId;
    private ModelChatting modelChatting;
    private ModelChatList modelChatList;
    AdapterChatHistory adapterLiveChat;
    private AdapterChatHistory adapterChatHistory;


    public LiveChatFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_live_chat, container, false);
        unbinder = ButterKnife.bind(this, root);
        activity = getActivity();
        initUI();
        return root;
    }

    private void initUI() {
        // The shimmer starts before the read and is stopped only in the read's callback.
        loadingVisibility(true, "");
        initialize();
        tvToolbarTitle.setText(activity.getString(R.string.chat));
        setUserList();
        createFirebaseRef();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only context is cleared here; setUserList uses it for the layout manager.
        this.context = null;
    }

    private void setUserList(){
        rvChatHistory.setLayoutManager(new LinearLayoutManager(context));
        adapterChatHistory = new AdapterChatHistory(activity, listUsers);
        rvChatHistory.setAdapter(adapterChatHistory);
    }

    private void initialize() {
        listUsers = new ArrayList<>();
        database = FirebaseDatabase.getInstance();

        userId = "u_" + MyApp.prefUtill.getUserId();
    }


    private void createFirebaseRef() {
        // A single-value listener reads the node once and gets no later changes; a new read
        // happens only when the view is rebuilt.
        refUsers = database.getReference().child("chat").child("users").child(userId);
        refUsers.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: =========" + dataSnapshot.getRef());
                // Stays empty unless the filtered list ends up empty, and an empty message leaves
                // the no-data panel hidden.
                String emptyMsg = "";
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Log.d(TAG, "onDataChange: key::" + snapshot.getKey());

                    Object receiverId_raw = snapshot.child("receiver_id").getValue();
                    Object receiverName_raw = snapshot.child("receiver_name").getValue();
                    Object receiverProfile_raw = snapshot.child("profile_picture").getValue();
                    Object services_raw = snapshot.child("services").getValue();
                    Object createdAt_raw = snapshot.child("created_at").getValue();
                    Object lastMsg_raw = snapshot.child("last_message").getValue();

                    // A missing child becomes "". created_at is formatted through
                    // CommonUtill.getCurrentTime for display; the raw value is kept for sorting.
                    String receiverId = receiverId_raw != null ? receiverId_raw.toString() : "";
                    String receiverName = receiverName_raw != null ? receiverName_raw.toString() : "";
                    String receiverProfile = receiverProfile_raw != null ? receiverProfile_raw.toString() : "";
                    String receiverServices = services_raw != null ? services_raw.toString() : "";
                    String createdAt = createdAt_raw != null ? CommonUtill.getCurrentTime(createdAt_raw.toString()) : "";
                    String lastMsg = lastMsg_raw != null ? lastMsg_raw.toString() : "";

                    modelChatList = new ModelChatList();
                    modelChatList.userId = receiverId;
                    modelChatList.userName = receiverName;
                    modelChatList.userProfile = receiverProfile;
                    modelChatList.userServicesName = receiverServices;
                    modelChatList.userDateTime = createdAt_raw != null ? createdAt_raw.toString() : "";
                    modelChatList.lastMsg = lastMsg;
                    modelChatList.lastMsgTime = createdAt;

                    // Children without receiver_id are skipped.
                    if (!TextUtils.isEmpty(receiverId))
                        listUsers.add(modelChatList);

                    Log.d(TAG, "onDataChange: name::");
                }
                if (listUsers != null) {
                    // An ascending sort on the raw time, then a reverse, puts the newest first.
                    Collections.sort(listUsers, new CustomListDateTimeComparator());
                    Collections.reverse(listUsers);
                    // Checked after filtering, so a node whose children all lack receiver_id still
                    // shows the empty-history message.
                    if (listUsers.size() == 0) {
                        emptyMsg = activity.getString(R.string.chat_history_empty);
                    }
                }
                // The adapter's list field is set again before notifyDataSetChanged.
                adapterChatHistory.listUsers = listUsers;
                adapterChatHistory.notifyDataSetChanged();
                loadingVisibility(false, emptyMsg);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d(TAG, "onCancelled: ===" + databaseError.getMessage());
                // On a cancelled read, the database error text is shown in the no-data panel and
                // the list stays empty.
                loadingVisibility(false, databaseError.getMessage());

            }
        });
    }

    /**
     * A non-empty msg shows the no-data panel; nothing here hides it again.
     */
    private void loadingVisibility(boolean isLoad, String msg) {
        if (isLoad) {
            shimmerView.setVisibility(View.VISIBLE);
            shimmerView.startShimmer();
        } else {
            shimmerView.setVisibility(View.GONE);
            shimmerView.stopShimmer();
            if (!TextUtils.isEmpty(msg)) {
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(msg);
            }

        }
    }

    /**
     * Compares userDateTime, the raw "yyyy-MM-dd HH:mm:ss" time, as plain strings. Prefixing with
     * "" turns a null into "null" instead of throwing.
     */
    public class CustomListDateTimeComparator implements Comparator<ModelChatList> {
        @Override
        public int compare(ModelChatList doc1, ModelChatList doc2) {
            // Zero-padded fields of fixed width sort as plain text in time order: "09:05:00" comes
            // before "10:00:00" because '0' is less than '1'.
            return (("" + doc1.userDateTime).compareTo("" + doc2.userDateTime));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Rebuilding the view runs initUI again, which reads the chat list from Firebase
            // afresh each time the page becomes visible.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

}
