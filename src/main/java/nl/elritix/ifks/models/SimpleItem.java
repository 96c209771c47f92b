/*
 * Defines the three values a list row shows: title, subtitle and image URL, where the URL may be
 * null.
 */
package nl.elritix.ifks.models;

public abstract class SimpleItem {

	abstract public String getTitle();
	abstract public String getSubTitle();
	abstract public String getImageUrl();

}
