/*
 * Maps style and theme resource names to the int IDs Android resource lookups use, such as the
 * theme argument of a Dialog constructor.
 */
package com.melvirel.app.special;

public final class R$style {
	/**
	 * Values rise in the listed order but are far apart, for example 0x7f13011e and 0x7f130146, so
	 * no ID can be computed from another.
	 */
	public static final int DialogStyle = 0x7f13011e;
	public static final int FullScreenDialogStyle = 0x7f130146;
	public static final int JiexianCoverShape = 0x7f13014b;
	public static final int MyDialogStyle = 0x7f130169;
	public static final int NormalDialogStyle = 0x7f13016a;
	public static final int NormalNoBgDialogStyle = 0x7f13016b;
	public static final int Theme_KwmElectricianProject = 0x7f13023f;
	public static final int Theme_KwmElectricianProject_NoActionBar = 0x7f130240;
	public static final int Theme_KwmElectricianProject_Splash = 0x7f130241;
	public static final int ToolbarTheme = 0x7f1302ed;
	public static final int main_rb_style = 0x7f130457;
	public static final int multiple_tv = 0x7f130458;
	public static final int progressBarDownStyle = 0x7f130459;

	private R$style() {}
}
