/*
 * Shows each customization category of a product as a row of option views inflated at bind time,
 * and keeps two running prices that it reports to a CustomizeProdListener after each change: the
 * base price and the add-on total. updateProductList sets the base price and clears the add-on
 * total before the rows bind. Each bind of a category first backs out the add-on amounts that
 * category had counted, then preselects its first option. After that, radio clicks and checkbox
 * toggles adjust the totals. The countedAddOns set records which options are in the add-on total,
 * so rebinding a row does not count it twice.
 */
package com.fenralor.user.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralor.user.R;
import com.fenralor.user.pojo.storeDetails.CustomizeItem;
import com.fenralor.user.pojo.storeDetails.OptionsItem;
import com.fenralor.user.utill.CommonUtill;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class AdapterStoreCustomProduct extends RecyclerView.Adapter<AdapterStoreCustomProduct.ViewHolder> {

    private static final String TAG = "===dsCustomProduct";
    private Context context;
    private String newCatName;
    private String oldCatName;
    private CustomizeProdListener customizeProdListener;
    private List<CustomizeItem> customProductListItems = new ArrayList<>();

    private double customAmount = 0.0;
    private double mainAmount = 0.0; // this for main amount
    private double addOnAmount = 0.0; // this is for adding customize add on item
    // add-on options whose amount is currently included in addOnAmount
    private final Set<OptionsItem> countedAddOns = Collections.newSetFromMap(new IdentityHashMap<>());
    private int count = 0;
    private int finalSelectedCount = 0;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for setOptionsList, which reads the maximum_of string from it; a holder is always
        // created before it is bound, so this is set before use.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_custom_store_all_product, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomizeItem customProductListItem = customProductListItems.get(position);
        setOptionsList(holder, customProductListItem);

        Log.d(TAG, "onBindViewHolder: ==> " + customProductListItem);
    }

    /**
     * Rebuilds one category's option views from scratch and clears every option's selected flag,
     * so a row that scrolls back into view shows the default first choice again.
     */
    private void setOptionsList(ViewHolder holder, @NonNull CustomizeItem customProductListItem) {
        List<OptionsItem> options = customProductListItem.getOptions();
        List<RadioButton> listRb = new ArrayList<>();
        List<CheckBox> cb = new ArrayList<>();
        int selectionType = customProductListItem.getSelectionType();//1 Single selection,2 multiple selection
        int customizeType = customProductListItem.getCustomizeType();//0 addon Category //1 isStoreCustom Category
        holder.llCustomOptions.removeAllViews();
        // Backs out this category's earlier add-on amounts before reselecting. For example, if
        // option X at 5.0 was counted, addOnAmount drops from 12.0 to 7.0 and X leaves the set.
        // Options that were never counted make remove return false and are skipped.
        for (OptionsItem counted : options) {
            if (countedAddOns.remove(counted)) {
                addOnAmount -= counted.getAmount();
            }
        }
        for (int i = 0; i < options.size(); i++) {
            OptionsItem optionsItem = options.get(i);
            optionsItem.setSelected(false);
            View view = LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.item_dynamic_product_customization_sd, null, false);
            TextView tvAmountBsSd = view.findViewById(R.id.tv_amount_BS_SD);
            TextView tvDiscountAmountBsSd = view.findViewById(R.id.tv_discount_amount_BS_SD);
            RadioButton rb = view.findViewById(R.id.radio_product_customization_SD);
            CheckBox cbCheckBox = view.findViewById(R.id.cb_product_customization_SD);
            // Only the first option is preselected. In a store-custom category (customizeType 1)
            // its amount replaces mainAmount outright, so a base of 100.0 becomes 80.0 for a first
            // option priced 80.0. In an add-on category the amount goes into addOnAmount only for
            // single selection.
            if (i == 0) { // default set first item selected and same amnt add in maintAmount
                rb.setChecked(true);
                if (customizeType == 1) {
                    optionsItem.setSelected(true);
                    mainAmount = optionsItem.getAmount();
                } else {
                    if (selectionType == 1) {
                        optionsItem.setSelected(true);
                        addOnAmount += optionsItem.getAmount();
                        countedAddOns.add(optionsItem);
                    }
                }
                // The listener is called without a null check, so setOnCustomizeProdListner must
                // run before any row binds.
                customizeProdListener.onSelectedOptionsAmount(mainAmount, addOnAmount);

            }


            if (selectionType == 1) {
                listRb.add(rb);
                rb.setVisibility(View.VISIBLE);
                rb.setText(customProductListItem.getOptions().get(i).getName());
                tvAmountBsSd.setText(CommonUtill.getAmountWithCurrency(customProductListItem.getOptions()
                        .get(i).getAmount()));
                // Only store-custom categories show a discount price, and only when it is above
                // zero; it is then drawn struck through.
                if (customizeType == 1) {
                    double ds_discountPrice = customProductListItem.getOptions().get(i).getDiscountPrice();
                    if (ds_discountPrice > 0) {
                        tvDiscountAmountBsSd.setVisibility(View.VISIBLE);
                        tvDiscountAmountBsSd.setText(CommonUtill.getAmountWithCurrency(ds_discountPrice));
                        CommonUtill.drawMiddleLineInTextView(tvDiscountAmountBsSd);
                    } else {
                        tvDiscountAmountBsSd.setVisibility(View.GONE);
                    }
                }


                // Each radio sits in its own inflated row, so this loop enforces the single
                // choice. It unchecks any other checked radio and swaps that option's amount for
                // the clicked one. Example in a store-custom category: with mainAmount 80.0 and A
                // (80.0) checked, clicking B (95.0) gives 80.0 + 95.0 - 80.0 = 95.0. Clicking the
                // radio that is already checked changes no amount.
                rb.setOnClickListener(view1 -> {
                    optionsItem.setSelected(true);
                    for (int j = 0; j < listRb.size(); j++) {
                        RadioButton tempRb = listRb.get(j);
                        if (tempRb.isChecked() && rb != tempRb) {
                            tempRb.setChecked(false);
                            options.get(j).setSelected(false);
                            Log.d(TAG, "setOptionsList: " + mainAmount);
                            if (customizeType == 1) {
                                mainAmount = (mainAmount + optionsItem.getAmount()) - options.get(j).getAmount();
                            } else {
                                addOnAmount = (addOnAmount + optionsItem.getAmount()) - options.get(j).getAmount();
                                // Keeps the counted set in step with the swap, so a later rebind
                                // subtracts the newly chosen option and not the replaced one.
                                countedAddOns.remove(options.get(j));
                                countedAddOns.add(optionsItem);
                            }

                            Log.d(TAG, "setOptionsList: " + mainAmount + " " + optionsItem.getAmount() + " " + options.get(j).getAmount());
                        }
                        // This call is inside the loop, so the listener hears once per radio in
                        // the category, each time with the totals as updated so far.
                        customizeProdListener.onSelectedOptionsAmount(mainAmount, addOnAmount);
                    }
                });
            } else {
                cb.add(cbCheckBox);
                cbCheckBox.setVisibility(View.VISIBLE);
                cbCheckBox.setText(customProductListItem.getOptions().get(i).getName());
                tvAmountBsSd.setText(CommonUtill.getAmountWithCurrency(customProductListItem.getOptions()
                        .get(i).getAmount()));

                int minSelection = customProductListItem.getMinSelection();
                Log.d(TAG, "setOptionsList:  ==============================" + minSelection);
                Log.d(TAG, "setOptionsList:  ==============================" + optionsItem.getName());
                Log.d(TAG, "setOptionsList:  ==============================" + optionsItem.getCategoryName());
                if (minSelection == 0) {
                    customizeProdListener.onSelectedOptionsAmount(mainAmount, addOnAmount);
                } else {
                    customizeProdListener.onSelectedOptionsAmount(mainAmount, addOnAmount);
                }
                // Checking adds the option's amount and unchecking subtracts it. For example, a
                // 2.5 option takes addOnAmount from 0.0 to 2.5 and back to 0.0.
                cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        int maxLimit = customProductListItem.getMaxSelection();
                        int minLimit = customProductListItem.getMinSelection();
                        if (b) {
                            addOnAmount += optionsItem.getAmount();
                            countedAddOns.add(optionsItem);
                            optionsItem.setSelected(b);

                        } else {
                            addOnAmount -= optionsItem.getAmount();
                            countedAddOns.remove(optionsItem);
                            optionsItem.setSelected(b);

                        }
                        customizeProdListener.onSelectedOptionsAmount(mainAmount, addOnAmount);
                    }
                });
            }

            holder.llCustomOptions.addView(view);
        }
        finalSelectedCount = 0;
        int maxSelection = customProductListItem.getMaxSelection();
        int minSelection = customProductListItem.getMinSelection();
        String categoryNameStr = "";

        // A positive maxSelection appends the maximum_of text and the number in parentheses to the
        // category name; zero or less shows the name alone.
        if (maxSelection > 0) {
            String maxtext = "(" + context.getString(R.string.maximum_of) + " " + maxSelection + ")";
            categoryNameStr = customProductListItem.getCategoryName() + " " + maxtext;
        } else {
            categoryNameStr = customProductListItem.getCategoryName();
        }
        holder.tvCatName.setText(categoryNameStr);
    }

    /**
     * Restarts pricing from productAmount as mainAmount, with no add-ons counted. The items are
     * copied into the adapter's own list, so later edits to the caller's list do not show until
     * the next call.
     */
    public void updateProductList(List<CustomizeItem> ProductListItems, double productAmount) {
        customAmount = 0.0;
        addOnAmount = 0.0;
        countedAddOns.clear();
        count = 0;
        mainAmount = productAmount;
        if (customProductListItems != null) {
            customProductListItems.clear();
            customProductListItems.addAll(ProductListItems);
        } else {
            customProductListItems = ProductListItems;
        }
        // Rebinds every row, and each bind preselects its first option and reports fresh totals to
        // the listener.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (customProductListItems != null) {
            return customProductListItems.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_cate_name_SD)
        TextView tvCatName;
        @BindView(R.id.ll_customize_options_SD)
        LinearLayout llCustomOptions;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvCatName and llCustomOptions through the matching ViewBinding class; fields
            // that are missing from the layout fail here.
            ButterKnife.bind(this, itemView);


        }


    }

    public interface CustomizeProdListener {
        /**
         * totalAmount receives mainAmount (the base price, or the chosen store-custom option's
         * price), and addOnAmount receives the sum of the counted add-on options.
         */
        void onSelectedOptionsAmount(double totalAmount, double addOnAmount);
    }

    public void setOnCustomizeProdListner(CustomizeProdListener customizeProdListener) {
        this.customizeProdListener = customizeProdListener;
    }
}
