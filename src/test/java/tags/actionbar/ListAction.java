/*
 * Test implementation of IListActionDTO: the constructor takes type, alignment, label and the
 * member actions, and the remaining properties keep their defaults until set.
 */
package tags.actionbar;

/** A list of actions (a dropdown or button group) on a page's action bar, as a caller writes it. */
public class ListAction implements IListActionDTO {
	/**
	 * Held as given, not copied: changes to the caller's array show through, and setActions
	 * replaces it wholesale.
	 */
	private Object[] objActions;
	private byte byType, byAlign;
	/**
	 * Image source, image class and action stay null unless set.
	 */
	private String sLabel, sImageSrc, sImgClassName, sAction;
	/**
	 * Starts as a space rather than the char default of zero.
	 */
	private char chAccessKey = ' ';
	/**
	 * 0 unless setActionId is called; the constructor does not take it.
	 */
	private int iActionId;

	public ListAction(byte byType, byte byAlign, String sLabel, Object[] objActions) {
		this.byType = byType;
		this.byAlign = byAlign;
		this.sLabel = sLabel;
		this.objActions = objActions;
	}

	public void setActions(Object[] actionDTOs) { objActions = actionDTOs; }
	public Object[] getActions() { return objActions; }
	public byte getType() { return byType; }
	public void setType(byte type) { byType = type; }
	public byte getAlign() { return byAlign; }
	public void setAlign(byte align) { byAlign = align; }
	public String getLabel() { return sLabel; }
	public void setLabel(String label) { sLabel = label; }
	public char getAccessKey() { return chAccessKey; }
	public void setAccessKey(char accessKey) { chAccessKey = accessKey; }
	public String getImageSrc() { return sImageSrc; }
	public void setImageSrc(String imageSrc) { sImageSrc = imageSrc; }
	public String getImgClassName() { return sImgClassName; }
	public void setImgClassName(String imgClassName) { sImgClassName = imgClassName; }
	public String getAction() { return sAction; }
	public void setAction(String action) { sAction = action; }
	public int getActionId() { return iActionId; }
	public void setActionId(int actionId) { iActionId = actionId; }
}
