/*
 * Describes one product record: a long id, a title, money and saveMoney as text, an int validity
 * and an int isExistOperation, each stored and returned as set.
 */
package com.melvirel.app.special.bean.vip;

public class ProductVipBean {

    private long id;
    /**
     * An int rather than a boolean, so callers compare it with a code; this class defines no
     * meaning for its values.
     */
    private int isExistOperation;
    private String money;
    private String saveMoney;
    private String title;
    private int validity;



    public long getId() {
        return id;
    }

    public int getIsExistOperation() {
        return isExistOperation;
    }

    public String getMoney() {
        return money;
    }

    public String getSaveMoney() {
        return saveMoney;
    }

    public String getTitle() {
        return title;
    }

    public int getValidity() {
        return validity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsExistOperation(int isExistOperation) {
        this.isExistOperation = isExistOperation;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSaveMoney(String saveMoney) {
        this.saveMoney = saveMoney;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }
}
