/*
 * Mutable bean for one cart line: ids, a quantity, a double total amount and customisation values
 * for size, option and toppings. Every field is private and reached only through a plain getter
 * and setter that store the value without validation.
 */
package com.fenralor.user.model.cart_model;

public class ModelCart {

    /**
     * Defaults to 0 until setCartDbId is called; no setter rejects negative or repeated ids.
     */
    private int cartDbId;
    private int productIdCount;
    private int prodId;
    private int prodQuantity;
    /**
     * Stored as given and never recomputed from prodQuantity here, so callers must keep the two
     * consistent when either changes.
     */
    private double prodTotalAmount;
    private int prodCustomizeSize;
    /**
     * Option and toppings are single strings rather than lists, so any multi-value encoding is
     * left to whoever sets them; both start as null.
     */
    private String prodCustomizeOption;
    private String prodCustomizeToppings;

    public int getCartDbId() {
        return cartDbId;
    }

    public void setCartDbId(int cartDbId) {
        this.cartDbId = cartDbId;
    }

    public int getProductIdCount() {
        return productIdCount;
    }

    public void setProductIdCount(int productIdCount) {
        this.productIdCount = productIdCount;
    }

    public int getProdId() {
        return prodId;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    public int getProdQuantity() {
        return prodQuantity;
    }

    public void setProdQuantity(int prodQuantity) {
        this.prodQuantity = prodQuantity;
    }

    public double getProdTotalAmount() {
        return prodTotalAmount;
    }

    public void setProdTotalAmount(double prodTotalAmount) {
        this.prodTotalAmount = prodTotalAmount;
    }

    public int getProdCustomizeSize() {
        return prodCustomizeSize;
    }

    public void setProdCustomizeSize(int prodCustomizeSize) {
        this.prodCustomizeSize = prodCustomizeSize;
    }

    public String getProdCustomizeOption() {
        return prodCustomizeOption;
    }

    public void setProdCustomizeOption(String prodCustomizeOption) {
        this.prodCustomizeOption = prodCustomizeOption;
    }

    public String getProdCustomizeToppings() {
        return prodCustomizeToppings;
    }

    public void setProdCustomizeToppings(String prodCustomizeToppings) {
        this.prodCustomizeToppings = prodCustomizeToppings;
    }
}
