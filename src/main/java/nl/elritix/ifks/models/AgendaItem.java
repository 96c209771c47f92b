/*
 * Holds one calendar event with a place, a text and a Unix timestamp in seconds, and exposes it as
 * a list item whose title is the place and whose subtitle is the formatted date. Six coordinate
 * fields start at 0 and are filled afterwards through chainable setters, so one expression can
 * build and position an item.
 */
package nl.elritix.ifks.models;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AgendaItem extends SimpleItem {

	protected int id;
	protected String plaats;
	protected String tekst;
	/**
	 * Seconds since the epoch; every date method multiplies it by 1000 to get the milliseconds
	 * that Date expects.
	 */
	protected int timestamp;

	protected double markerLongitude;
	protected double markerLatitude;

	protected double longitude;
	protected double latitude;

	protected double deltaLongitude;
	protected double deltaLatitude;

	public AgendaItem(int id, String plaats, String tekst, int timestamp) {
		this.id = id;
		this.plaats = plaats;
		this.tekst = tekst;
		this.timestamp = timestamp;

		// default values
		this.markerLongitude = 0;
		this.markerLatitude = 0;

		this.longitude = 0;
		this.latitude = 0;

		this.deltaLongitude = 0;
		this.deltaLatitude = 0;
	}

	public int getId() {
		return this.id;
	}

	public String getPlaats() {
		return this.plaats;
	}

	public String getTekst() {
		return this.tekst;
	}

	public String getDatum() {
		// The 1000L literal makes the product a long; with an int literal a timestamp of
		// 1,000,000,000 would overflow before reaching Date.
		Date d = new Date(this.timestamp * 1000L);
		// No locale is passed, so month names follow the device's default locale, unlike the Dutch
		// locale used in Daguitslag and Tweet.
		SimpleDateFormat format = new SimpleDateFormat("d MMMM yyyy");
		return format.format(d);
	}

	public long getDatumMilliseconds() {
		return this.timestamp * 1000L;
	}

	public String getTijd() {
		Date d = new Date(this.timestamp * 1000L);
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(d);
	}

	/**
	 * Each setter returns this, so calls can be chained, e.g. new
	 * AgendaItem(...).setLatitude(a).setLongitude(b).
	 */
	public AgendaItem setLatitude(double latitude) {
		this.latitude = latitude;
		return this;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public AgendaItem setLongitude(double longitude) {
		this.longitude = longitude;
		return this;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public AgendaItem setMarkerLatitude(double latitude) {
		this.markerLatitude = latitude;
		return this;
	}

	public double getMarkerLatitude() {
		return this.markerLatitude;
	}

	public AgendaItem setMarkerLongitude(double longitude) {
		this.markerLongitude = longitude;
		return this;
	}

	public double getMarkerLongitude() {
		return this.markerLongitude;
	}

	public AgendaItem setDeltaLatitude(double latitude) {
		this.deltaLatitude = latitude;
		return this;
	}

	public double getDeltaLatitude() {
		return this.deltaLatitude;
	}

	public AgendaItem setDeltaLongitude(double longitude) {
		this.deltaLongitude = longitude;
		return this;
	}

	public double getDeltaLongitude() {
		return this.deltaLongitude;
	}

	/**
	 * Satisfies SimpleItem, so a list showing agenda items displays the place with the date
	 * beneath it.
	 */
	public String getTitle() {
		return this.getPlaats();
	}

	public String getSubTitle() {
		return this.getDatum();
	}

	public String getImageUrl() {
		return null;
	}

}
