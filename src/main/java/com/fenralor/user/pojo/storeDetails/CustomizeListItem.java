/*
 * Holds a customization group read by Gson with the same keys as CustomizeItem except
 * max_selection and min_selection, so selection limits in the JSON are not kept here. It is
 * neither Serializable nor Cloneable, and getOptions hands out the list Gson built, shared with
 * every caller.
 */
package com.fenralor.user.pojo.storeDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomizeListItem{

	@SerializedName("selection_type")
	private int selectionType;

	@SerializedName("category_name")
	private String categoryName;

	@SerializedName("customize_type")
	private int customizeType;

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

	public void setOptions(List<OptionsItem> options){
		this.options = options;
	}

	/**
	 * Prints the four fields through their getters.
	 */
	@Override
 	public String toString(){
		return 
			"CustomizeListItem(" + 
			"selectionType=" + getSelectionType() + 
			", categoryName=" + getCategoryName() + 
			", customizeType=" + getCustomizeType() + 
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

	public List<OptionsItem> getOptions(){
		return options;
	}
}
