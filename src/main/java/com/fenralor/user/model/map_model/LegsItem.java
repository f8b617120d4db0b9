/*
 * Gson model of one route leg: its distance, its duration and its list of steps, each step holding
 * a polyline.
 */
package com.fenralor.user.model.map_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class LegsItem {

	@SerializedName("distance")
	private Distance distance;

	@SerializedName("duration")
	private Duration duration;

	@SerializedName("steps")
	private List<StepsItem> steps;
}
