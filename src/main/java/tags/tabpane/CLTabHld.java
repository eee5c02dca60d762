package tags.tabpane;

import java.io.Serializable;

/**
 * Serializable holder for one tab as collected by CLAddTab. It keeps the title, rendered body,
 * specific attribute text, click and select handlers, and the disabled, hidden and checkbox flags.
 * All fields are Strings or booleans.
 */
public class CLTabHld implements Serializable{
	private String  sTitle ;
	private String  sContent ;
	private String  sSpecific ;
	private String  sOnClick ;
	private String  sOnSelect = null ;
	private boolean isDisabled;
	private boolean isHide;
	private boolean isCreateCheckBox = false ;
	private boolean isChecked = false ;
	
	/**
	 * @return Returns the sTitle.
	 */
	public String getTitle() {
		// Values are returned exactly as stored. Null strings stay null and no default title is
		// substituted here.
		return sTitle;
	}
	/**
	 * @param pSTabTitle The sTitle to set.
	 */
	public void setTitle(String pSTabTitle) {
		this.sTitle = pSTabTitle;
	}
	/**
	 * @return Returns the sContent.
	 */
	public String getContent() {
		return sContent;
	}
	/**
	 * @param pSTabContent The sContent to set.
	 */
	public void setContent(String pSTabContent) {
		this.sContent = pSTabContent;
	}
	/**
	 * @return Returns the isDisabled.
	 */
	public boolean isDisabled() {
		return isDisabled;
	}
	/**
	 * @param pIsDisabled The isDisabled to set.
	 */
	public void setDisabled(boolean pIsDisabled) {
		this.isDisabled = pIsDisabled;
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
	public boolean isHide() {
		return isHide;
	}
	public void setHide(boolean pHide) {
		isHide = pHide;
	}
	public String getOnClick() {
		return sOnClick;
	}
	public void setOnClick(String pOnClick) {
		sOnClick = pOnClick;
	}
		/**
		 * @return Returns the sOnSelect.
		 */
		public String getOnSelect() {
			return sOnSelect;
		}
		/**
		 * @param pSOnSelect The sOnSelect to set.
		 */
		public void setOnSelect(String pSOnSelect) {
			this.sOnSelect = pSOnSelect;
		}
		/**
		 * @return Returns the isCreateCheckBox.
		 */
		public boolean isCreateCheckBox() {
			return isCreateCheckBox;
		}
		/**
		 * @param pIsCreateCheckBox The isCreateCheckBox to set.
		 */
		public void setIsCreateCheckBox(boolean pIsCreateCheckBox) {
			this.isCreateCheckBox = pIsCreateCheckBox;
		}
		/**
		 * @return Returns the isChecked.
		 */
		public boolean isChecked() {
			return isChecked;
		}
		/**
		 * @param pIsChecked The isChecked to set.
		 */
		public void setIsChecked(boolean pIsChecked) {
			this.isChecked = pIsChecked;
		}
}
