/*
 * Entity for one row of the APP_CONFIG table, a single named setting, which AppConfigDao reads and
 * writes.
 */
package com.fenbevia.bestreadingforteacher.Dao;

/**
 * 本地配置，一个名字（item）对应一个值（value）
 */
public class AppConfig {

    /**
     * null until the row is inserted; AppConfigDao then sets it from the new row id.
     */
    private Long id;
    private String item;
    private String value;

    public AppConfig(Long id, String item, String value) {
        this.id = id;
        this.item = item;
        this.value = value;
    }

    public AppConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getItem() {
        return this.item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
