/*
 * Robolectric tests drive the chat screens and the Firebase messaging service against a fake
 * backend and check their results. Each test resets state through AppRun, logs in where it needs
 * to, and seeds Realtime Database paths with put and push. It then clicks through the chat list
 * and conversation screens, or feeds data payloads and a new-token intent to
 * MyFirebaseMessagingService through deliver. Results are read back in three ways: from the
 * database through read, from the Android notification and activity shadows, and from the FCM
 * requests ApiServer records. Customer chat ids are "u_" plus the stored user id, and peer ids are
 * "p_" plus theirs.
 */
package com.fenralor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralor.user.activity.ChatHistoryActivity;
import com.fenralor.user.activity.ChattingActivity;
import com.fenralor.user.activity.MainActivity;
import com.fenralor.user.activity.OrderDetailsActivity;
import com.fenralor.user.activity.SplashActivity;
import com.fenralor.user.rider.activity.RiderRideDetailsActivity;
import com.fenralor.user.services.MyFirebaseMessagingService;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ApiServer;

/** Chat and push: chat lists, conversation, FCM send, incoming data messages, token. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatPushJobsTest {

    /**
     * Fetched again in each setUp, after AppRun.fresh, so no test uses an application from before
     * the reset.
     */
    private Application app;

    @Before
    public void setUp() {
        AppRun.fresh();
        app = RuntimeEnvironment.getApplication();
        // a chat screen left resumed by an earlier test in this process would hold the flag
        ChattingActivity.isInChattingScreen = false;
    }

    /** Chat tab → conversation → send; both copies, both list entries, seen marks and the push to the peer. */
    @Test
    public void chatTabOpensConversationAndSendsMessage() {
        Activity main = AppRun.logIn("asha@example.com", "secret1");
        assertTrue(main instanceof MainActivity);
        // The user's chat id is built the same way the app keys its nodes: "u_" followed by the
        // stored user id.
        String me = "u_" + MyApp.prefUtill.getUserId();
        // Gives the peer a stored token so that sending has an FCM target, which is checked later
        // through the "to" field.
        put("chat/fcm_token/p_3", map("fcm_token", "peer-token"));
        push("chat/users/" + me, entry("p_3", "Ravi", "2024-05-01 09:15:00", "Hello"));
        // The peer's message is stored twice, once under each direction's node, because every
        // message has one copy per participant.
        Map<String, Object> hello = map("sender_id", "p_3", "sender_name", "Ravi", "message", "Hello",
                "date", "2024-05-01 09:15:00", "seen", false, "seen_time", "");
        push("chat/messages/" + me + "_p_3", hello);
        push("chat/messages/p_3_" + me, hello);

        main.findViewById(R.id.ll_live_chat_home).performClick();
        // The date 09:15:00 shows as "9:15 AM" in the list, with no leading zero on the hour.
        assertTrue(AppRun.until(() -> rows(main, R.id.rv_chat_history) == 1));
        assertTrue(AppRun.texts(main.findViewById(R.id.rv_chat_history)).containsAll(List.of("Ravi", "Hello", "9:15 AM")));
        // The unread badge is hidden even though "Hello" has seen false.
        assertFalse(main.findViewById(R.id.tv_chatHistory_unReadMessage).isShown());
        main.findViewById(R.id.rl_main_chat_history_list).performClick();
        Activity chat = AppRun.next();
        assertTrue(chat instanceof ChattingActivity);
        assertTrue(AppRun.until(() -> rows(chat, R.id.rv_main_chatting) == 1));
        assertEquals("Ravi", AppRun.text(chat, R.id.tv_chat_with_name_chatting));

        ((EditText) chat.findViewById(R.id.edt_msg_chatting)).setText("On my way");
        chat.findViewById(R.id.iv_send_msg_btn).performClick();
        // Waits for both the second row and a recorded FCM send, because the database write and
        // the push both finish asynchronously after the click.
        assertTrue(AppRun.until(() -> rows(chat, R.id.rv_main_chatting) == 2 && !ApiServer.FCM_MESSAGES.isEmpty()));
        assertTrue(AppRun.texts(chat.findViewById(R.id.rv_main_chatting)).containsAll(List.of("Hello", "On my way")));
        // After a send the input box is cleared.
        assertEquals("", AppRun.text(chat, R.id.edt_msg_chatting));

        Map<?, ?> peerCopy = (Map<?, ?>) read("chat/messages/p_3_" + me);
        assertEquals(2, peerCopy.size());
        boolean sawMine = false;
        for (Object m : peerCopy.values()) {
            Map<?, ?> msg = (Map<?, ?>) m;
            // Messages from the peer must now be seen, with a seen_time in "yyyy-MM-dd HH:mm:ss"
            // form, because opening the conversation marks them as read.
            if (msg.get("sender_id").equals("p_3")) {
                assertEquals(true, msg.get("seen"));
                assertTrue(String.valueOf(msg.get("seen_time")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            } else {
                // The one message not from p_3 has to be the new one, carrying the profile's full
                // name as sender_name.
                sawMine = "On my way".equals(msg.get("message")) && "Asha Menon".equals(msg.get("sender_name"));
            }
        }
        assertTrue(sawMine);
        // only() requires exactly one entry, so the send updated the user's existing list entry
        // rather than adding a second one.
        assertEquals("On my way", only(read("chat/users/" + me)).get("last_message"));
        // The send also creates the peer's list entry, which points back at this user and labels
        // them with the service "Customer".
        Map<?, ?> peerEntry = only(read("chat/users/p_3"));
        assertEquals(me, peerEntry.get("receiver_id"));
        assertEquals("Asha Menon", peerEntry.get("receiver_name"));
        assertEquals("Customer", peerEntry.get("services"));
        assertEquals("On my way", peerEntry.get("last_message"));

        JsonObject sent = ApiServer.FCM_MESSAGES.get(0);
        assertEquals("peer-token", sent.get("to").getAsString());
        assertEquals(me, sent.getAsJsonObject("data").get("user_id").getAsString());
        assertEquals("On my way", sent.getAsJsonObject("data").get("desc").getAsString());
        // The push carries the sender's own device token so that the peer's app can reply to it.
        assertEquals(MyApp.prefUtill.getFirebaseDeviceToken(), sent.getAsJsonObject("data").get("user_fcm_token").getAsString());
    }

    /** Chat list rules: no conversations → the empty message; entries newest first; entries without receiver_id left out. */
    @Test
    public void chatHistoryEmptyThenNewestFirst() {
        // There are no chat/users entries yet, so the list has to fall back to the empty message.
        AppRun.logIn("asha@example.com", "secret1");
        String me = "u_" + MyApp.prefUtill.getUserId();
        Activity empty = AppRun.start(new Intent(app, ChatHistoryActivity.class));
        assertTrue(AppRun.until(() -> AppRun.texts(empty.findViewById(android.R.id.content)).contains("No chats yet")));

        push("chat/users/" + me, entry("p_1", "Early", "2024-05-01 09:30:00", "first"));
        push("chat/users/" + me, entry("p_2", "Later", "2024-05-01 10:05:00", "second"));
        push("chat/users/" + me, entry("p_4", "Yesterday", "2024-04-30 22:00:00", "old"));
        Map<String, Object> broken = entry("p_5", "Nobody", "2024-05-02 10:00:00", "x");
        broken.remove("receiver_id");
        push("chat/users/" + me, broken);
        // A new activity is started rather than the first one reused, so the list is built again
        // from the seeded entries.
        Activity list = AppRun.start(new Intent(app, ChatHistoryActivity.class));
        // Only 3 of the 4 seeded entries are shown: the one without receiver_id is dropped even
        // though its date is the newest.
        assertTrue(AppRun.until(() -> rows(list, R.id.rv_chat_history) == 3));
        List<String> shown = AppRun.texts(list.findViewById(R.id.rv_chat_history));
        // Entries are ordered by created_at, newest first: 10:05 comes before 09:30, which comes
        // before the previous evening's 22:00.
        assertTrue(shown.toString(), shown.indexOf("Later") < shown.indexOf("Early"));
        assertTrue(shown.toString(), shown.indexOf("Early") < shown.indexOf("Yesterday"));
        assertFalse(shown.contains("Nobody"));
        assertFalse(AppRun.texts(list.findViewById(android.R.id.content)).contains("No chats yet"));
    }

    /** Conversation rules: numeric id from an order/ride screen → p_<id>; empty text sends nothing; own seen message labelled. */
    @Test
    public void conversationFromDriverIdEmptySendAndSeenLabel() {
        AppRun.logIn("asha@example.com", "secret1");
        String me = "u_" + MyApp.prefUtill.getUserId();
        push("chat/messages/" + me + "_p_7", map("sender_id", me, "sender_name", "Asha Menon", "message", "Ready?",
                "date", "2024-05-01 09:00:00", "seen", true, "seen_time", "2024-05-01 09:02:00"));
        Intent intent = new Intent(app, ChattingActivity.class);
        // An int id, as the order and ride screens pass it, is turned into the peer id "p_7", so
        // the message stored under me_p_7 is the one loaded.
        intent.putExtra("keyChatWithId", 7);
        intent.putExtra("keyChatWithName", "Driver Seven");
        Activity chat = AppRun.start(intent);
        assertTrue(AppRun.until(() -> rows(chat, R.id.rv_main_chatting) == 1));
        // The user's own message with seen true is labelled from seen_time 09:02:00 as "Seen
        // 09:02 AM", with three spaces and a zero-padded hour.
        assertTrue(AppRun.texts(chat.findViewById(R.id.rv_main_chatting)).contains("Seen   09:02 AM"));

        ((EditText) chat.findViewById(R.id.edt_msg_chatting)).setText("");
        chat.findViewById(R.id.iv_send_msg_btn).performClick();
        // Gives any mistaken write or push time to land before the three absence checks that
        // follow.
        AppRun.settle(1500);
        assertNull(read("chat/messages/p_7_" + me));
        assertNull(read("chat/users/" + me));
        assertTrue(ApiServer.FCM_MESSAGES.isEmpty());
    }

    /** A chat data message posts one notification whose tap opens that conversation. */
    @Test
    public void chatPushPostsNotificationOpeningTheChat() {
        // the service's PendingIntent has no mutability flag and it asks no notification permission:
        // a phone takes both only from an app that targets Android 11 or lower
        assertTrue(app.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.R);
        AppRun.logIn("asha@example.com", "secret1");
        // A payload with user_id and title is treated by the service as a chat message.
        deliver(chatData());
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        // The saved intent behind the notification's PendingIntent is what a tap would launch.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(ChattingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("p_3", tap.getStringExtra("keyChatWithId"));
        assertTrue(tap.getBooleanExtra("keyIsFromChatNotification", false));
        // Starting the tap intent shows the name and service taken from the push's title and
        // user_service_name.
        Activity chat = AppRun.start(tap);
        assertEquals("Ravi", AppRun.text(chat, R.id.tv_chat_with_name_chatting));
        assertEquals("Driver", AppRun.text(chat, R.id.tv_chat_with_services_name));
    }

    /** Push branches: order status, ride accepted (launch), ride status (broadcast), other, chat while a chat is open. */
    @Test
    public void pushBranchesByTypeAndStatus() {
        AppRun.logIn("asha@example.com", "secret1");
        // Clears the activity starts left over from logging in, so getNextStartedActivity below
        // sees only starts caused by the pushes.
        shadowOf(app).clearNextStartedActivities();

        deliver(map("order_id", "12", "order_status", "5", "service_category_id", "5", "message", "Order FX12 status 5"));
        // lastTap insists on exactly one posted notification, so each later push in this test must
        // still leave a single one in the manager.
        Intent tap = lastTap();
        assertEquals(OrderDetailsActivity.class.getName(), tap.getComponent().getClassName());
        // The string "12" in the payload reaches the tap intent as the int extra dsKeyOrderId.
        assertEquals(12, tap.getIntExtra("dsKeyOrderId", 0));

        deliver(ride(1, "accepted"));
        // An accepted ride both starts RiderRideDetailsActivity at once and posts a notification
        // that opens it.
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(RiderRideDetailsActivity.class.getName(), launched.getComponent().getClassName());
        assertEquals(21, launched.getIntExtra("rideId", 0));
        assertEquals(RiderRideDetailsActivity.class.getName(), lastTap().getComponent().getClassName());

        deliver(ride(3, "started"));
        // A ride status other than accepted starts no activity; the service sends a
        // "riderReceiver" broadcast instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent status = sent.get(sent.size() - 1);
        assertEquals("riderReceiver", status.getAction());
        assertEquals(3, status.getIntExtra("keyOrderStatus", 0));
        assertEquals(21, status.getIntExtra("keyOrderId", 0));
        assertEquals("started", status.getStringExtra("statusMessage"));

        // A payload with none of the order, ride or chat keys falls back to a notification that
        // opens SplashActivity.
        deliver(map("title", "Offer", "message", "20% off today"));
        assertEquals(SplashActivity.class.getName(), lastTap().getComponent().getClassName());

        Intent open = new Intent(app, ChattingActivity.class);
        open.putExtra("keyChatWithId", 3);
        AppRun.start(open);
        // Removes the earlier notifications so that the zero count below is only about this chat
        // push.
        notifications().cancelAll();
        // With ChattingActivity open, the chat push posts nothing.
        deliver(chatData());
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }

    /** Nobody logged in: messages dropped. A new token is stored and handed on under chat/fcm_token/u_<id>. */
    @Test
    public void loggedOutDropsMessagesAndNewTokenIsStored() {
        // No one is logged in after AppRun.fresh, so both the chat payload and the order payload
        // are dropped without a notification.
        deliver(chatData());
        deliver(map("order_id", "12", "order_status", "5", "service_category_id", "5", "message", "x"));
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());

        AppRun.logIn("asha@example.com", "secret1");
        String me = "u_" + MyApp.prefUtill.getUserId();
        Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        token.putExtra("token", "fresh-token");
        // Delivers the token the way the messaging library does, through a NEW_TOKEN intent with a
        // "token" extra.
        Robolectric.buildService(MyFirebaseMessagingService.class, token).create().startCommand(0, 1);
        assertEquals("fresh-token", MyApp.prefUtill.getFirebaseDeviceToken());
        assertTrue(AppRun.until(() -> {
            // Reading returns null until the token write lands, so the instanceof check also
            // covers the "not written yet" case.
            Object stored = read("chat/fcm_token/" + me);
            return stored instanceof Map && "fresh-token".equals(((Map<?, ?>) stored).get("fcm_token"));
        }));
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }

    // ---- helpers ----

    private static Map<String, Object> chatData() {
        // p_3 with the title Ravi and the service Driver, matching the peer the chat tests open.
        return map("user_id", "p_3", "title", "Ravi", "desc", "Where are you?", "body", "Where are you?",
                "user_img", "", "user_service_name", "Driver", "user_fcm_token", "peer-token");
    }

    /** A ride status message as the server pushes it (ride 21, courier). */
    private static Map<String, Object> ride(int status, String message) {
        // The ride id and the order id are both "21", and the status number is sent as ride_status
        // and as order_status.
        return map("ride_id", "21", "ride_status", "" + status, "notification_type", "1", "order_id", "21",
                "order_status", "" + status, "service_category_id", "4", "message", message);
    }

    private void deliver(Map<String, Object> data) {
        Bundle extras = new Bundle();
        // Every value is stored as a string, as FCM data payloads carry only strings. A Boolean
        // becomes "true" and a number its decimal text.
        for (Map.Entry<String, Object> e : data.entrySet()) extras.putString(e.getKey(), String.valueOf(e.getValue()));
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtras(extras);
        // Creating the service and starting it with the intent passes the message through the
        // service's own receiving path.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        AppRun.until(() -> true);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Intent lastTap() {
        // Requires exactly one posted notification and returns the intent its tap would launch;
        // assertNotNull fails if the PendingIntent has none saved.
        List<Notification> posted = shadowOf(notifications()).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertNotNull(tap);
        return tap;
    }

    private static Map<String, Object> entry(String id, String name, String at, String last) {
        return map("receiver_id", id, "receiver_name", name, "profile_picture", "", "services", "Driver",
                "created_at", at, "last_message", last);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Reads alternating key and value arguments. An odd count throws on kv[i + 1], a key that
        // is not a String fails the cast, and a repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void put(String path, Object value) {
        // Overwrites the node at the path with the value.
        FirebaseDatabase.getInstance().getReference(path).setValue(value);
    }

    private static void push(String path, Object value) {
        // Adds the value under a newly generated child key, the way chat entries and messages are
        // stored.
        FirebaseDatabase.getInstance().getReference(path).push().setValue(value);
    }

    private static Object read(String path) {
        // out[0] holds the value and out[1] records that onDataChange ran, so a null value can be
        // told apart from a read that never answered.
        Object[] out = new Object[2];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                out[0] = snapshot.getValue();
                out[1] = Boolean.TRUE;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Runs the main looper so that the listener callback fires before the method returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Fails when the read was cancelled or did not answer, because only onDataChange sets the
        // marker.
        assertNotNull(out[1]);
        return out[0];
    }

    private static Map<?, ?> only(Object node) {
        Map<?, ?> children = (Map<?, ?>) node;
        // The node is a map from generated keys to children, and the helper requires exactly one
        // child.
        assertEquals(1, children.size());
        return (Map<?, ?>) children.values().iterator().next();
    }

    private static int rows(Activity activity, int recyclerId) {
        RecyclerView rv = activity.findViewById(recyclerId);
        // Counts laid-out child views, not adapter items. It returns -1 while there is no list or
        // no adapter, so a wait on a row count cannot pass too early.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getChildCount();
    }
}
