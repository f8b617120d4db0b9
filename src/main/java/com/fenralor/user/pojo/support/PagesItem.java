/*
 * Represents one page entry of a support response, filled by Gson from the JSON keys named in the
 * annotations; toString joins all four fields into one readable line.
 */
package com.fenralor.user.pojo.support;

import com.google.gson.annotations.SerializedName;

public class PagesItem {

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private int id;

    @SerializedName("page_name")
    private String pageName;

    @SerializedName("page_title")
    private String pageTitle;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    @Override
    public String toString() {
        // Builds the text through the getters, so a missing string field prints as the word null
        // and a missing id as 0, for example PagesItem(pageTitle=null, pageName=null,
        // description=null, id=0).
        return "PagesItem(pageTitle=" + this.getPageTitle() + ", pageName=" + this.getPageName() + ", description=" + this.getDescription() + ", id=" + this.getId() + ")";
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPageName() {
        return pageName;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }
}
