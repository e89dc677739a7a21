/*
 * Holds the single raw resource ID, keep, as a compile-time constant.
 */
package com.melvirel.app.special;

public final class R$raw {
	public static final int keep = 0x7f110000;

	private R$raw() {}
}
