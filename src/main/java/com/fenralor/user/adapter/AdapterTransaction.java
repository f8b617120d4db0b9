/*
 * Displays wallet transactions in a RecyclerView, one row per TransactionsItem. onCreateViewHolder
 * inflates item_transaction, and the ViewHolder binds its four views through ButterKnife.
 * onBindViewHolder fills in the date, subject and formatted amount, then sets the amount color and
 * icon from the transaction type. The caller's list is held by reference, and updateTransaction
 * replaces it and redraws every row.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.pojo.walletTransaction.TransactionsItem;
import com.fenralor.user.utill.CommonUtill;

import java.util.List;

public class AdapterTransaction extends RecyclerView.Adapter<AdapterTransaction.ViewHolder> {
    private Activity activity;
    /**
     * May be null. getItemCount reports zero in that case, so onBindViewHolder is never asked for
     * a row of a null list.
     */
    private List<TransactionsItem> transactions;

    public AdapterTransaction(Activity activity, List<TransactionsItem> tran) {
        this.activity = activity;
        transactions = tran;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.tvMainPaymentTransactionDate.setText(transactions.get(i).getDateTime());
        // The amount is formatted once here and reused by both branches below.
        String formattedAmount = CommonUtill.getAmountWithCurrency(transactions.get(i).getAmount());
        viewHolder.tvMainPaymentTransactionDetail.setText(transactions.get(i).getSubject());
        viewHolder.tvMainPaymentTransactionAmount.setText(formattedAmount);
        // Type 1 shows a green amount with the add-money icon. Any other value, including 0, shows
        // a red amount with the pay icon and the prefix "- ", so a formatted value X is shown as
        // "- X". Both branches set the color, icon and text, so a recycled row never keeps the
        // previous row's style.
        if (transactions.get(i).getTransactionType() == 1) {
            viewHolder.tvMainPaymentTransactionAmount.setTextColor(viewHolder.tvMainPaymentTransactionAmount.getResources().getColor(R.color.colorGreen));
            viewHolder.ivMainPaymentTransaction.setImageResource(R.drawable.ic_add_money);
            viewHolder.tvMainPaymentTransactionAmount.setText(formattedAmount);
        } else {
            viewHolder.tvMainPaymentTransactionAmount.setTextColor(Color.RED);
            viewHolder.ivMainPaymentTransaction.setImageResource(R.drawable.ic_pay_money);
            viewHolder.tvMainPaymentTransactionAmount.setText("- " + formattedAmount);
        }
    }

    @Override
    public int getItemCount() {
        // Logs the count on every call, and RecyclerView calls this often.
        Log.d("TAG", "getItemCount: " + (transactions != null ? transactions.size() : 0));
        if (transactions != null)
            return transactions.size();
        else
            return 0;
    }

    /**
     * Stores the given list itself, not a copy. notifyDataSetChanged rebinds all visible rows,
     * because no finer-grained change is reported.
     */
    public void updateTransaction(List<TransactionsItem> tran) {
        transactions = tran;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_main_payment_transaction)
        ImageView ivMainPaymentTransaction;
        @BindView(R.id.tv_main_payment_transaction_detail)
        TextView tvMainPaymentTransactionDetail;
        @BindView(R.id.tv_main_payment_transaction_date)
        TextView tvMainPaymentTransactionDate;
        @BindView(R.id.tv_main_payment_transaction_amount)
        TextView tvMainPaymentTransactionAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must happen here, before onBindViewHolder reads the fields, or they would
            // still be null.
            ButterKnife.bind(this, itemView);
        }
    }
}
