/*
 * Holds one short message with a Unix timestamp in seconds, showing the text as the title and the
 * Dutch-formatted date and time as the subtitle.
 */
package nl.elritix.ifks.models;

import android.text.Html;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tweet extends SimpleItem {

	protected int timestamp;
	protected String bericht;

	public Tweet(int timestamp, String bericht) {
		this.timestamp = timestamp;
		// Markup and entities are turned into plain text once, so getBericht and getTitle return
		// the display text.
		this.bericht = Html.fromHtml(bericht).toString();
	}

	public String getBericht() {
		return this.bericht;
	}

	public String getDatum() {
		Date d = new Date(this.timestamp * 1000L);
		// Combines date and time in one string, e.g. a day, a Dutch month name, a year and then
		// HH:mm.
		SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy HH:mm", new Locale("nl", "NL"));
		return format.format(d);
	}

	public String getTitle() {
		return this.getBericht();
	}

	public String getSubTitle() {
		return this.getDatum();
	}

	public String getImageUrl() {
		return null;
	}

}
