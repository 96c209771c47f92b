/*
 * Holds one boat's result for a race day: its class, position and points. The title combines
 * position and boat name, and the subtitle is the boat's home place.
 */
package nl.elritix.ifks.models;

public class DaguitslagItem extends SimpleItem {
	
	/**
	 * Stored for callers only; none of the display methods read it.
	 */
	protected int klasse;
	protected Skutsje skutsje;
	protected float punten = 0.0f;
	protected int positie = 0;

	public DaguitslagItem setSkutsje(Skutsje skutsje) {
		this.skutsje = skutsje;
		return this;
	}

	public DaguitslagItem setPunten(float punten) {
		this.punten = punten;
		return this;
	}
	
	public DaguitslagItem setPositie(int positie) {
		this.positie = positie;
		return this;
	}
	
	public DaguitslagItem setKlasse(int klasse) {
		this.klasse = klasse;
		return this;
	}
	
	public Skutsje getSkutsje() {
		return this.skutsje;
	}
	
	public float getPunten() {
		return this.punten;
	}
	
	public int getPositie() {
		return this.positie;
	}
	
	public int getKlasse() {
		return this.klasse;
	}
	
	public String getTitle() {
		// For position 3 and boat name "Name" this yields "3. Name"; the skutsje must be set
		// first, or getSkutsje() returns null and the call throws NullPointerException.
		return String.format("%d. %s", this.getPositie(), this.getSkutsje().getNaam());
	}

	public String getSubTitle() {
		return this.getSkutsje().getPlaats();
	}

	public String getImageUrl() {
		return null;
	}
}
