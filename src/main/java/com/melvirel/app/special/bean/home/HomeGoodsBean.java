/*
 * Holds one product for sale and derives display text from its raw fields. The price is kept as a
 * string and formatted on demand by formatPrice, which the four price and button text methods
 * share. Tag and detail image lists come either from explicitly set lists or from splitting the
 * tags and detailImg strings.
 */
package com.melvirel.app.special.bean.home;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeGoodsBean {

    private int id;
    private String title;
    private String cover;
    private String price;
    private String level;
    private int buyNum;
    private String storeProductId;
    private String storeAppid;
    private String tags;
    private String detailImg;
    private String freight;
    private int needAddress;
    private List<String> tagList;
    private List<String> detailList;

    /**
     * A price within 0.001 of a whole number counts as whole, so "12" and "12.0004" give "12" and
     * "12.5" gives "12.50". With keepTwoDecimal every parsed price gets two decimals, so "12"
     * gives "12.00". Text that Double.parseDouble rejects is returned unchanged rather than as 0.
     */
    private String formatPrice(boolean keepTwoDecimal) {
        if (TextUtils.isEmpty(price)) {
            return keepTwoDecimal ? "0.00" : "0";
        }

        try {
            double value = Double.parseDouble(price.trim());
            double rounded = Math.rint(value);
            boolean integerPrice = !(Math.abs(value - rounded) >= 0.001);

            if (keepTwoDecimal || !integerPrice) {
                // Locale.CHINA fixes the decimal separator as a dot regardless of the device
                // locale.
                return String.format(Locale.CHINA, "%.2f", value);
            }

            return String.valueOf((long) rounded);
        } catch (Exception e) {
            return price;
        }
    }

    /**
     * Trims each piece and drops empty ones, so "a# b##c" split on "#" gives [a, b, c]; a null or
     * empty source gives a new empty list. The separator is read as a regex, and "#" and "," have
     * no special meaning there.
     */
    private List<String> split(String source, String regex) {
        List<String> result = new ArrayList<>();

        if (TextUtils.isEmpty(source)) {
            return result;
        }

        String[] items = source.split(regex);

        for (String item : items) {
            if (item == null) {
                continue;
            }

            String value = item.trim();

            if (!TextUtils.isEmpty(value)) {
                result.add(value);
            }
        }

        return result;
    }

    public String plainPrice() {
        return formatPrice(false);
    }

    public String decimalPrice() {
        return formatPrice(true);
    }

    public String listPriceText() {
        return "¥" + formatPrice(false);
    }

    /**
     * Always two decimals, then two spaces and the button label, so price "9" gives "¥9.00  立即购买".
     */
    public String buyButtonText() {
        return "¥" + formatPrice(true) + "  立即购买";
    }

    public String buyNumText() {
        return buyNum + "人已学习购买";
    }

    /**
     * A non-empty explicit list wins and is returned as the same object. Otherwise the list is
     * rebuilt from tags on every call, so changes to it are not kept.
     */
    public List<String> getTagList() {
        if (tagList != null && !tagList.isEmpty()) {
            return tagList;
        }

        return split(tags, "#");
    }

    public List<String> getDetailList() {
        if (detailList != null && !detailList.isEmpty()) {
            return detailList;
        }

        return split(detailImg, ",");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getPrice() {
        return price;
    }

    public String getLevel() {
        return level;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getStoreProductId() {
        return storeProductId;
    }

    public String getStoreAppid() {
        return storeAppid;
    }

    public String getTags() {
        return tags;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public String getFreight() {
        return freight;
    }

    public int getNeedAddress() {
        return needAddress;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setStoreProductId(String storeProductId) {
        this.storeProductId = storeProductId;
    }

    public void setStoreAppid(String storeAppid) {
        this.storeAppid = storeAppid;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setNeedAddress(int needAddress) {
        this.needAddress = needAddress;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setDetailList(List<String> detailList) {
        this.detailList = detailList;
    }
}
