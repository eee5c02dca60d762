package tags.tabpane;

import java.util.ArrayList;

/**
 * Holds one tab form's body markup and specific attribute text, plus whether its start and end
 * tags are created. Both flags default to true.
 */
public class CLTabFormHld {
	private ArrayList clTabs ;	
	private String sSpecific ;
	private boolean isCreateStartTag = true ;
	private boolean isCreateEndTag = true ;
	private String  sBodyString = null;
	/**
	 * @return isCreateEndTag Returns the isCreateEndTag.
	 */
	public boolean isCreateEndTag() {
		return isCreateEndTag;
	}
	/**
	 * @param pIsCreateEndTag The isCreateEndTag to set.
	 */
	public void setCreateEndTag(boolean pIsCreateEndTag) {
		this.isCreateEndTag = pIsCreateEndTag;
	}
	/**
	 * @return Returns the isCreateStartTag.
	 */
	public boolean isCreateStartTag() {
		return isCreateStartTag;
	}
	/**
	 * @param pIsCreateStartTag The isCreateStartTag to set.
	 */
	public void setCreateStartTag(boolean pIsCreateStartTag) {
		this.isCreateStartTag = pIsCreateStartTag;
	}
	
	/**
	 * @return Returns the clTabs.
	 */
	public ArrayList getTabs() {
		return clTabs;
	}
	/**
	 * @param pClTabs The clTabs to set.
	 */
	public void setTabs(ArrayList pClTabs) {
		// Stores a copy, so later changes to the caller's list do not show here. getTabs returns
		// the stored list itself. A null argument throws NullPointerException.
		this.clTabs = new ArrayList(pClTabs);
	}
	/**
	 * @return Returns the sSpecific.
	 */
	public String getSpecific() {
		return sSpecific;
	}
	/**
	 * @param pSSpecific The sSpecific to set.
	 */
	public void setSpecific(String pSSpecific) {
		this.sSpecific = pSSpecific;
	}
	/**
	 * @return Returns the sBodyString.
	 */
	public String getBodyString() {
		return sBodyString;
	}
	/**
	 * @param pSBodyString The sBodyString to set.
	 */
	public void setBodyString(String pSBodyString) {
		this.sBodyString = pSBodyString;
	}
}
