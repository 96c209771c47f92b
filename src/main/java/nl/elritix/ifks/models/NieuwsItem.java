/*
 * Holds one news article with a string id, a Unix timestamp in seconds, an image URL, a title and
 * a body. For list display, the title is the article title, the subtitle is the date and the image
 * is the article image.
 */
package nl.elritix.ifks.models;

import android.text.Html;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NieuwsItem extends SimpleItem {

	protected String id;
	protected int timestamp;
	protected String afbeeldingUrl;
	protected String titel;
	protected String bericht;

	public NieuwsItem(String id, int timestamp, String afbeeldingUrl,
			String titel, String bericht) {
		this.id = id;
		this.timestamp = timestamp;
		this.afbeeldingUrl = afbeeldingUrl;
		// Html.fromHtml turns the title's markup and entities into plain text once, at
		// construction; the body is stored unchanged, so a caller that displays it must handle its
		// markup itself.
		this.titel = Html.fromHtml(titel).toString();
		this.bericht = bericht;
	}

	public String getId() {
		return this.id;
	}

	public int getTimestamp() {
		return this.timestamp;
	}

	public String getAfbeeldingUrl() {
		return this.afbeeldingUrl;
	}

	public String getTitel() {
		return this.titel;
	}

	public String getBericht() {
		return this.bericht;
	}

	public String getDatum() {

		Date d = new Date(this.timestamp * 1000L);
		// Uses the device's default locale for the month name.
		SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy");
		return format.format(d);
	}

	public String getTijd() {
		Date d = new Date(this.timestamp * 1000L);
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(d);
	}

	public String getTitle() {
		return this.getTitel();
	}

	public String getSubTitle() {
		return this.getDatum();
	}

	/**
	 * Of all the SimpleItem types in these models, only this one returns an image URL instead of
	 * null.
	 */
	public String getImageUrl() {
		return this.getAfbeeldingUrl();
	}

}
