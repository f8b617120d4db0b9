/*
 * Read-only Gson shape with start and close limits and a charge, all doubles; with no setters,
 * values come only from deserialization and otherwise stay 0.0.
 */
package com.fenralor.user.model.service_type_model;

import com.google.gson.annotations.SerializedName;

public class CostPerKM{

	@SerializedName("close_limit")
	private double closeLimit;

	@SerializedName("charges")
	private double charges;

	@SerializedName("start_limit")
	private double startLimit;

	public double getCloseLimit(){
		return closeLimit;
	}

	public double getCharges(){
		return charges;
	}

	public double getStartLimit(){
		return startLimit;
	}
}
