/*
 * Models a response that carries a list of PagesItem entries beside message, message_code and
 * status; Gson fills the fields from the JSON keys, and the setters and getters only pass values
 * through.
 */
package com.fenralor.user.pojo.support;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportPojo {

    @SerializedName("pages")
    private List<PagesItem> pages;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setPages(List<PagesItem> pages) {
        this.pages = pages;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // String concatenation calls the list's own toString, which calls PagesItem.toString on
        // each element, so one call prints every page; a null list prints as null.
        return "SupportPojo(pages=" + this.getPages() + ", messageCode=" + this.getMessageCode() + ", message=" + this.getMessage() + ", status=" + this.getStatus() + ")";
    }

    public List<PagesItem> getPages() {
        return pages;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
