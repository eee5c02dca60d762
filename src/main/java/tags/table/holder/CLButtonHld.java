package tags.table.holder;

/**
 * Button column settings. The button type is kept as a string and read back through getButtonType.
 */
public class CLButtonHld extends CLEventHld{
	protected String sValue;
	protected String sButtonType;
	protected String sWidth;
	/**
	 * Defaults to a space until a shortcut key is set.
	 */
	private char chShortcutKey = ' ';
	
	/**
	 * The flag and the hidden field's id, name and value are separate fields. Each stays at its
	 * default until set, whatever the flag holds.
	 */
	private boolean isCreateHiddenFld = false;
	private String sHiddenFldId = null;
	private String sHiddenFldName = null;
	private String sHiddenFldValue = null;
	
	
	public void setShortcutKey(char chShortcutKey){
		this.chShortcutKey = chShortcutKey;
	}
	public void setWidth(String sWidth){
		this.sWidth =  sWidth;
	}
	public void setValue(String sValue){
		this.sValue = sValue;
	}
	/**
	 * Stores the string read by getButtonType, not a byte type code.
	 */
	public void setType(String sButtonType){
		this.sButtonType= sButtonType;
	}
	public String getValue(){
		return this.sValue;
	}
	public String getButtonType(){
		return this.sButtonType;
	}
	public String getWidth(){
		return this.sWidth;
	}
	public char getShortcutKey(){
		return chShortcutKey;
	}
	/**
	 * @return Returns the isCreateHiddenFld.
	 */
	public boolean isCreateHiddenFld() {
		return this.isCreateHiddenFld;
	}
	/**
	 * @param isCreateHiddenFld The isCreateHiddenFld to set.
	 */
	public void setCreateHiddenFld(boolean isCreateHiddenFld) {
		this.isCreateHiddenFld = isCreateHiddenFld;
	}
	/**
	 * @return Returns the sHiddenFldId.
	 */
	public String getHiddenFldId() {
		return this.sHiddenFldId;
	}
	/**
	 * @param sHiddenFldId The sHiddenFldId to set.
	 */
	public void setHiddenFldId(String sHiddenFldId) {
		this.sHiddenFldId = sHiddenFldId;
	}
	/**
	 * @return Returns the sHiddenFldName.
	 */
	public String getHiddenFldName() {
		return this.sHiddenFldName;
	}
	/**
	 * @param sHiddenFldName The sHiddenFldName to set.
	 */
	public void setHiddenFldName(String sHiddenFldName) {
		this.sHiddenFldName = sHiddenFldName;
	}
	/**
	 * @return Returns the sHiddenFldValue.
	 */
	public String getHiddenFldValue() {
		return this.sHiddenFldValue;
	}
	/**
	 * @param sHiddenFldValue The sHiddenFldValue to set.
	 */
	public void setHiddenFldValue(String sHiddenFldValue) {
		this.sHiddenFldValue = sHiddenFldValue;
	}
	
}
