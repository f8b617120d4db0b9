/*
 * Pairs a numeric filter type with its display name; both are set by the constructor and can be
 * replaced by the setters.
 */
package com.fenralor.user.pojo.orderHistory;

public class HistoryFilterModel {

    private int filterType;
    private String filterName;

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getFilterType() {
        return filterType;
    }

    public String getFilterName() {
        return filterName;
    }

    public HistoryFilterModel(String filterName, int filterType) {
        this.filterType = filterType;
        this.filterName = filterName;
    }

    @Override
    public String toString() {
        // Returns only the name, so any rendering that relies on toString shows the name; a null
        // name yields null.
        return this.filterName;
    }
}
