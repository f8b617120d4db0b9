/*
 * Gson shape for one quantity entry of a product: an int quantity and size, plus lists of integer
 * options and toppings.
 */
package com.fenralor.user.model.orderPreviewString;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductQuantityItem{

	@SerializedName("quantity")
	private int quantity;

	@SerializedName("size")
	private int size;

	/**
	 * Getters hand back the stored list itself, so changes made through a returned list alter this
	 * item.
	 */
	@SerializedName("options")
	private List<Integer> options;

	@SerializedName("toppings")
	private List<Integer> toppings;

	public void setOptions(final List<Integer> options) {
		this.options = options;
	}

	public void setQuantity(final int quantity) {
		this.quantity = quantity;
	}

	public void setSize(final int size) {
		this.size = size;
	}

	public void setToppings(final List<Integer> toppings) {
		this.toppings = toppings;
	}

	public int getQuantity(){
		return quantity;
	}

	public int getSize(){
		return size;
	}

	public List<Integer> getOptions(){
		return options;
	}

	public List<Integer> getToppings(){
		return toppings;
	}
}
