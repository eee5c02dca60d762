package tags.table.holder;

/**
 * Display column settings.
 */
public class CLDisplayHld extends CLColumnHld{
	/**
	 * Defaults to a single space rather than an empty string or null.
	 */
	private String sValue = " ";
	private String sOnClick = null;
    /**
     * @return Returns the sOnClick.
     */
    public String getOnClick() {
        return sOnClick;
    }
    /**
     * @param sOnClick The sOnClick to set.
     */
    public void setOnClick(String sOnClick) {
        this.sOnClick = sOnClick;
    }
	/**
	 * @return Returns the sValue.
	 */
	
	public String getValue() {
		return this.sValue;
	}
	/**
	 * @param sValue The sValue to set.
	 */
	public void setValue(String sValue) {
		this.sValue = sValue;
	}
}
