/*
 * Holds a link's title and URL, both set by the constructor and returned as given by the getters.
 */
package nl.elritix.ifks.models;

/**
 * A named external link.
 */
public class LinkItem {

	protected String titel;
	protected String url;

	public LinkItem(String titel, String url) {
		this.titel = titel;
		this.url = url;
	}

	public String getTitel() {
		return this.titel;
	}

	public String getUrl() {
		return this.url;
	}
}
