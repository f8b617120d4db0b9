package com.fenralor.user.utill;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenralor.user.MyApp;
import com.fenralor.user.model.cart_model.ModelSelectedStoreDetails;

/**
 * Keeps the store the cart belongs to as JSON in the preferences. An empty or cleared value means
 * no store is selected.
 */
public class PrefStoreDataUtil {

    /**
     * Returns null when no store is selected.
     */
    public static ModelSelectedStoreDetails getSelectedStoreDetails() {
        String json = MyApp.prefUtill.getSelectedStoreDetails();
        if (TextUtils.isEmpty(json))
            return null;
        return new Gson().fromJson(json, ModelSelectedStoreDetails.class);
    }

    public static void selectedStoreDetails(int storeId, String storeName, double latitude, double longitude) {
        ModelSelectedStoreDetails details = new ModelSelectedStoreDetails(storeId, storeName, latitude, longitude);
        MyApp.prefUtill.setSelectedStoreDetails(new Gson().toJson(details));
    }
}
