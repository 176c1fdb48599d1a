/*
 * Holds shared constant values. These are a date format pattern, file-name pieces for saved
 * images, size limits, a shop link, and integer codes for location, payment status, selection
 * state, NU/NAM and yes/no answers.
 */
package com.telvorix.android.utility;

public class Constant {

	public static final boolean DEBUG = false;

	public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";
	public static final String JPEG_EXTENSION = ".jpg";
	public static final String PATH_AVATAR = "avatar";
	public static final String PATH_CARD = "card";
	public static final String PATH_SO_KHAM_BENH = "medical";

	public static final String URL_ORDER_BOOK = "https://shop.example/books";

	public static final int IMAGE_MAX_SIZE = 1024;
	public static final int AVATAR_SIZE = 300;
	public static final int LOCATION_UNKNOWN = 0;
	public static final int LOCATION_VIETNAM = 1;
	public static final int LOCATION_FOREIGN = 2;
	public static final int SHOW_TIP_COUNT = 2;

	public enum ACTION {
		ADD, UPDATE
	}

	public static final int PAYMENT_STATUS_NG = 0;
	public static final int PAYMENT_STATUS_OK = 1;

	public static final int SELECTABLE = 1;
	public static final int SHOWABLE = 2;
	public static final int DISABLE = 0;

	public static final int NU = 1;
	public static final int NAM = 0;

	/**
	 * YES is 0 and NO is 1, the opposite of the usual true/false ordering. Compare against these
	 * constants rather than against literal numbers.
	 */
	public static final int YES = 0;
	public static final int NO = 1;
}
