/*
 * String keys and prefixes for chat. FirebaseUpdateTokenUtil builds its database path
 * chat/fcm_token/u_<userId> from CHAT, FCM_TOKEN and USER_ID_CODE, and writes the token under
 * NEW_USER_FCM_TOKEN.
 */
package com.fenralor.user.utill;

public class ChatConstant {
    public static final String KEY_CHAT_WITH_IMAGE = "keyChatWithImage";
    public static final String KEY_CHAT_WITH_ID = "keyChatWithId";
    public static final String KEY_CHAT_WITH_NAME = "keyChatWithName";
    public static final String KEY_CHAT_WITH_FCM_TOKEN = "keyChatWithFCMToken";
    public static final String KEY_CHAT_WITH_SERVICES_NAME = "keyChatWithServicesName";
    public static final String KEY_LAT_LNG = "latLng";
    public static final String KEY_ADDRESS_NAME = "keyAddressName";
    public static final String KEY_JSON_ADDRESS = "keyJsonAddress";
    public static final String KEY_IS_FROM_CHAT_NOTIFICATION = "keyIsFromChatNotification";
    public static final String KEY_IS_FROM_CHAT_HISTORY = "keyIsFromChatHistory";
    public static final String KEY_IS_RIDE_CANCEL = "keyIsRideCancel";
    public static final String KEY_USER_ID = "keyUserId";
    public static final String KEY_USER_NAME = "keyUserName";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_CONTACT_NUMBER = "contactNumber";

    public static final String USERS = "users";
    /**
     * USER_ID and USER_NAME map to receiver_ field names, not to names matching these constants,
     * so go by the values when reading data.
     */
    public static final String USER_ID = "receiver_id";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String USER_NAME = "receiver_name";
    public static final String USER_SERVICES_NAME = "services";
    public static final String USER_PROFILE = "profile_picture";
    public static final String USER_DATE_TIME = "created_at";
    public static final String USER_LAST_MESSAGE = "last_message";

    /**
     * Same value as FCM_TOKEN, "fcm_token", so the token node and the field inside it share one
     * name.
     */
    public static final String NEW_USER_FCM_TOKEN = "fcm_token";

    /**
     * Prefixes put in front of an id; FirebaseUpdateTokenUtil prefixes the stored user id with
     * USER_ID_CODE, so id 42 becomes "u_42".
     */
    public static final String PROVIDER_ID_CODE = "p_";
    public static final String USER_ID_CODE = "u_";

    public static final String CHAT = "chat";
    public static final String MESSAGES = "messages";
    public static final String FB_MESSAGE = "message";
    public static final String FB_MESSAGE_TIME = "date";
    public static final String FB_SEEN = "seen";
    public static final String FB_SEEN_TIME = "seen_time";
    public static final String FB_SENDER_ID = "sender_id";
    public static final String FB_SENDER_NAME = "sender_name";

    public static final String LAST_MSG_OF_CHATTING = "lastMsgOfChatting";

}
