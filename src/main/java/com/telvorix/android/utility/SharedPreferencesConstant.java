/*
 * Holds the key strings for stored preferences. The last two keys drop the KEY_ prefix their
 * constant names carry, so their values sit under exactly those strings.
 */
package com.telvorix.android.utility;

public class SharedPreferencesConstant {
	public static final String KEY_PAYMENT_STATUS = "KEY_PAYMENT_STATUS";
	public static final String KEY_BABY_CARD_INFO = "KEY_BABY_CARD_INFO";
	public static final String KEY_REGION = "KEY_REGION";
	public static final String KEY_SHOW_WARNING_IMAGE = "KEY_SHOW_WARNING_IMAGE";
	public static final String KEY_IS_FROM_BACKGROUND = "IS_FROM_BACKGROUND";
	public static final String KEY_IS_PRO_VERSION = "IS_PRO_VERSION";

}
