/*
 * Keeps one process-wide pair of real-name facts: an adult flag and an age. A channel callback
 * sets them and the host reads them later. They start as false and 0 and keep their values until
 * set again. getAgeFromIdCard turns an ID card number into an age in whole years, for a caller to
 * store with setAgeChannel.
 */
package com.quicksdk.apiadapter.game3011;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Singleton holder of the real-name facts that the channel reports: whether the user is an adult
 * and how old. The host reads them with isAdultChannel and getAgeChannel.
 */
public class ExtendAdapter {

	private boolean adultChannel;
	private int ageChannel;

	public boolean isAdultChannel() {
		return adultChannel;
	}

	public void setAdultChannel(boolean adultChannel) {
		this.adultChannel = adultChannel;
	}

	public int getAgeChannel() {
		return ageChannel;
	}

	public void setAgeChannel(int ageChannel) {
		this.ageChannel = ageChannel;
	}

	/**
	 * Full years from the birth date of an 18-character resident ID card (yyyyMMdd, its 7th to
	 * 14th characters) to today; 0 when the card holds no such date.
	 */
	public int getAgeFromIdCard(String idCard) {
		// Any other length, such as a 15-character card, gives 0 without parsing.
		if (idCard == null || idCard.length() != 18) {
			return 0;
		}
		try {
			// A letter or an impossible day, such as month 13, ends in the catch and gives 0.
			LocalDate birth = LocalDate.parse(idCard.substring(6, 14),
					DateTimeFormatter.BASIC_ISO_DATE);
			// Period counts only completed years, so one day before the 30th birthday gives 29. A
			// birth date after today gives a negative count.
			return Period.between(birth, LocalDate.now()).getYears();
		} catch (DateTimeParseException ex) {
			return 0;
		}
	}

	private static class AdapterHolder {
		/**
		 * The JVM builds this on the first call to getInstance, when it initialises the holder
		 * class, so no lock is needed.
		 */
		private static ExtendAdapter adapter = new ExtendAdapter();
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.adapter;
	}
}
