/*
 * Maps class numbers to display names by array index; numbers outside 0 to 4 throw
 * ArrayIndexOutOfBoundsException.
 */
package nl.elritix.ifks.models;

public class Klasse {
	
	static String[] klasses = {"", "A-klasse", "a-klein", "B-klasse", "C-klasse"};

	public static String getNaam(int nummer) {
		return Klasse.klasses[nummer];
	}

}
