/*
 * Holds display settings in public fields: white background, black text, size 30 and a blank font
 * name by default.
 */
package com.galribex.config;

public final class ViewStyle {

	public int backgroundRed = 255;

	public int backgroundGreen = 255;

	public int backgroundBlue = 255;

	public int textRed = 0;

	public int textGreen = 0;

	public int textBlue = 0;

	public int textSize = 30;

	public String fontName = "";
}
