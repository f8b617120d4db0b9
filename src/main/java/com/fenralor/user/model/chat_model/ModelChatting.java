package com.fenralor.user.model.chat_model;

public class ModelChatting {
    public String sender_id;
    public String sender_name;
    public String message;
    public String date;
    public String time;
    public boolean seen;

    public ModelChatting() {
    }

    /**
     * Leaves sender_name, date and time null, and seen false.
     */
    public ModelChatting(String message, String sender_id) {
        this.message = message;
        this.sender_id = sender_id;
    }
}
