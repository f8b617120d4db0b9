/*
 * Wraps a wallet response: the usual status, message_code and message fields, the current wallet
 * balance, and a transactions array that Gson turns into TransactionsItem objects.
 */
package com.fenralor.user.pojo.walletTransaction;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletTransactionPojo {

    @SerializedName("message")
    private String message;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("status")
    private int status;

    /**
     * Null when the key is absent and empty when the JSON array is empty; callers need to handle
     * both before looping.
     */
    @SerializedName("transactions")
    private List<TransactionsItem> transactions;

    /**
     * Read as a double; it is separate from each row's remaining_balance, and nothing here
     * compares the two.
     */
    @SerializedName("wallet_balance")
    private double walletBalance;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactions(List<TransactionsItem> transactions) {
        this.transactions = transactions;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public String getMessage() {
        return message;
    }

    public List<TransactionsItem> getTransactions() {
        return transactions;
    }

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public double getWalletBalance() {
        return walletBalance;
    }
}
