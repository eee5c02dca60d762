/*
 * Test implementation of IActionDTO: a plain holder whose constructor fills type, alignment, id,
 * label and action, with every other property left at its default until its setter runs.
 */
package tags.actionbar;

/** An action of a page's action bar, as a caller writes it. */
public class Action implements IActionDTO {
	/**
	 * Source type and show-as are not constructor arguments, so they stay 0 unless set.
	 */
	private byte bySourceType, byShowAs, byType, byAlign;
	private boolean isActionAsURL;
	/**
	 * sDlgTitle stays null unless setDlgTitle is called.
	 */
	private String sAction, sLabel, sDlgTitle;
	private int iActionId, iModuleId;
	/**
	 * Starts as a space, not the char default of zero, so an action given no access key reports a
	 * space.
	 */
	private char chAccessKey = ' ';

	public Action(byte byType, byte byAlign, int iActionId, String sLabel, String sAction) {
		this.byType = byType;
		this.byAlign = byAlign;
		this.iActionId = iActionId;
		this.sLabel = sLabel;
		this.sAction = sAction;
	}

	public byte getSourceType() { return bySourceType; }
	public void setSourceType(byte sourceType) { bySourceType = sourceType; }
	public boolean getActionAsURL() { return isActionAsURL; }
	public void setActionAsURL(boolean actionAsURL) { isActionAsURL = actionAsURL; }
	public String getAction() { return sAction; }
	public void setAction(String action) { sAction = action; }
	public int getActionId() { return iActionId; }
	public void setActionId(int actionId) { iActionId = actionId; }
	public byte getShowAs() { return byShowAs; }
	public void setShowAs(byte showAs) { byShowAs = showAs; }
	public String getLabel() { return sLabel; }
	public void setLabel(String label) { sLabel = label; }
	public char getAccessKey() { return chAccessKey; }
	public void setAccessKey(char accessKey) { chAccessKey = accessKey; }
	public byte getType() { return byType; }
	public void setType(byte type) { byType = type; }
	public int getModuleId() { return iModuleId; }
	public void setModuleId(int moduleId) { iModuleId = moduleId; }
	public String getDlgTitle() { return sDlgTitle; }
	public void setDlgTitle(String dlgTitle) { sDlgTitle = dlgTitle; }
	public byte getAlign() { return byAlign; }
	public void setAlign(byte align) { byAlign = align; }
}
