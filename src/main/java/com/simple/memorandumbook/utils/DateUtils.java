/*
 * Formats dates as zero-padded "yyyy-MM-dd HH:mm:ss" text, so comparing strings orders them by
 * time.
 */
package com.simple.memorandumbook.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	/**
	 * The date as text that SQLite's datetime columns sort by.
	 */
	public static String date2string(Date date) {
		// Locale.US keeps the digits ASCII on any device locale. A new formatter per call avoids
		// sharing a SimpleDateFormat between threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
	}
}
