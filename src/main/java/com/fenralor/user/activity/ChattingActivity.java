/*
 * Runs a one-to-one chat screen on Firebase Realtime Database. onCreate reads both participant ids
 * from preferences and the Intent, builds references under chat/messages and chat/users, and
 * attaches a persistent listener. Each time that listener fires, it rebuilds the message list,
 * refreshes the adapter and marks the partner's copy of the thread as seen. Sending writes one
 * message map to both directional threads, creates or updates each side's entry in the other's
 * chat list, and posts a push notification through Retrofit. That notification uses the partner's
 * FCM token, which a second persistent listener keeps current, and both listeners are removed in
 * onDestroy.
 */
package com.fenralor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.fenralor.user.MyApp;
import com.fenralor.user.R;
import com.fenralor.user.adapter.AdapterChatting;
import com.fenralor.user.model.chat_model.ModelChatting;
import com.fenralor.user.retrofit.RetrofitClient;
import com.fenralor.user.utill.CommonUtill;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChattingActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_chattingUserProfile)
    ImageView ivChattingUserProfile;
    @BindView(R.id.tv_chat_with_name_chatting)
    TextView tvChatWithName;
    @BindView(R.id.tv_chat_with_services_name)
    TextView tvChatWithServicesName;
    @BindView(R.id.rv_main_chatting)
    RecyclerView rvMainChatting;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ll_noData)
    LinearLayout llNoData;
    @BindView(R.id.tv_notDataMessage)
    TextView tvNotDataMessage;

    @BindView(R.id.edt_msg_chatting)
    EditText edtMsg;


    /**
     * msg holds the last text sent; sendMsg sets it before checkAndSetUser and getNotificationData
     * read it as the last_message and notification body.
     */
    private String userId, userName, msg;
    private String chatWithId, chatWithName, chatWithImage, chatWithServicesName, chatWithFCMToken;
    private boolean isFromChatNotification;
    private FirebaseDatabase database;
    private DatabaseReference refUserToChatWith, refChatWithToUser;
    private DatabaseReference referenceUser, referenceChatWith;
    private DatabaseReference refLastMsgOfMe, refLastMsgOfChatWith;
    private List<ModelChatting> listChat;
    private ModelChatting modelChatting;
    /**
     * Set to true once the first snapshot of the thread has been applied.
     */
    private boolean isGetAllMessages;
    private ValueEventListener valueEventListener;
    private DatabaseReference fcmTokenRef;
    private ValueEventListener fcmTokenListener;
    private AdapterChatting adapterChatting;
    /**
     * Static so it can be read without an instance; set true in initialize and false in onPause
     * and onBackPressed, so it is not restored on resume.
     */
    public static boolean isInChattingScreen = false;
    private static final String TAG = "===chatting";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Order matters: getIntentData sets userId and chatWithId, which initialize passes to the
     * adapter and createDataBaseRef uses to build paths, and the adapter must exist before the
     * message listener assigns its list.
     */
    private void initUI() {
        getIntentData();
        initialize();
        CommonUtill.clearSelectedNotification(getApplicationContext(), 0);
        setToolbarData();
        createDataBaseRef();
        setDriverData();
        setChatList();
    }

    /* set data base ref to fetch data from firebase */
    private void createDataBaseRef() {
        loadingVisibility(true, "");

        database = FirebaseDatabase.getInstance();
        // Each direction has its own thread node keyed sender_receiver, e.g. userId u_12 and
        // chatWithId p_7 give u_12_p_7 here and p_7_u_12 below; this screen reads only its own
        // side and writes new messages to both.
        refUserToChatWith = database.getReference().child("chat").child("messages").child(userId + "_" + chatWithId);
        refChatWithToUser = database.getReference().child("chat").child("messages").child(chatWithId + "_" + userId);
        refLastMsgOfMe = database.getReference().child("chat").child("messages").child("lastMsgOfChatting").child(userId + "_" + chatWithId);
        refLastMsgOfChatWith = database.getReference().child("chat").child("messages").child("lastMsgOfChatting").child(chatWithId + "_" + userId);
        referenceUser = database.getReference().child("chat").child("users").child(userId);
        referenceChatWith = database.getReference().child("chat").child("users").child(chatWithId);

        // A persistent listener delivers the whole thread on attach and again on every change, so
        // the list is rebuilt from scratch each time rather than appended to.
        valueEventListener = refUserToChatWith.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listChat = new ArrayList<>();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                    // Every message child must carry date, sender_id, message and sender_name
                    // values; date is converted by CommonUtill.getCurrentTime before display.
                    String date1 = snapshot.child("date").getValue().toString();
                    modelChatting = new ModelChatting();
                    modelChatting.sender_id = snapshot.child("sender_id").getValue().toString();
                    modelChatting.message = snapshot.child("message").getValue().toString();
                    modelChatting.sender_name = snapshot.child("sender_name").getValue().toString();
                    modelChatting.date = CommonUtill.getCurrentTime(date1);
                    // seen and seen_time are optional; when absent, the model keeps its default
                    // values.
                    if (snapshot.child("seen").exists()) {
                        modelChatting.seen = (Boolean) (snapshot.child("seen") != null ? snapshot.child("seen").getValue() : Boolean.valueOf(false));
                    }
                    if (snapshot.child("seen_time").exists()) {
                        modelChatting.time = snapshot.child("seen_time").getValue() != null ? snapshot.child("seen_time").getValue().toString() : "";
                    }
                    listChat.add(modelChatting);
                }
                // The adapter's list is replaced with the freshly built instance, not mutated,
                // before notifyDataSetChanged.
                adapterChatting.listChat = listChat;
                Log.d(TAG, "onDataChange: listSize===notify::" + listChat.size());
                // Every change in this side's thread, including the user's own sends, triggers a
                // pass that marks the partner's copy as seen.
                setMessageToSeen();
                adapterChatting.notifyDataSetChanged();
                rvMainChatting.smoothScrollToPosition(listChat.size());
                loadingVisibility(false, "");
                isGetAllMessages = true;
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On cancellation the spinner is hidden and the error text is shown in the no-data
                // panel.
                loadingVisibility(false, databaseError.getMessage());
            }
        });
    }


    /**
     * Reads the partner's thread once and sets seen to true on every message that has a seen
     * child, whoever sent it. seen_time is stamped only while it is still an empty string, so the
     * first time a message was seen is kept on later passes.
     */
    private void setMessageToSeen() {
        refChatWithToUser.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: ==============" + dataSnapshot.getRef());
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    if (snapshot.child("seen").exists()) {
                        if (snapshot.child("seen_time").exists() && TextUtils.isEmpty(snapshot.child("seen_time").getValue().toString())) {
                            snapshot.child("seen_time").getRef().setValue(getCurrentDateAnsTime());
                        }
                        snapshot.child("seen").getRef().setValue(true);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Keeps each side's chat-list entry for the other: under chat/users/userId an entry whose
     * receiver_id is the partner, and under chat/users/chatWithId one whose receiver_id is the
     * user. If the list is empty or holds no match, a new entry is pushed. Otherwise created_at
     * and last_message are updated on every matching entry, so duplicates are all refreshed.
     */
    private void checkAndSetUser() {
        Log.d(TAG, "checkAndSetUser: userToken::" + MyApp.prefUtill.getFirebaseDeviceToken() + " driverToken::" + chatWithFCMToken);


        referenceUser.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.getChildrenCount() == 0) {
                    Log.d(TAG, "setUser: ======if::");
                    Map<String, Object> taskMap = new HashMap<>();
                    taskMap.put("receiver_id", chatWithId);
                    taskMap.put("receiver_name", chatWithName);
                    taskMap.put("profile_picture", chatWithImage);
                    taskMap.put("services", chatWithServicesName);
                    taskMap.put("created_at", getCurrentDateAnsTime());
                    taskMap.put("last_message", msg);
                    referenceUser.push().setValue(taskMap);
                } else {
                    Log.d(TAG, "setUser: ======");
                    boolean isExist = false;
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // A missing receiver_id is treated as an empty string, so that entry never
                        // counts as a match.
                        Object value = snapshot.child("receiver_id").getValue();
                        String receiverID = value == null ? "" : value.toString();
                        if (receiverID.equals(chatWithId)) {
                            isExist = true;
                            snapshot.getRef().child("created_at").setValue(getCurrentDateAnsTime());
                            snapshot.getRef().child("last_message").setValue(msg);
                        }
                    }

                    // The map is only filled, and pushed, when no existing entry matched.
                    Map<String, Object> taskMap = new HashMap<>();

                    if (!isExist) {
                        taskMap.put("receiver_id", chatWithId);
                        taskMap.put("receiver_name", chatWithName);
                        taskMap.put("profile_picture", chatWithImage);
                        taskMap.put("services", chatWithServicesName);
                        taskMap.put("created_at", getCurrentDateAnsTime());
                        taskMap.put("last_message", msg);
                        referenceUser.push().setValue(taskMap);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        referenceChatWith.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: users=======" + dataSnapshot.toString());

                if (dataSnapshot.getChildrenCount() == 0) {
                    Map<String, Object> taskMap = new HashMap<>();
                    taskMap.put("receiver_id", userId);
                    taskMap.put("receiver_name", userName);
                    // The partner's list shows this user with the profile image from preferences
                    // and the fixed customer label.
                    taskMap.put("profile_picture", MyApp.prefUtill.getProfileImg());
                    taskMap.put("services", getString(R.string.customer));
                    taskMap.put("created_at", getCurrentDateAnsTime());
                    taskMap.put("last_message", msg);
                    referenceChatWith.push().setValue(taskMap);
                } else {
                    boolean isExist = false;
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        // In the partner's list, every entry must carry a receiver_id value, since
                        // toString is called on it directly.
                        if (snapshot.child("receiver_id").getValue().toString().equals(userId)) {
                            isExist = true;
                            snapshot.getRef().child("created_at").setValue(getCurrentDateAnsTime());
                            snapshot.getRef().child("last_message").setValue(msg);
                        }
                    }
                    if (!isExist) {
                        Map<String, Object> taskMap = new HashMap<>();
                        taskMap.put("receiver_id", userId);
                        taskMap.put("receiver_name", userName);
                        taskMap.put("profile_picture", MyApp.prefUtill.getProfileImg());
                        taskMap.put("services", getString(R.string.customer));
                        taskMap.put("created_at", getCurrentDateAnsTime());
                        taskMap.put("last_message", msg);
                        referenceChatWith.push().setValue(taskMap);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void initialize() {
        isInChattingScreen = true;
        listChat = new ArrayList<>();
        // The adapter starts with the empty list and receives userId; the message listener later
        // swaps in the loaded list.
        adapterChatting = new AdapterChatting(this, listChat, userId);
    }

    private void setChatList() {
        rvMainChatting.setLayoutManager(new LinearLayoutManager(this));
        rvMainChatting.setAdapter(adapterChatting);
    }

    private void setDriverData() {

        // Glide only loads when an image URL was passed; name and service text are set even when
        // their extras are null.
        if (!TextUtils.isEmpty(chatWithImage)) {
            Glide.with(getApplicationContext()).load(chatWithImage).into(ivChattingUserProfile);
        }
        tvChatWithName.setText(chatWithName);
        tvChatWithServicesName.setText(chatWithServicesName);
    }

    /**
     * userId is the stored user id prefixed with u_. From a notification or chat history, the
     * partner id arrives as a String already carrying its prefix. Otherwise it arrives as an int
     * and is prefixed with p_, e.g. 7 becomes p_7, and a missing extra gives p_0.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            isFromChatNotification = intent.getBooleanExtra("keyIsFromChatNotification", false);
            boolean isFromChatHistory = intent.getBooleanExtra("keyIsFromChatHistory", false);

            userId = "u_" + MyApp.prefUtill.getUserId();
            userName = MyApp.prefUtill.getFirstName() + " " + MyApp.prefUtill.getLastName();

            if (isFromChatNotification) {
                chatWithId = intent.getStringExtra("keyChatWithId");
            } else if (isFromChatHistory) {

                chatWithId = intent.getStringExtra("keyChatWithId");
            } else {
                Log.d(TAG, "getIntentData: chatWithID:::" + intent.getIntExtra("keyChatWithId", 0));
                chatWithId = "p_" + intent.getIntExtra("keyChatWithId", 0);
            }

            // Must run after chatWithId is set because the token path is built from it.
            getChatWithFCMToken();

            chatWithName = intent.getStringExtra("keyChatWithName");
            chatWithImage = intent.getStringExtra("keyChatWithImage");
            chatWithServicesName = intent.getStringExtra("keyChatWithServicesName");
            // This Intent value is set first, but the token listener's callbacks run later on the
            // main thread and overwrite it with the server value, which is null when the node has
            // no fcm_token child.
            chatWithFCMToken = intent.getStringExtra("keyChatWithFCMToken");
            Log.d(TAG, "getIntentData: fcmToken===" + chatWithFCMToken);
        }
    }

    private void getChatWithFCMToken() {
        fcmTokenRef = FirebaseDatabase.getInstance().getReference()
                .child("chat")
                .child("fcm_token")
                .child(chatWithId);
        // Reads chat/fcm_token/<chatWithId>/fcm_token.
        Log.d(TAG, "getChatWithFCMToken:userrr " + fcmTokenRef.toString());
        // A persistent listener, so a token changed on the server is picked up while the screen is
        // open. It is removed in onDestroy.
        fcmTokenListener = fcmTokenRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The value is cast to String, and a missing child yields null.
                chatWithFCMToken = (String) dataSnapshot.child("fcm_token").getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.live_chat));
    }

    @OnClick({R.id.btn_toolbar_back, R.id.iv_send_msg_btn})
    public void onClick(View view) {
        // ButterKnife routes both the toolbar back button and the send icon here.
        switch (view.getId()) {
            case R.id.btn_toolbar_back:
                onBackPressed();
                break;
            case R.id.iv_send_msg_btn:
                sendMsg();
                break;
        }
    }


    //    send message to another user or driver
    private void sendMsg() {
        // Empty text is ignored; the text is not trimmed, so whitespace-only messages are still
        // sent.
        msg = edtMsg.getText().toString();
        if (!TextUtils.isEmpty(msg)) {
            edtMsg.getText().clear();
            Map<String, Object> taskMap = new HashMap<>();
            taskMap.put("sender_id", userId);
            taskMap.put("message", msg);
            taskMap.put("sender_name", userName);
            taskMap.put("date", getCurrentDateAnsTime());
            // New messages start unseen with an empty seen_time; that empty string is what
            // setMessageToSeen checks before stamping the time.
            taskMap.put("seen", false);
            taskMap.put("seen_time", "");
            // Each push generates its own key, so the two copies of one message sit under
            // different keys in the two threads.
            refUserToChatWith.push().setValue(taskMap);
            refChatWithToUser.push().setValue(taskMap);
            // Both the chat-list update and the notification read the msg field set above, and
            // both run without waiting for the message writes.
            checkAndSetUser();

            callNotificationApi();
            Log.d(TAG, "sendMsg: click======");
        }
    }

    /**
     * For each entry in the user's list whose receiver_id equals chatWithId, pushes a copy of its
     * receiver_id, receiver_name, profile_picture and services under a new key in the user's list.
     * It then removes the child with the old key under the node named by that receiver_id. The
     * second listener applies the same copy-and-remove to every entry of the partner's list,
     * pushing the copies back into that list.
     */
    private void setUser() {

        DatabaseReference rootUser = database.getReference().child("chat").child("users");
        DatabaseReference userRef = rootUser.child(userId);
        DatabaseReference driverRef = rootUser.child(chatWithId);


        userRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Every entry must carry receiver_id, receiver_name, profile_picture and
                    // services values, since toString is called on each.
                    String receiver_id = snapshot.child("receiver_id").getValue().toString();
                    if (receiver_id.equals(chatWithId)) {
                        String uId = snapshot.child("receiver_id").getValue().toString();
                        String uName = snapshot.child("receiver_name").getValue().toString();
                        String uProfile = snapshot.child("profile_picture").getValue().toString();
                        String uSerName = snapshot.child("services").getValue().toString();

                        Log.d(TAG, "onDataChange: uId::" + uId + " uName::" + uName + " uProfile::" + uProfile + " uSerName::" + uSerName);

                        String key = snapshot.getKey();
                        DatabaseReference keyRef = database.getReference().child("chat").child("users").child(receiver_id).child(key);

                        Map<String, Object> taskMap = new HashMap<>();
                        taskMap.put("receiver_id", uId);
                        taskMap.put("receiver_name", uName);
                        taskMap.put("profile_picture", uProfile);
                        taskMap.put("services", uSerName);


                        userRef.push().setValue(taskMap);
                        keyRef.getRef().removeValue();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        driverRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    String receiver_id = snapshot.child("receiver_id").getValue().toString();
                    if (receiver_id.equals(receiver_id)) {
                        String uId = snapshot.child("receiver_id").getValue().toString();
                        String uName = snapshot.child("receiver_name").getValue().toString();
                        String uProfile = snapshot.child("profile_picture").getValue().toString();
                        String uSerName = snapshot.child("services").getValue().toString();

                        Log.d(TAG, "onDataChange: uId::" + uId + " uName::" + uName + " uProfile::" + uProfile + " uSerName::" + uSerName);

                        String key = snapshot.getKey();
                        DatabaseReference keyRef = database.getReference().child("chat").child("users").child(receiver_id).child(key);

                        Map<String, Object> taskMap = new HashMap<>();
                        taskMap.put("receiver_id", uId);
                        taskMap.put("receiver_name", uName);
                        taskMap.put("profile_picture", uProfile);
                        taskMap.put("services", uSerName);


                        driverRef.push().setValue(taskMap);
                        keyRef.getRef().removeValue();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    private void callNotificationApi() {

        // The JSON string is sent as a text/plain body to the notification endpoint defined in
        // RetrofitClient.
        RequestBody body = RequestBody.create(getNotificationData(), MediaType.parse("text/plain"));
        Call<JsonObject> call = RetrofitClient.getFirebaseInterface().callSendNotificationToChatWithUser(body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    Log.d(TAG, "onResponse: ===sendNoti===" + response);
                } catch (Exception e) {
                    Log.d(TAG, "onResponse: ===" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(TAG, "onFailure: sendNoti===" + t.getMessage());

            }
        });
    }

    /**
     * Builds the push payload: "to" holds the partner's token, and a single data object serves as
     * both the data and the notification block. It carries the sender's id, name, message text,
     * image, customer label and own device token.
     */
    private String getNotificationData() {
        JSONObject body = new JSONObject();
        Log.d(TAG, "getNotificationData: fcmToken===" + chatWithFCMToken + " uId::" + userId);
        try {
            // org.json removes a key when put with null, so a null token leaves "to" out of the
            // body.
            body.put("to", chatWithFCMToken);
            JSONObject data = new JSONObject();
            data.put("user_id", userId);
            data.put("title", userName);
            data.put("desc", msg);
            data.put("body", msg);
            data.put("sound", "default");
            data.put("user_img", MyApp.prefUtill.getProfileImg());
            data.put("user_service_name", getString(R.string.customer));
            data.put("user_fcm_token", MyApp.prefUtill.getFirebaseDeviceToken());
            body.put("data", data);
            body.put("notification", data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "callNotificationApi: body=======" + body.toString());

        return body.toString();


    }


    /**
     * Shows the spinner while loading; when loading ends, the no-data panel appears only if a
     * non-empty error message is given, and nothing here hides it again.
     */
    private void loadingVisibility(boolean isLoading, String errorMessage) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(errorMessage)) {
                llNoData.setVisibility(View.VISIBLE);
                tvNotDataMessage.setText(errorMessage);
            }
        }
    }

    /* on destroy remove event listener*/
    @Override
    protected void onDestroy() {
        // Both persistent listeners are removed so their callbacks stop touching this screen's
        // views and fields after it is gone.
        super.onDestroy();
        if (refUserToChatWith != null) {
            refUserToChatWith.removeEventListener(valueEventListener);
        }
        if (fcmTokenRef != null) {
            fcmTokenRef.removeEventListener(fcmTokenListener);
        }
    }

    /* on back pressed open home activity if open chatting screen from notification */
    @Override
    public void onBackPressed() {
        // When the screen was opened from a chat notification, MainActivity is opened through
        // CommonUtill after the default back handling.
        super.onBackPressed();
        if (isFromChatNotification) {
            CommonUtill.openActivityWithClearPreviousActivity(this, new MainActivity());
        }
        isInChattingScreen = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInChattingScreen = false;
    }

    /* get current date and time */
    private String getCurrentDateAnsTime() {
        // Builds the yyyy-MM-dd HH:mm:ss timestamp in the device's time zone; Locale.US keeps
        // ASCII digits, and the fixed-width fields make text order match time order.
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar c = Calendar.getInstance();
        return mFormat.format(c.getTime());
    }
}
