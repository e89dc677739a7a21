/*
 * Describes one product with an id, a title, a list image, a detail image, a banner image list, a
 * num count and a price. All fields are read-only once filled.
 */
package com.melvirel.app.special.bean.mainProduct;

import java.util.List;

public class MainProductBean {

    private int id;
    private String title;
    private String listImg;
    private String detailImg;
    private List<String> detaiBannerList;
    private int num;
    /**
     * The price is kept as a String, so it is shown as given and any arithmetic on it needs
     * parsing first.
     */
    private String price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getListImg() {
        return listImg;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public List<String> getDetaiBannerList() {
        return detaiBannerList;
    }

    public int getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
