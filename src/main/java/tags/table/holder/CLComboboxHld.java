/*
 * Event-capable column holder for a combo box cell. It carries lookup settings (master and account
 * type, reference table, condition, info columns, parent id), layout sizes, selected and default
 * values, static key and value lists, cascading field ids and a render mode flag. Every accessor
 * stores or returns its field as is, with no validation or copying, so arrays and the selected
 * object are shared with the caller. The render mode starts as RENDER_MODE_REAL and changes only
 * through setIsDesignMode(true) or setFlags.
 */
package tags.table.holder;

public class CLComboboxHld extends CLEventHld{
    private short shMasterType;
    private byte bySelectionBy;
    private byte bySelectionType;
    private short shAccountType;
    /**
     * Width defaults to 26; height starts at 0.
     */
    private short shWidth = 26;
    private short shHeight;
    /**
     * The form name and servlet path start as empty strings, as does the scroller id, while the
     * other string settings start as null.
     */
    private String sFormName = "";
    private String sServletPath = "";
    private String sDefaultValue;
    private String sHiddenFieldName;
    private String sStyle;
    private String sScrollerId = "";
    private boolean isIncludeScript;
    private boolean isOtherInfo;
    /**
     * Multi-select is off by default; include-script and other-info are also false until set.
     */
    private boolean isAllowMultiSelect = false;
    private String  sItemKeys = null;
    private String  sItemValues = null;
    private int iParentId = 0;
    private String sRefTable;
    private String sCondition;
    private String sInfoColumns;
    /**
     * Held as an Object so the selected value can be of any type; the getter returns the same
     * reference.
     */
    private Object objSelectValue;
    private short shTargetModule;
    
    /**
     * Defaults to true, unlike the other flags here.
     */
    private boolean isLoadValues = true;  
    
    //cascading
    protected int[] iArrCascadingFields = null;    
    /**
     * This column's own id sits alongside the ids in iArrCascadingFields; both are protected, so
     * subclasses can set them without the setters.
     */
    protected int iFieldId = 0;
    
    /**
     * Mode codes held in byFlags: RENDER_MODE_CUTOMIZE is 1 and RENDER_MODE_REAL, the default, is
     * 2.
     */
    public static final byte RENDER_MODE_CUTOMIZE = 1;
	public static final byte RENDER_MODE_REAL = 2;
	
	protected byte byFlags = RENDER_MODE_REAL;
    
    /**
     * One-way: true switches byFlags to RENDER_MODE_CUTOMIZE, but false keeps the current value,
     * so this cannot restore RENDER_MODE_REAL; setFlags does that.
     */
    public void setIsDesignMode(boolean isDesignMode){
    	if (isDesignMode)
    		byFlags = RENDER_MODE_CUTOMIZE;
    }
    
    /**
     * Overwrites byFlags with any byte, including values other than the two mode constants; a
     * later setIsDesignMode(true) still replaces it.
     */
    public void setFlags(byte byFlags){
    	this.byFlags = byFlags;
    }
    public byte getFlags(){
    	return this.byFlags;
    }
    
    public String getCondition()
    {
        return sCondition;
    }
    public void setCondition(String sCondition)
    {
        this.sCondition = sCondition;
    }
    public int getParentId()
    {
        return iParentId;
    }
    public void setParentId(int iParentId)
    {
        this.iParentId = iParentId;
    }
    public String getRefTable()
    {
        return sRefTable;
    }
    public void setRefTable(String sRefTable)
    {
        this.sRefTable = sRefTable;
    }

    public Object getSelectValue()
    {
        return objSelectValue;
    }
    public void setSelectValue(Object objSelectValue)
    {
        this.objSelectValue = objSelectValue;
    }
    /**
     * Paired with isIncludeScript(); the setter has an Is prefix and the getter does not.
     */
    public void setIsIncludeScript(boolean isIncludeScript){
        this.isIncludeScript = isIncludeScript;
    }
    public boolean isIncludeScript(){
        return this.isIncludeScript;
    }
    
