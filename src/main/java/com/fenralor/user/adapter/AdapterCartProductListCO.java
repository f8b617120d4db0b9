/*
 * Shows the checkout cart as RecyclerView rows. It reads a quantity item and a product name from
 * two parallel lists at the same position. updateCartItems swaps both lists and redraws every row.
 * Tapping a row's plus or minus icon shows that row's spinner, blanks its quantity and reports the
 * action and adapter position to the registered CartItemInterface. The bound data then comes back
 * through updateCartItems, and the rebind hides the spinner again.
 */
package com.fenralor.user.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.pojo.orderPreview.Ds_ProductQuantityListItem;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.List;

public class AdapterCartProductListCO extends RecyclerView.Adapter<AdapterCartProductListCO.MyViewHolder> {
    private static String TAG = "adapterCartProduct";
    /**
     * Receiver of plus and minus taps, set through setCartAddRemoveListener; while it is null,
     * taps change no text and report nothing.
     */
    private CartItemInterface cartAddRemoveListener;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Parallel to productQuantityItem and read at the same index, so it needs at least as many
     * entries or binding throws IndexOutOfBoundsException.
     */
    private List<String> listProductName = new ArrayList<>();
    private List<Ds_ProductQuantityListItem> productQuantityItem = new ArrayList<>();


    /**
     * Keeps the caller's list references rather than copying them and forces a full redraw. Pass
     * both lists with matching order and size.
     */
    public void updateCartItems(List<Ds_ProductQuantityListItem> listQuantity, List<String> listName) {
        this.productQuantityItem = listQuantity;
        this.listProductName = listName;
        Log.d(TAG, "updateCartItems: " + productQuantityItem);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_cart_product_list_co, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        for (int i = 0; i < productQuantityItem.size(); i++) {
            // Every value shown comes from the item at position, so the loop counters only repeat
            // the same assignments.
            Ds_ProductQuantityListItem cartItem = productQuantityItem.get(position);
            // Hides the spinner that onClick made visible, so fresh data arriving through
            // updateCartItems ends the row's loading state.
            holder.progressQuantityCartItem.setVisibility(View.GONE);
            holder.tvCartProductName.setText(listProductName.get(position));
            for (int j = 0; j < productQuantityItem.size(); j++) {
                holder.tvQuantity.setText(String.valueOf(cartItem.getProductQuantity()));
                holder.tvProductAmount.setText(cartItem.getProductAddOns());
                // The amount goes through CommonUtill.getAmountWithCurrency, while the add-ons
                // string is shown in the field named for the product amount.
                holder.tvCartProductAmountTotal.setText(CommonUtill.getAmountWithCurrency(cartItem.getProductAmount()));

            }
        }

        // Hides the divider under the last row but keeps its space. With 3 items, position 2 gets
        // INVISIBLE and positions 0 and 1 get VISIBLE. Both branches are set because holders are
        // recycled.
        if (position==productQuantityItem.size()-1){
            holder.viewBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.viewBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A list size is never negative, so this always equals productQuantityItem.size().
        return productQuantityItem.size() > 0 ? productQuantityItem.size() : 0;
    }

    public void setCartAddRemoveListener(CartItemInterface cartAddRemoveListener) {
        this.cartAddRemoveListener = cartAddRemoveListener;
    }

    public interface CartItemInterface {
        /**
         * isAdd is true for the plus icon and false for minus. This adapter always passes true for
         * isFromAdapter.
         */
        void onItemAction(boolean isAdd, int adapterPosition, boolean isFromAdapter);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ds_tv_cart_product_name_CO)
        TextView tvCartProductName;
        @BindView(R.id.tv_product_amount_cartItemCheckout)
        TextView tvProductAmount;
        @BindView(R.id.tv_quantity_cartItemCheckout)
        TextView tvQuantity;
        @BindView(R.id.ds_tv_cart_product_amount_CO)
        TextView tvCartProductAmountTotal;
        @BindView(R.id.iv_plus_cartItemCheckout)
        ImageView ivPlusCartItemCheckout;
        @BindView(R.id.iv_minus_cartItemCheckout)
        ImageView ivMinusCartItemCheckout;
        @BindView(R.id.progress_quantity_cartItem)
        ProgressBar progressQuantityCartItem;
        @BindView(R.id.view_cartItemCheckout)
        View viewBottom;
        @BindView(R.id.rl_quantity_layout)
        RelativeLayout rlOuantityLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivPlusCartItemCheckout.setOnClickListener(this);
            ivMinusCartItemCheckout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Shown before the listener check, so the spinner appears even when no listener is
            // registered.
            progressQuantityCartItem.setVisibility(View.VISIBLE);
            if (cartAddRemoveListener != null) {
                // Blanks the old quantity until a rebind writes the updated value.
                tvQuantity.setText("");
                switch (view.getId()) {
                    case R.id.iv_plus_cartItemCheckout:
                        // Logs the layout position, while the listener receives the adapter
                        // position. The two can differ while adapter updates are pending.
                        Log.d(TAG, "onClick: ==> " + getLayoutPosition());
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is
                        // being removed, and the listener receives that value unchanged.
                        cartAddRemoveListener.onItemAction(true, getAdapterPosition(), true);
                        break;
                    case R.id.iv_minus_cartItemCheckout:
                        cartAddRemoveListener.onItemAction(false, getAdapterPosition(), true);
                        break;
                }
            }
        }
    }
}
