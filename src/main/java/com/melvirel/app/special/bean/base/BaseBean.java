/*
 * Generic over the payload type T, with every field settable. Status values other than 1 and -1
 * have no meaning fixed here.
 */
package com.melvirel.app.special.bean.base;

/**
 * Envelope of every InterfaceServices reply: status 1 is success, -1 an expired token; info is
 * the server's message and data the payload.
 */
public class BaseBean<T> {

    private int status;
    private String info;
    /**
     * Null when the reply carries no payload, so callers must check before using it.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