    public void setScrollerId(String sScrollerId){
        this.sScrollerId = sScrollerId;
    }
    public String getScrollerId(){
        return this.sScrollerId;
    }
    
    public short getMasterType() {
        return shMasterType;
    }
    public void setMasterType(short shMasterType) {
        this.shMasterType = shMasterType;
    }
    public byte getSelectionBy() {
        return bySelectionBy;
    }
    public void setSelectionBy(byte bySelectionBy) {
        this.bySelectionBy = bySelectionBy;
    }
    public byte getSelectionType() {
        return bySelectionType;
    }
    public void setSelectionType(byte bySelectionType) {
        this.bySelectionType = bySelectionType;
    }
    public short getAccountType() {
        return shAccountType;
    }
    public void setAccountType(short shAccountType) {
        this.shAccountType = shAccountType;
    }
    public short getWidth() {
        return shWidth;
    }
    public void setWidth(short shWidth) {
        this.shWidth = shWidth;
    }
    public short getHeight() {
        return shHeight;
    }
    public void setHeight(short shHeight) {
        this.shHeight = shHeight;
    }
    public String getFormName() {
        return sFormName;
    }
    public void setFormName(String sFormName) {
        this.sFormName = sFormName;
    }
    public String getServletPath() {
        return sServletPath;
    }
    public void setServletPath(String sServletPath) {
        this.sServletPath = sServletPath;
    }
    public String getDefaultValue() {
        return sDefaultValue;
    }
    public void setDefaultValue(String sDefaultValue) {
        this.sDefaultValue = sDefaultValue;
    }
    public String getHiddenFieldName() {
        return sHiddenFieldName;
    }
    public void setHiddenFieldName(String sHiddenFieldName) {
        this.sHiddenFieldName = sHiddenFieldName;
    }
    public boolean isOtherInfo() {
        return isOtherInfo;
    }
    public void setIsOtherInfo(boolean isOtherInfo) {
        this.isOtherInfo = isOtherInfo;
    }
    public String getItemKeys() {
        return sItemKeys;
    }
    public void setItemKeys(String sItemKeys) {
        this.sItemKeys = sItemKeys;
    }
    public String getItemValues() {
        return sItemValues;
    }
    public void setItemValues(String sItemValues) {
        this.sItemValues = sItemValues;
    }
    /**
     * @param sInfoColumns The sInfoColumns to set.
     */
    public void setInfoColumns(String sInfoColumns) {
        this.sInfoColumns = sInfoColumns;
    }
    /**
     * @return Returns the sInfoColumns.
     */
    public String getInfoColumns() {
        return sInfoColumns;
    }
	/**
	 * @return Returns the shTargetModule.
	 */
	public short getTargetModule() {
		return this.shTargetModule;
	}
	/**
	 * @param shTargetModule The shTargetModule to set.
	 */
	public void setTargetModule(short shTargetModule) {
		this.shTargetModule = shTargetModule;
	}
	/**
	 * @param isLoadValues The isLoadValues to set.
	 */
	public void setIsLoadValues(boolean isLoadValues) {
		this.isLoadValues = isLoadValues;
	}
	/**
	 * @return Returns the isLoadValues.
	 */
	public boolean isLoadValues() {
		return this.isLoadValues;
	}
	/**
	 * Returns the stored array itself, which is null when no cascading fields were set.
	 */
	public int[] getCascadingFields(){
		return this.iArrCascadingFields;
	}
	public int getFieldId(){
		return this.iFieldId;
	}
	public void setFieldId(int iFieldId){
		this.iFieldId = iFieldId;
	}	
    /**
     * Keeps the caller's array reference, so later changes to that array show through
     * getCascadingFields.
     */
    public void setCascadingFields(int[] iArrCascadingFields){
		this.iArrCascadingFields = iArrCascadingFields;
	}
    
	public boolean isAllowMultiSelect() {
		return this.isAllowMultiSelect;
	}
	public void setAllowMultiSelect(boolean isAllowMultiSelect) {
		this.isAllowMultiSelect = isAllowMultiSelect;
	}    
}
