/*
 * Describes one race day by id, place and Unix timestamp in seconds, and formats that timestamp as
 * a date or a time. The date methods use a Dutch locale, so weekday and month names come out in
 * Dutch.
 */
package nl.elritix.ifks.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Daguitslag {
	
	protected int id;
	protected int timestamp;
	protected String plaats;
	
	public Daguitslag(int id, int timestamp, String plaats) {
		this.id = id;
		this.timestamp = timestamp;
		this.plaats = plaats;
	}

	public int getId() {
		return this.id;
	}
	
	public int getTimestamp() {
		return this.timestamp;
	}
	
	public String getPlaats() {
		return this.plaats;
	}
	
	public String getDatum() {
		Date d = new Date(this.timestamp * 1000L);
		// The EEEE pattern adds the full weekday name before the day, month and year.
		SimpleDateFormat format = new SimpleDateFormat("EEEE d MMMM yyyy", new Locale("nl", "NL"));
		return format.format(d);
	}
	
	/**
	 * The caller supplies the pattern; an invalid pattern makes the SimpleDateFormat constructor
	 * throw IllegalArgumentException.
	 */
	public String getDatumByFormat(String format) {
		Date d = new Date(this.timestamp * 1000L);
		SimpleDateFormat formatter = new SimpleDateFormat(format, new Locale("nl", "NL"));
		return formatter.format(d);
	}
	
	public String getTijd() {
		Date d = new Date(this.timestamp * 1000L);
		// Hours and minutes in 24-hour form, so the locale does not change the output.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(d);
	}

}
