/*
 * Mutable pair of cart totals, an item count and an amount, read and written only through
 * unchecked getters and setters.
 */
package com.fenralor.user.model;

public class ModelStoreCart {
    private int cartTotalItemSize;
    /**
     * Kept as a double, so decimal amounts carry binary floating-point rounding.
     */
    private double cartTotalAmount;

    public int getCartTotalItemSize() {
        return cartTotalItemSize;
    }

    public void setCartTotalItemSize(int cartTotalItemSize) {
        this.cartTotalItemSize = cartTotalItemSize;
    }

    public double getCartTotalAmount() {
        return cartTotalAmount;
    }

    public void setCartTotalAmount(double cartTotalAmount) {
        this.cartTotalAmount = cartTotalAmount;
    }
}
