/*
 * Holds one app-wide action string as a public constant.
 */
package com.zenvalia.watches;

public class Constants {
	public static final String CHANGE_WATCHFACE_ACTION = "com.zenvalia.watchface.change.action";
}
