/*
 * Holds one delivery address as a serializable bean with plain accessors and two formatting
 * methods. getRegionText joins province, city and district through appendPart, and getFullAddress
 * puts detail straight after that region text with no separator. getCounty and getDistrict share
 * the district field, and getName and getReceiver share the receiver field, so setting either
 * alias changes the value the other returns.
 */
package com.melvirel.app.special.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 收获地址
 */
public class AddressBean implements Serializable {

    private Integer id;

    private String province;

    private String city;

    private String district;

    private String receiver;

    private Integer userId;

    private Integer isDefault;

    private String detail;

    private String phone;



    /**
     * Appends part to builder with a space before it only when builder already holds text. Null or
     * empty parts are skipped, so the result never has leading, trailing or doubled spaces.
     */
    private void appendPart(StringBuilder builder, String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(" ");
        }
        builder.append(part);
    }

    public String getCity() {
        return city;
    }

    /**
     * Alias of getDistrict; both read the same district field.
     */
    public String getCounty() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Detail is concatenated with no space; for example, region "A B C" and detail "D" give "A B
     * CD". When detail is empty, the region alone is returned. When every part is empty or null,
     * the result is an empty string, never null.
     */
    public String getFullAddress() {
        String region = getRegionText();
        if (TextUtils.isEmpty(detail)) {
            return region;
        }
        return region + detail;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    /**
     * Alias of getReceiver.
     */
    public String getName() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getReceiver() {
        return receiver;
    }

    /**
     * Example: province "P", city null and district "D" give "P D", because the missing city adds
     * neither text nor a space.
     */
    public String getRegionText() {
        StringBuilder builder = new StringBuilder();
        appendPart(builder, province);
        appendPart(builder, city);
        appendPart(builder, district);
        return builder.toString();
    }

    public Integer getUserId() {
        return userId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Writes the district field, exactly as setDistrict does.
     */
    public void setCounty(String district) {
        this.district = district;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Writes the receiver field, exactly as setReceiver does.
     */
    public void setName(String receiver) {
        this.receiver = receiver;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
