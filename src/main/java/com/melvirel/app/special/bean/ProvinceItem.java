/*
 * Read-only code and name strings of one province.
 */
package com.melvirel.app.special.bean;

public class ProvinceItem {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
