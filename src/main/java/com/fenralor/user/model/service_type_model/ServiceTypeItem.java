/*
 * Gson shape for one service type: id, name, image and weight, length, width and height limits.
 */
package com.fenralor.user.model.service_type_model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates a getter, a setter and toString covering all seven fields.
 */
@ToString
@Setter
@Getter
public class ServiceTypeItem{

	@SerializedName("length_limit")
	private double lengthLimit;

	@SerializedName("image")
	private String image;

	@SerializedName("weight_limit")
	private double weightLimit;

	@SerializedName("name")
	private String name;

	@SerializedName("height_limit")
	private double heightLimit;

	@SerializedName("width_limit")
	private double widthLimit;

	@SerializedName("id")
	private int id;
}
