/*
 * Gson model of one route, read as its list of legs.
 */
package com.fenralor.user.model.map_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class RoutesItem {

	@SerializedName("legs")
	private List<LegsItem> legs;
}
