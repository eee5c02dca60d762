/*
 * Holds the settings of one action entry in private fields, each read and written through a getter
 * and setter pair. The constructor fills the id, label and action; every other field keeps its
 * Java default (zero, false or null) until its setter is called.
 */
package tags.actionbar;

/** One entry of a ListAction, as a caller writes it. */
public class SourceAction implements IActionSourceDTO {
	private byte bySourceType, byShowAs;
	private boolean isActionAsURL;
	private String sAction, sDlgTitle, sLabel, sImgClassName;
	private int iActionId, iModuleId;

	/**
	 * Only these three values are set here. A caller that needs a dialog title, image class,
	 * module id, source type or display byte must call the matching setter afterwards.
	 */
	public SourceAction(int iActionId, String sLabel, String sAction) {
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
	public int getModuleId() { return iModuleId; }
	public void setModuleId(int moduleId) { iModuleId = moduleId; }
	public String getDlgTitle() { return sDlgTitle; }
	public void setDlgTitle(String dlgTitle) { sDlgTitle = dlgTitle; }
	public String getLabel() { return sLabel; }
	public void setLabel(String label) { sLabel = label; }
	public String getImgClassName() { return sImgClassName; }
	public void setImgClassName(String imgClassName) { sImgClassName = imgClassName; }
}
