/*
 * An empty type with no fields or methods, so its instances carry no data.
 */
package com.melvirel.app.special.bean.download;

public class DownloadTikuBean {
}
