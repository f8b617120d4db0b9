/*
 * Lists saved cards with a radio button each, lets the user pick one at a time, and reports each
 * pick to an optional listener. The adapter and its holders share the selection state. The
 * button's listener sets the checked button reference and its layout position, and
 * onBindViewHolder reads them to restore the check after scrolling or update. The binding flag
 * keeps checks made while binding from counting as picks.
 */
package com.fenralor.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.pojo.cardPojo.CardListItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterSelectCard extends RecyclerView.Adapter<AdapterSelectCard.ViewHolder> {
    private static final String TAG = "SelectCardAdapter";
    private List<CardListItem> cardList = new ArrayList<>();
    private RadioButton selectedBtn;
    /**
     * Stays -1 until the user checks a card; getSelectedPosition returns it as the chosen index.
     */
    private int layoutPosition =-1;
    private boolean binding;
    private SelectCardInterface selectCardInterface;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_select_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder cardHolder, int position) {
        String cardNumber = cardList.get(position).getCardNumber();
        String cardHolderName = cardList.get(position).getCardHolderName();
        StringBuilder sb = new StringBuilder(cardNumber);

        // Numbers longer than 16 characters get a space after each group of four:
        // 12345678901234567 becomes 1234 5678 9012 34567. The offsets 9 and 14 allow for the
        // spaces already inserted, and numbers of 16 characters or fewer are shown as stored.
        if (sb.length() > 16)
            sb = sb.insert(4, " ").insert(9, " ").insert(14, " ");

        cardHolder.tvCardHolderName.setText(cardHolderName);
        cardHolder.tvCardNumber.setText(sb);

        // A recycled button may still show an old check, so every bind sets it explicitly, and the
        // bound button becomes selectedBtn again when it holds the saved position.
        boolean checked = selectedBtn != null && position == layoutPosition;
        if (checked)
            selectedBtn = cardHolder.radioBtnCardSelect;
        binding = true;
        cardHolder.radioBtnCardSelect.setChecked(checked);
        binding = false;
    }


    @Override
    public int getItemCount() {
        return cardList != null ? cardList.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cardHolderName)
        TextView tvCardHolderName;
        @BindView(R.id.tv_cardNumber)
        TextView tvCardNumber;
        @BindView(R.id.radioBtn_card_select)
        RadioButton radioBtnCardSelect;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            radioBtnCardSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked && !binding) {

                    // Unchecks the previous pick so only one row stays checked; that uncheck
                    // reaches this listener with isChecked false and is ignored.
                    if (selectedBtn != null && radioBtnCardSelect != selectedBtn)
                        selectedBtn.setChecked(false);

                    selectedBtn = radioBtnCardSelect;
                    layoutPosition = getLayoutPosition();

                    if (selectCardInterface != null)
                        selectCardInterface.onSelect();
                }
            });
        }
    }



    public void update(List<CardListItem> mCardList) {
        this.cardList = mCardList;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return layoutPosition;
    }

    public void setSelectedRemove() {

        // Clears only the check and the reference, so layoutPosition keeps its value:
        // getSelectedPosition still returns the last pick, while binds no longer re-check it.
        if (selectedBtn != null)
            selectedBtn.setChecked(false);
        selectedBtn = null;

    }

    public interface SelectCardInterface {
        void onSelect();
    }

    public void setSelectCardListener(final SelectCardInterface selectCardInterface) {
        this.selectCardInterface = selectCardInterface;
    }

}
