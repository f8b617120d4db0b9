package com.fenralor.user.model.chat_model;

/**
 * Public String fields, all null until assigned after the no-arg constructor.
 */
public class ModelChatList {
    public String userName;
    public String userId;
    public String userProfile;
    public String userServicesName;
    public String lastMsg;
    public String userDateTime;
    public String lastMsgTime;
    public String userFCMToken;

    public ModelChatList() {
    }
}
