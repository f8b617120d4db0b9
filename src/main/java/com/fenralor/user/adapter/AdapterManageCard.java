/*
 * Lists saved payment cards with the holder name and a spaced card number, and routes taps on
 * remove, edit or the card itself to a listener. Data arrives through update and the listener
 * through a setter; until the setter runs, taps are ignored. Remove and edit report the row
 * position, while a tap on the card reports the card's id.
 */
package com.fenralor.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.pojo.cardPojo.CardListItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterManageCard extends RecyclerView.Adapter<AdapterManageCard.ViewHolder> {
    /**
     * Starts empty so the adapter reports zero rows before the first update, which replaces this
     * reference.
     */
    private List<CardListItem> cardList = new ArrayList<>();
    /**
     * Optional; each click path checks it for null before calling it.
     */
    private ManageCardInterface mManageCardInterface;

    public AdapterManageCard() {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String cardNumber = cardList.get(position).getCardNumber();
        String cardHolderName = cardList.get(position).getCardHolderName();

        // Groups a number of at least 16 characters into blocks of four: "1234567812345678" gains
        // a space at index 4, then at 9 and 14 because each insert shifts the rest, giving "1234
        // 5678 1234 5678"; longer numbers keep the extra digits in the last block and shorter ones
        // are shown unspaced.
        StringBuilder sbCardNo = new StringBuilder(cardNumber);
        if (sbCardNo.length() >= 16) {
            sbCardNo.insert(4, " ").insert(9, " ").insert(14, " ");
        }

        holder.tvCardHolderName.setText(cardHolderName);
        holder.tvCardNumber.setText(sbCardNo);
    }

    @Override
    public int getItemCount() {
        if (cardList != null) {
            return cardList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.card_paymentCard)
        CardView cardPaymentCard;
        @BindView(R.id.tv_cardHolderName)
        TextView tvCardHolderName;
        @BindView(R.id.tv_cardNumber)
        TextView tvCardNumber;
        @BindView(R.id.tv_cardRemove)
        TextView tvCardRemove;
        @BindView(R.id.tv_cardEdit)
        TextView tvCardEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvCardRemove.setOnClickListener(this);
            tvCardEdit.setOnClickListener(this);
            cardPaymentCard.setOnClickListener(this);
        }

        /**
         * One handler serves all three views, told apart by view id; positions come from
         * getLayoutPosition, the position as currently drawn.
         */
        @Override
        public void onClick(View v) {
            int caseId = v.getId();
            switch (caseId) {
                case R.id.tv_cardRemove:
                    if (mManageCardInterface != null) {
                        mManageCardInterface.onRemove(getLayoutPosition());
                    }
                    break;
                case R.id.tv_cardEdit:
                    if (mManageCardInterface != null) {
                        mManageCardInterface.onEdit(getLayoutPosition());
                    }
                    break;
                case R.id.card_paymentCard:
                    if (mManageCardInterface != null) {
                        // The item is looked up at tap time so the id belongs to the row the user
                        // sees; a null entry is skipped without a callback.
                        CardListItem cardListItem = cardList.get(getLayoutPosition());
                        if (cardListItem != null) {
                            mManageCardInterface.onClickCard(cardListItem.getCardId());
                        }
                    }
                    break;
            }
        }
    }

    public void update(List<CardListItem> cardList) {
        this.cardList = cardList;
        notifyDataSetChanged();
    }

    /**
     * May be called at any time, since each click reads the field when it happens.
     */
    public void setManageCardListener(ManageCardInterface mListener) {
        mManageCardInterface = mListener;
    }

    public interface ManageCardInterface {
        void onRemove(int adapterPosition);

        void onEdit(int adapterPosition);

        void onClickCard(int cardId);
    }
}
