/*
 * Keeps the server root in one constant so it changes in one place, and it ends in a slash so
 * relative paths join it directly.
 */
package com.melvirel.app.special.consont;

/**
 * Server root of the view/ screens: SingleRetrofit's base URL and the prefix of the image paths
 * its replies carry.
 */
public class Url {
    public static final String BaseUrl = "https://old.service.example/";
}
