/*
 * Models a traditional sailing boat with id, name, home place and class, loaded from a bundled
 * JSON resource. The static list acts as a lazy cache: getAll parses the resource only while the
 * list is empty, and getById searches that cached list. Boats also act as list items, showing the
 * name with the place beneath it.
 */
package nl.elritix.ifks.models;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import nl.elritix.ifks.AppHelper;
import nl.elritix.ifks.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class Skutsje extends SimpleItem {

	protected int id;
	protected String naam;
	protected String plaats;
	protected int klasse;

	/**
	 * Shared by all callers and filled by getAll; code that changes this list changes what every
	 * later lookup returns.
	 */
	public static ArrayList<Skutsje> skutsjes;

	public Skutsje(JSONObject obj) {
		try {
			// The "n" value holds name and place separated by a comma, e.g. "Name, Town" gives
			// naam "Name" and plaats "Town". Without a comma, naam[1] throws after id and naam are
			// set, and the catch below leaves plaats null and klasse 0.
			String[] naam = obj.getString("n").split(",");

			this.id = Integer.parseInt(obj.getString("id"));
			this.naam = naam[0].trim();
			this.plaats = naam[1].trim();
			this.klasse = Integer.parseInt(obj.getString("k"));

		} catch (Exception e) {
			Log.e("skutsje_app", "Could not read JSONObject.");
		}
	}

	/**
	 * Leaves plaats null and klasse 0, so getSubTitle returns null for boats made this way.
	 */
	public Skutsje(int id, String naam) {
		this.id = id;
		this.naam = naam;
	}

	public String getNaam() {
		return this.naam;
	}

	public String getPlaats() {
		return this.plaats;
	}

	public int getId() {
		return this.id;
	}

	public int getKlasse() {
		return this.klasse;
	}

	public static ArrayList<Skutsje> getAll(Context context) {

		if (Skutsje.skutsjes == null) {
			Skutsje.skutsjes = new ArrayList<Skutsje>();
		}

		// Parses only while the cache is empty; if parsing adds no boats, every later call reads
		// and parses the resource again.
		if (Skutsje.skutsjes.size() == 0) {

			InputStream fis = context.getResources().openRawResource(
					R.raw.skutsjes);
			JSONArray skutsjes = AppHelper.getJSONfromInputStream(fis);

			try {
				fis.close();
			} catch (Exception e) {
				Log.e("skutsje_app", "Could not close file stream");
			}

			// One bad entry is logged and skipped, so the list can hold fewer boats than the JSON
			// array.
			for (int i = 0; i < skutsjes.length(); i++) {

				try {
					Skutsje s = new Skutsje(skutsjes.getJSONObject(i));
					Skutsje.skutsjes.add(s);

				} catch (Exception e) {
					Log.e("skutsje_app", "Could not make Skutsje instance");
				}
			}
		}

		return Skutsje.skutsjes;
	}

	/**
	 * Loads the list through getAll if needed, then does a linear search; returns the first boat
	 * with that id, or null if none matches.
	 */
	public static Skutsje getById(int id, Context context) {
		ArrayList<Skutsje> skutsjes = Skutsje.getAll(context);

		for (int i = 0; i < skutsjes.size(); i++) {
			if (skutsjes.get(i).getId() == id) {
				return skutsjes.get(i);
			}
		}

		return null;
	}

	public String getTitle() {
		return this.getNaam();
	}

	public String getSubTitle() {
		return this.getPlaats();
	}

	public String getImageUrl() {
		return null;
	}
}
