/*
 * Describes one customization group of a product with its selection limits and its OptionsItem
 * list, read by Gson. It is Serializable, which needs its options to be Serializable too, as
 * OptionsItem is. clone copies the options list so adding, removing or reordering on a copy leaves
 * the original untouched, but the OptionsItem objects stay shared, so toggling selected on one
 * shows in both.
 */
package com.fenralor.user.pojo.storeDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomizeItem implements Serializable, Cloneable {

	@SerializedName("selection_type")
	private int selectionType;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("customize_type")
	private int customizeType;

	@SerializedName("max_selection")
	private int maxSelection;

	@SerializedName("min_selection")
	private int minSelection;

	@SerializedName("options")
	private List<OptionsItem> options;

	public void setSelectionType(int selectionType){
		this.selectionType = selectionType;
	}

	public void setCategoryName(String categoryName){
		this.categoryName = categoryName;
	}

	public void setCustomizeType(int customizeType){
		this.customizeType = customizeType;
	}

	public void setMaxSelection(int maxSelection){
		this.maxSelection = maxSelection;
	}

	public void setMinSelection(int minSelection){
		this.minSelection = minSelection;
	}

	public void setOptions(List<OptionsItem> options){
		this.options = options;
	}

	@Override
 	public String toString(){
		return 
			"CustomizeItem(" + 
			"selectionType=" + getSelectionType() + 
			", categoryName=" + getCategoryName() + 
			", customizeType=" + getCustomizeType() + 
			", maxSelection=" + getMaxSelection() + 
			", minSelection=" + getMinSelection() + 
			", options=" + getOptions() + 
			")";
		}

	public int getSelectionType(){
		return selectionType;
	}

	public String getCategoryName(){
		return categoryName;
	}

	public int getCustomizeType(){
		return customizeType;
	}

	public int getMaxSelection(){
		return maxSelection;
	}

	public int getMinSelection(){
		return minSelection;
	}

	public List<OptionsItem> getOptions(){
		return options;
	}

	@Override
	public CustomizeItem clone() throws CloneNotSupportedException {

		// super.clone copies every field, including the options reference, so without the next
		// step both objects would share one list.
		CustomizeItem copy = (CustomizeItem) super.clone();
		if (options != null) {
			// Copies the list only; a null options stays null in the copy, and the copy is always
			// an ArrayList whatever List type the original held.
			copy.options = new ArrayList<>(options);
		}
		return copy;
	}
}
