/*
 * Holds one entry of HomeCatePojo's services array, bound by Gson to three keys. Without
 * @ToString, the parent's toString shows each item only as class name and hash code.
 */
package com.fenralor.user.pojo.homecategory;

import com.google.gson.annotations.SerializedName;

import lombok.Setter;

@Setter
public class ServicesItem {

    public int getServiceCategoryId() {
        return serviceCategoryId;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public String getServiceCategoryIcon() {
        return serviceCategoryIcon;
    }

    @SerializedName("service_category_icon")
    private String serviceCategoryIcon;

    @SerializedName("service_category_id")
    private int serviceCategoryId;

    @SerializedName("service_category_name")
    private String serviceCategoryName;
}
