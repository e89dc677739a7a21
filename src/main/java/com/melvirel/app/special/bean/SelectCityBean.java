/*
 * Six settable strings, an id and a name for each of province, city and county. getDisplayArea
 * builds its label from the three names alone.
 */
package com.melvirel.app.special.bean;

/**
 * The chosen area, stored as JSON under KvStore "select_city_data".
 */
public class SelectCityBean {

    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String countyId;
    private String countyName;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    /**
     * Province, city and county names joined; parts not set are left out.
     */
    public String getDisplayArea() {
        // No separator goes between parts. For example, province A, city null and county C give
        // AC, and all three null give an empty string.
        StringBuilder sb = new StringBuilder();
        // The order is always province, then city, then county, whichever of them are set.
        for (String part : new String[]{provinceName, cityName, countyName}) {
            // Only null is skipped; an empty name is appended and simply adds nothing.
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }
}
