/*
 * Holds one boat's standing in the overall ranking: total points, a deduction and its position.
 * The net total is rounded to two decimals.
 */
package nl.elritix.ifks.models;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Klassement {
	
	protected Skutsje skutsje;
	protected float totaalpunten = 0.0f;
	protected float aftrek = 0.0f;
	protected int positie = 0;

	public Klassement setSkutsje(Skutsje skutsje) {
		this.skutsje = skutsje;
		return this;
	}

	public Klassement setTotaalpunten(float punten) {
		this.totaalpunten = punten;
		return this;
	}

	public Klassement setAftrek(float aftrek) {
		// Stores the deduction negated, so setAftrek(1.5f) keeps -1.5 and getAftrek returns that
		// negative value.
		this.aftrek = -1 * aftrek;
		return this;
	}

	public Klassement setPositie(int positie) {
		this.positie = positie;
		return this;
	}

	public Skutsje getSkutsje() {
		return this.skutsje;
	}

	public float getTotaalpunten() {
		return this.totaalpunten;
	}
	
	public float getTotaalMetAftrek() {
		// Adds the negative deduction, e.g. 10.0 + (-1.5) = 8.5, then rounds HALF_UP to two
		// decimals. The float result may still not be exactly that decimal.
		BigDecimal bd = new BigDecimal(this.totaalpunten + this.aftrek);
		bd = bd.setScale(2, RoundingMode.HALF_UP);
		return bd.floatValue();
	}

	public float getAftrek() {
		return this.aftrek;
	}

	public int getPositie() {
		return this.positie;
	}
}
