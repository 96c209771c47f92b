package nl.elritix.ifks.models;

/**
 * Entry of the results menu: a class's standings (section 0) or a race day (section 1).
 */
public class UitslagenMenuItem extends SimpleItem {

	protected int id;
	protected String title;
	protected int section;

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setSection(int section) {
		this.section = section;
	}

	public int getSection() {
		return this.section;
	}

	/**
	 * Has no subtitle or image: both getters always return null.
	 */
	public String getSubTitle() {
		return null;
	}

	public String getImageUrl() {
		return null;
	}
}
