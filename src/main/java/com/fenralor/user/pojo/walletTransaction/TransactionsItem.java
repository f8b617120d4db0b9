/*
 * Represents one wallet transaction row parsed by Gson, with an amount, a remaining balance, a
 * subject line, a timestamp string and a numeric type; the methods only store and return these
 * values.
 */
package com.fenralor.user.pojo.walletTransaction;

import com.google.gson.annotations.SerializedName;

public class TransactionsItem {

    /**
     * Amount and remaining balance are doubles; the class does no arithmetic, so it never checks
     * one row's balance against another row or this amount.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("date_time")
    private String dateTime;

    @SerializedName("id")
    private int id;

    @SerializedName("remaining_balance")
    private double remainingBalance;

    @SerializedName("subject")
    private String subject;

    /**
     * An int code rather than an enum, so any number parses without error and its meaning is left
     * to the caller.
     */
    @SerializedName("transaction_type")
    private int transactionType;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRemainingBalance(double remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public double getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public double getRemainingBalance() {
        return remainingBalance;
    }

    public String getSubject() {
        return subject;
    }

    public int getId() {
        return id;
    }

    public int getTransactionType() {
        return transactionType;
    }
}
