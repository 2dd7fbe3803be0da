/*
 * Holds a one-minute duration in milliseconds inside the nested MilliSeconds class.
 */
package com.dalnetra.birthdaysongwithname;

public class TimeUtils {

	private static String TAG;

	public class MilliSeconds {
		/**
		 * Duration 1 minute in millisecond
		 */
		public static final int ONE_MINUTE = 60 * 1000;
	}

}
