/*
 * Connects AddProductActivity's annotated fields and its click handler to views found under a root
 * view. The one-argument constructor uses the window's decor view as that root. The main
 * constructor looks up each view by id and assigns it to the matching activity field. It then
 * attaches a debouncing click listener to four views, all forwarding to onViewClicked, and keeps
 * those four views so that unbind can detach the listeners. unbind clears the activity's fields
 * and can succeed only once.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenralor.user.R;

public class AddProductActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private AddProductActivity target;

    /**
     * These four views are kept only so unbind can remove their listeners.
     */
    private View viewMinusAP;
    private View viewPlusAP;
    private View viewAddItem;
    private View viewToolbarBack;

    public AddProductActivity_ViewBinding(AddProductActivity target) {
        // The decor view contains the whole window, so any id in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public AddProductActivity_ViewBinding(final AddProductActivity target, View source) {
        this.target = target;

        View view;
        // If a view is missing or has the wrong type, this throws an IllegalStateException that
        // names the quoted field.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.dsTvProductNameAP = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_name_AP, "field 'dsTvProductNameAP'", TextView.class);
        target.dsIvVegNonAP = Utils.findRequiredViewAsType(source, R.id.ds_iv_veg_non_AP, "field 'dsIvVegNonAP'", ImageView.class);
        target.dsTvVegNonAP = Utils.findRequiredViewAsType(source, R.id.ds_tv_veg_non_AP, "field 'dsTvVegNonAP'", TextView.class);
        target.dsTvProductPriceAP = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_price_AP, "field 'dsTvProductPriceAP'", TextView.class);
        target.dsTvDiscountPriceAP = Utils.findRequiredViewAsType(source, R.id.ds_tv_discount_price_AP, "field 'dsTvDiscountPriceAP'", TextView.class);
        target.dsTvProductDescAP = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_desc_AP, "field 'dsTvProductDescAP'", TextView.class);
        target.dsTvProductSizeAP = Utils.findRequiredViewAsType(source, R.id.ds_tv_product_size_AP, "field 'dsTvProductSizeAP'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_AP, "field 'tvTotalAmount'", TextView.class);
        target.clBottomAddProduct = Utils.findRequiredViewAsType(source, R.id.cl_bottom_add_product, "field 'clBottomAddProduct'", ConstraintLayout.class);
        target.clVegNon = Utils.findRequiredViewAsType(source, R.id.ds_cl_veg_non_AP, "field 'clVegNon'", ConstraintLayout.class);
        // The description names the method this view serves; it appears in the exception when the
        // view is missing.
        view = Utils.findRequiredView(source, R.id.ds_iv_minus_AP, "method 'onViewClicked'");
        viewMinusAP = view;
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a very fast double tap on plus raises the quantity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same method, and onViewClicked tells them apart by
                // view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ds_iv_plus_AP, "method 'onViewClicked'");
        viewPlusAP = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_item, "method 'onViewClicked'");
        viewAddItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "method 'onViewClicked'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddProductActivity target = this.target;
        // A second unbind call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.tvToolbarTitle = null;
        target.dsTvProductNameAP = null;
        target.dsIvVegNonAP = null;
        target.dsTvVegNonAP = null;
        target.dsTvProductPriceAP = null;
        target.dsTvDiscountPriceAP = null;
        target.dsTvProductDescAP = null;
        target.dsTvProductSizeAP = null;
        target.tvTotalAmount = null;
        target.clBottomAddProduct = null;
        target.clVegNon = null;

        // Each anonymous listener captures target, so removing the listeners releases the activity
        // from the views.
        viewMinusAP.setOnClickListener(null);
        viewMinusAP = null;
        viewPlusAP.setOnClickListener(null);
        viewPlusAP = null;
        viewAddItem.setOnClickListener(null);
        viewAddItem = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
    }
}
