/*
 * Holds one local setting as a name and value pair. Both fields start as empty strings rather than
 * null, so the getters return "" until a setter runs.
 */
package com.fenbevia.bestreadingforteacher.Model;

/**
 * 本地配置的一项：名字（item）和值（value）
 */
public class AppConfigModel {
    private String item = "";
    private String value = "";

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
