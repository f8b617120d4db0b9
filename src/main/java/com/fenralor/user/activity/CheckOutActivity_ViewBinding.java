/*
 * Attaches CheckOutActivity to its layout through ButterKnife. It fills forty-six widget fields by
 * resource id and sends clicks on fifteen views to the activity's single onViewClicked. Some views
 * get both a field and a listener, and some get only one of the two. Each view with a listener is
 * also kept in a private field here so unbind can detach it. unbind clears every field and then
 * every listener, and it throws if it is called again.
 */
package com.fenralor.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.fenralor.user.R;

public class CheckOutActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads a null here as proof that it already
     * ran and rejects the call.
     */
    private CheckOutActivity target;

    /**
     * This field and the fourteen that follow each hold one view that received a click listener,
     * so unbind can remove it. Four of them, bound at the end of the constructor, have no matching
     * activity field.
     */
    private View view1029;

    private View view1025;

    private View view100e;

    private View view103d;

    private View view1040;

    private View view10a3;

    private View view10a6;

    private View view10b5;

    private View view1003;

    private View view10be;

    private View view10df;

    private View view100c;

    private View view10c0;

    private View view10d9;

    private View view10cf;

    /**
     * Looks views up from the window's decor view, which holds the checkout widgets only after the
     * activity's content view is set. Called earlier, the first required lookup throws.
     */
    public CheckOutActivity_ViewBinding(CheckOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckOutActivity_ViewBinding(final CheckOutActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener. The same instance is cast
        // into the activity field, stored in a private field for unbinding, and given its
        // listener.
        View view;
        // Every lookup is required. A missing id or a widget of another type throws
        // IllegalStateException with the quoted description, which stops the bind at that widget
        // and leaves later fields unset.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.dsIvServiceCateCO = Utils.findRequiredViewAsType(source, R.id.ds_iv_service_cate_CO, "field 'dsIvServiceCateCO'", ImageView.class);
        target.dsTvServiceCateNameCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_service_cate_name_CO, "field 'dsTvServiceCateNameCO'", TextView.class);
        target.dsIvStoreImgCO = Utils.findRequiredViewAsType(source, R.id.ds_iv_store_img_CO, "field 'dsIvStoreImgCO'", ImageView.class);
        target.dsTvStoreNameCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_store_name_CO, "field 'dsTvStoreNameCO'", TextView.class);
        target.dsTvRatingCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_rating_CO, "field 'dsTvRatingCO'", TextView.class);
        target.dsRvCartItemCO = Utils.findRequiredViewAsType(source, R.id.ds_rv_cart_item_CO, "field 'dsRvCartItemCO'", RecyclerView.class);
        target.dsTvItemTotalAmountCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_item_total_amount_CO, "field 'dsTvItemTotalAmountCO'", TextView.class);
        target.dsTvDeliveryChargesAmountCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_delivery_charges_amount_CO, "field 'dsTvDeliveryChargesAmountCO'", TextView.class);
        target.dsTvPackingChargesAmountCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_packing_charges_amount_CO, "field 'dsTvPackingChargesAmountCO'", TextView.class);
        target.tvPackingCharges = Utils.findRequiredViewAsType(source, R.id.ds_tv_pac_charges_CO, "field 'tvPackingCharges'", TextView.class);
        target.tvOfferDiscount = Utils.findRequiredViewAsType(source, R.id.ds_tv_offer_discount_CO, "field 'tvOfferDiscount'", TextView.class);
        target.dsTvOfferDiscountAmountCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_offer_discount_amount_CO, "field 'dsTvOfferDiscountAmountCO'", TextView.class);
        target.dsCardDeliveryPrescription = Utils.findRequiredViewAsType(source, R.id.ds_card_delivery_prescription, "field 'dsCardDeliveryPrescription'", CardView.class);
        target.dsIvPrescription = Utils.findRequiredViewAsType(source, R.id.ds_iv_prescription, "field 'dsIvPrescription'", ImageView.class);
        // Combined bindings first fetch the plain view, and then castView checks its type for the
        // field. The description names both the field and the method, so an error points at the
        // right member.
        view = Utils.findRequiredView(source, R.id.ds_tv_change_prescription_upload, "field 'dsTvChangePrescriptionUpload' and method 'onViewClicked'");
        target.dsTvChangePrescriptionUpload = Utils.castView(view, R.id.ds_tv_change_prescription_upload, "field 'dsTvChangePrescriptionUpload'", TextView.class);
        view1029 = view;
        // The debouncing listener drops clicks that come before its re-enable, posted to the main
        // thread, has run. A quick double tap on any of these views normally calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fifteen listeners call this one method with the tapped view, and that view
                // is the only thing that tells them apart.
                target.onViewClicked(p0);
            }
        });
        target.dsTvPromoCodeApplyCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_promo_code_apply_CO, "field 'dsTvPromoCodeApplyCO'", TextView.class);
        target.dsTvPromoCodeApplyAmountCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_promo_code_apply_amount_CO, "field 'dsTvPromoCodeApplyAmountCO'", TextView.class);
        // Bound as a Material TextInputEditText, so the activity's edtPromoCode field must be
        // declared with a type that this widget can be assigned to.
        target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edt_promo_code, "field 'edtPromoCode'", TextInputEditText.class);
        target.dsTvTaxCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_tax_CO, "field 'dsTvTaxCO'", TextView.class);
        target.dsTvTaxAmountCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_tax_amount_CO, "field 'dsTvTaxAmountCO'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_apply_promo_code, "field 'btnApplyPromoCode' and method 'onViewClicked'");
        target.btnApplyPromoCode = Utils.castView(view, R.id.btn_apply_promo_code, "field 'btnApplyPromoCode'", Button.class);
        view1025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dsTvTotalPayAmountCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_total_pay_amount_CO, "field 'dsTvTotalPayAmountCO'", TextView.class);
        target.dsTvAddressCO = Utils.findRequiredViewAsType(source, R.id.ds_tv_address_CO, "field 'dsTvAddressCO'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ds_tv_confirm_order_EC, "field 'dsTvConfirmOrderEC' and method 'onViewClicked'");
        target.dsTvConfirmOrderEC = Utils.castView(view, R.id.ds_tv_confirm_order_EC, "field 'dsTvConfirmOrderEC'", TextView.class);
        view100e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.ds_tv_delivery_charges_CO, "field 'tvDeliveryCharges'", TextView.class);
        target.tvAddressType = Utils.findRequiredViewAsType(source, R.id.tv_address_type_CO, "field 'tvAddressType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ds_tv_change_address_btn_CO, "field 'tvChangeAddressBtn' and method 'onViewClicked'");
        target.tvChangeAddressBtn = Utils.castView(view, R.id.ds_tv_change_address_btn_CO, "field 'tvChangeAddressBtn'", TextView.class);
        view103d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ds_tv_add_address_btn_CO, "field 'tvAddAddressBtn' and method 'onViewClicked'");
        target.tvAddAddressBtn = Utils.castView(view, R.id.ds_tv_add_address_btn_CO, "field 'tvAddAddressBtn'", TextView.class);
        view1040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dsRadioCashCO = Utils.findRequiredViewAsType(source, R.id.ds_radio_cash_CO, "field 'dsRadioCashCO'", RadioButton.class);
        target.dsRadioCardCO = Utils.findRequiredViewAsType(source, R.id.ds_radio_card_CO, "field 'dsRadioCardCO'", RadioButton.class);
        target.dsRadioWalletCO = Utils.findRequiredViewAsType(source, R.id.ds_radio_wallet_CO, "field 'dsRadioWalletCO'", RadioButton.class);
        // The payment radio group gets a plain click listener, which fires for taps handled by the
        // group view itself. The three radio buttons above are bound only as fields and get no
        // listener from this class, so selection changes are not observed here.
        view = Utils.findRequiredView(source, R.id.ds_radio_group_payment_type_CO, "field 'radioGroupPaymentType' and method 'onViewClicked'");
        target.radioGroupPaymentType = Utils.castView(view, R.id.ds_radio_group_payment_type_CO, "field 'radioGroupPaymentType'", RadioGroup.class);
        view10a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.clMainLayout = Utils.findRequiredViewAsType(source, R.id.ds_cl_main_layout_CO, "field 'clMainLayout'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ds_tv_edit_cart_btn_CO, "field 'tvEditCartBtn' and method 'onViewClicked'");
        target.tvEditCartBtn = Utils.castView(view, R.id.ds_tv_edit_cart_btn_CO, "field 'tvEditCartBtn'", TextView.class);
        view10a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dsNsFullContentCO = Utils.findRequiredViewAsType(source, R.id.ds_ns_full_content_CO, "field 'dsNsFullContentCO'", NestedScrollView.class);
        // Setting a click listener also makes this progress layout clickable. While it is visible,
        // taps landing on it are consumed and passed to onViewClicked instead of reaching the
        // views behind it.
        view = Utils.findRequiredView(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull' and method 'onViewClicked'");
        target.rlProgressbarFull = Utils.castView(view, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
        view10b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to ImageView for ibBackBtn, so btn_toolbar_back must be an ImageView or a subclass
        // in this layout. The chat binding only attaches a listener to the same id.
        view = Utils.findRequiredView(source, R.id.btn_toolbar_back, "field 'ibBackBtn' and method 'onViewClicked'");
        target.ibBackBtn = Utils.castView(view, R.id.btn_toolbar_back, "field 'ibBackBtn'", ImageView.class);
        view1003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dsIvPercCO = Utils.findRequiredViewAsType(source, R.id.ds_iv_perc_CO, "field 'dsIvPercCO'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivRightArrowCO, "field 'ivRightArrowCO' and method 'onViewClicked'");
        target.ivRightArrowCO = Utils.castView(view, R.id.ivRightArrowCO, "field 'ivRightArrowCO'", ImageView.class);
        view10be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPromocode = Utils.findRequiredViewAsType(source, R.id.tv_promocode, "field 'tvPromocode'", TextView.class);
        target.dsEdtAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.ds_edt_additional_info_CO, "field 'dsEdtAdditionalInfo'", EditText.class);
        // Bound from ds_cl_empty_cart_EC as a ConstraintLayout, so the activity field's declared
        // type must accept a ConstraintLayout.
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ds_cl_empty_cart_EC, "field 'llNoData'", ConstraintLayout.class);
        target.llBottomButtonCO = Utils.findRequiredViewAsType(source, R.id.llBottomButtonCO, "field 'llBottomButtonCO'", LinearLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
        // No cast is made here. The field takes the plain View, so any widget type at this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.view_bottom_sheet_bg_DS, "field 'viewBottomSheetBg' and method 'onViewClicked'");
        target.viewBottomSheetBg = view;
        view10df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views get only listeners and no activity field. The private fields in
        // this class are the only place this binding keeps them for unbinding.
        view = Utils.findRequiredView(source, R.id.ds_card_apply_promo_code_CO, "method 'onViewClicked'");
        view100c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ds_tv_schedule_confirm_order_EC, "method 'onViewClicked'");
        view10c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two buttons are looked up from the same source as everything else, so they must be
        // in this view tree when binding runs, or it throws.
        view = Utils.findRequiredView(source, R.id.btnPicSelectFromCamera, "method 'onViewClicked'");
        view10d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPicSelectFromGallery, "method 'onViewClicked'");
        view10cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the widget fields can still be
        // nulled after the binding is marked as cleared.
        CheckOutActivity target = this.target;
        // A second call throws here, before any field or listener is touched, so partial double
        // clears cannot happen.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields sees null. Work that can outlive
        // unbind, such as callbacks, has to check them or avoid them.
        target.tvToolbarTitle = null;
        target.dsIvServiceCateCO = null;
        target.dsTvServiceCateNameCO = null;
        target.dsIvStoreImgCO = null;
        target.dsTvStoreNameCO = null;
        target.dsTvRatingCO = null;
        target.dsRvCartItemCO = null;
        target.dsTvItemTotalAmountCO = null;
        target.dsTvDeliveryChargesAmountCO = null;
        target.dsTvPackingChargesAmountCO = null;
        target.tvPackingCharges = null;
        target.tvOfferDiscount = null;
        target.dsTvOfferDiscountAmountCO = null;
        target.dsCardDeliveryPrescription = null;
        target.dsIvPrescription = null;
        target.dsTvChangePrescriptionUpload = null;
        target.dsTvPromoCodeApplyCO = null;
        target.dsTvPromoCodeApplyAmountCO = null;
        target.edtPromoCode = null;
        target.dsTvTaxCO = null;
        target.dsTvTaxAmountCO = null;
        target.btnApplyPromoCode = null;
        target.dsTvTotalPayAmountCO = null;
        target.dsTvAddressCO = null;
        target.dsTvConfirmOrderEC = null;
        target.tvDeliveryCharges = null;
        target.tvAddressType = null;
        target.tvChangeAddressBtn = null;
        target.tvAddAddressBtn = null;
        target.dsRadioCashCO = null;
        target.dsRadioCardCO = null;
        target.dsRadioWalletCO = null;
        target.radioGroupPaymentType = null;
        target.clMainLayout = null;
        target.tvEditCartBtn = null;
        target.dsNsFullContentCO = null;
        target.rlProgressbarFull = null;
        target.ibBackBtn = null;
        target.dsIvPercCO = null;
        target.ivRightArrowCO = null;
        target.tvPromocode = null;
        target.dsEdtAdditionalInfo = null;
        target.llNoData = null;
        target.llBottomButtonCO = null;
        target.bottomSheet = null;
        target.viewBottomSheetBg = null;

        // Each view is detached and then forgotten in the same pair of steps. The listeners
        // capture target, so a view left with its listener would keep the activity reachable.
        view1029.setOnClickListener(null);
        view1029 = null;
        view1025.setOnClickListener(null);
        view1025 = null;
        view100e.setOnClickListener(null);
        view100e = null;
        view103d.setOnClickListener(null);
        view103d = null;
        view1040.setOnClickListener(null);
        view1040 = null;
        view10a3.setOnClickListener(null);
        view10a3 = null;
        view10a6.setOnClickListener(null);
        view10a6 = null;
        view10b5.setOnClickListener(null);
        view10b5 = null;
        view1003.setOnClickListener(null);
        view1003 = null;
        view10be.setOnClickListener(null);
        view10be = null;
        // viewBottomSheetBg was already nulled in the activity above, but this binding's own
        // reference stays set until it is cleared here.
        view10df.setOnClickListener(null);
        view10df = null;
        // The four views with only a listener are detached last, and in the same way. Once this
        // finishes, the binding holds no views and no target.
        view100c.setOnClickListener(null);
        view100c = null;
        view10c0.setOnClickListener(null);
        view10c0 = null;
        view10d9.setOnClickListener(null);
        view10d9 = null;
        view10cf.setOnClickListener(null);
        view10cf = null;
    }
}
