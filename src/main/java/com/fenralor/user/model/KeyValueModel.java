/*
 * Holds a key and value string pair plus two display flags, divider and link, each read through an
 * is-getter and written through a setter.
 */
package com.fenralor.user.model;

public class KeyValueModel {
    private String key;
    private String value;
    private boolean setLink;
    private boolean setDivider;

    public void setKey(String key) {
        this.key = key;
    }

    public void setSetDivider(boolean setDivider) {
        this.setDivider = setDivider;
    }

    public void setSetLink(boolean setLink) {
        this.setLink = setLink;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Delegates to the three-argument constructor with the divider off, so new
     * KeyValueModel("Total", "5") gives isSetDivider() false.
     */
    public KeyValueModel(String key, String value) {
        this(key,value,false);
    }

    /**
     * Neither constructor sets setLink, so it stays false until setSetLink is called.
     */
    public KeyValueModel(String key, String value, boolean setDivider) {
        this.key = key;
        this.value = value;
        this.setDivider = setDivider;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSetLink() {
        return setLink;
    }

    public boolean isSetDivider() {
        return setDivider;
    }
}
