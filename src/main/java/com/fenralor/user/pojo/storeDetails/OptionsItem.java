/*
 * Describes one choice inside a customization group: its id, name, price figures and selection
 * limits come from JSON through Gson, while selected is client state. clone is shallow, which
 * gives a full copy here since every field is a primitive or an immutable String.
 */
package com.fenralor.user.pojo.storeDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionsItem implements Serializable, Cloneable{

	@SerializedName("selection_type")
	private int selectionType;

	@SerializedName("amount")
	private double amount;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("discount_price")
	private double discountPrice;

	@SerializedName("name")
	private String name;

	@SerializedName("max_selection")
	private int maxSelection;

	@SerializedName("id")
	private int id;

	/**
	 * No annotation, so Gson reads it from a key named selected if present; otherwise it starts
	 * false. Being a plain field, it is written out when the object is serialized.
	 */
	private boolean selected;

	public void setSelectionType(int selectionType){
		this.selectionType = selectionType;
	}

	public void setAmount(double amount){
		this.amount = amount;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public void setDiscountPrice(double discountPrice){
		this.discountPrice = discountPrice;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setMaxSelection(int maxSelection){
		this.maxSelection = maxSelection;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	@Override
 	public String toString(){
		return 
			"OptionsItem(" +
			"selectionType=" + getSelectionType() + 
			", amount=" + getAmount() + 
			", categoryName=" + getCategoryName() + 
			", discountPrice=" + getDiscountPrice() + 
			", name=" + getName() + 
			", maxSelection=" + getMaxSelection() + 
			", id=" + getId() +
			", selected=" + isSelected() +
			")";
		}

	public int getSelectionType(){
		return selectionType;
	}

	public double getAmount(){
		return amount;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public double getDiscountPrice(){
		return discountPrice;
	}

	public String getName(){
		return name;
	}

	public int getMaxSelection(){
		return maxSelection;
	}

	public int getId(){
		return id;
	}

	public boolean isSelected() {
		return selected;
	}

	/**
	 * Overrides with a covariant return type so callers need no cast; the copy's selected can then
	 * change without touching the original.
	 */
	@Override
	public OptionsItem clone() throws CloneNotSupportedException {
		return (OptionsItem) super.clone();
	}
}
