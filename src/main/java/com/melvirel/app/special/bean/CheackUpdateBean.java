/*
 * An empty class with no fields or methods, usable only as a type.
 */
package com.melvirel.app.special.bean;

public class CheackUpdateBean {
}
