/*
 * Renders an autocomplete combo box as a JSP body tag. Attribute setters and nested item tags fill
 * the fields, and doStartTag writes the shared script and stylesheet links once per page. doEndTag
 * then prints the markup built by getComboBox and resets the handler. getComboBox emits the text
 * input with optional multi-select and drop-down wrappers, then calls addComboInitScript, which
 * registers an InstallAC or InstallTableAc call through addOnLoadScript. Items come from addItem
 * or addAllItems, or from the page's IComboValues helper when none were given; they must arrive
 * before doEndTag, because getComboBox consumes and clears them.
 */
package tags.combobox;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLTagConstants;
import tags.CLStyleManagerView;
import tags.base.CLBaseBodyTagSupport;
import tags.util.CLTagUtils;

public class CLComboHandler extends CLBaseBodyTagSupport{
	
	protected short shMasterType;
	protected short shTargetModule;
	protected short shAccountType;
	/**
	 * Written as the size attribute of the text input; it is 26 unless setWidth is called.
	 */
	protected short shWidth=26;
	protected short shHeight;
	protected byte bySelectionBy;
	protected byte bySelectionType;
	protected String sFormName="";
	protected String sServletPath="";
	protected String sOnFocus;
	protected String sOnBlur;
	protected String sDefaultValue;
	protected String sHiddenFieldName=null;
	protected String sScrollerId=null;
	/**
	 * Hold script array text: addItem builds text such as "['k1','k2'," and addComboInitScript
	 * replaces the final character with a closing bracket.
	 */
	protected StringBuffer sItemKeys=null;
	protected StringBuffer sItemValues=null;
    
	protected boolean isAppendParentId=false;
	protected boolean isOtherInfo;
    protected byte byDisplayType=0;	//0-Enabled 1-ReadOnly 2-Hidden 3-Disabled
    private boolean isTableColumn=false;
    protected boolean isAllowMultiSelect=false;
    
    private int iTableColIndex=0;
	private String sTableId;
	/**
	 * Passed to the client script as the selected key and to getValues; it stays -1 until
	 * setSelectKey is called.
	 */
	private int iSelectKey=-1;
	protected int iParentId=0;
	/**
	 * A String here is entity-escaped and quote-escaped before use; an Object[] must hold an int[]
	 * and then a String[] (see getJavaScriptString).
	 */
	protected Object objSelectValue;
	protected String sRefTable;
	protected String sCondition;
	protected String sInfoColumns=null;
        protected String sEmptyValue=null;
	/**
	 * Rendered as a numeric script array such as [4,9], or as null when missing or empty.
	 */
	protected int[] iArrCascadingFields=null;
	/**
	 * Row count asked of getValues; zero or less skips loading values.
	 */
	protected short shInitialSize=10;
	protected boolean isAddItemsAtRuntime=true;
	protected boolean isErpRelated=false;
	protected boolean isShowDropDown=false;
	protected boolean isLoadValues = true;
	
	protected int[] iRModTypes=null;
	protected int[] iRModIds=null;
	protected int iFieldId=0;
	public static byte General_StaticValues=56;
	public static byte General_Narration=57;
	public static byte General_Master=58;
	public static byte General_ScriptValues=59;
	public static final byte RENDER_MODE_CUTOMIZE=1;
	public static final byte RENDER_MODE_REAL=2;
	/**
	 * Sent to getValues and to the client script; release sets it back to RENDER_MODE_REAL.
	 */
	protected byte byFlags = RENDER_MODE_REAL;
	
	/**
	 * Open script array of raw attribute texts; it is closed with "]" only when the init script is
	 * built.
	 */
	private StringBuffer sItemAttributes=null;
	
	/**
	 * Only a true value changes the mode; false leaves byFlags as it is, so setFlags or release
	 * decide the mode then.
	 */
	public void setIsDesignMode(boolean isDesignMode) {
		if(isDesignMode) byFlags = RENDER_MODE_CUTOMIZE;
	}
	
	/**
	 * Keys are appended without quoting or escaping, so each must already be valid script text;
	 * the first call opens the array, so keys a then b give "[a,b".
	 */
	public void addAttribute(String key){
		if(sItemAttributes == null){
			sItemAttributes=new StringBuffer();
			sItemAttributes.append("[");
			sItemAttributes.append(key);
		}else{
			sItemAttributes.append(","+key);
		}
	}
	
	public void setInfoColumns(String infoColumns){
	    this.sInfoColumns=infoColumns;
	}
        public void setEmptyValue(String emptyValue){
	    this.sEmptyValue=emptyValue;
	}
	public void setCondition(String cond){
	    this.sCondition=cond;
	}
	public void setParentId(int iSelId){
		this.iParentId=iSelId;
	}
	
	public void setSelectValue(Object objValue){
		this.objSelectValue=objValue;
	}
		
	public void setRefTable(String sRefTable){
		this.sRefTable=sRefTable;
	}
	
	public void setTableId(String sTableId){
		this.sTableId=sTableId;
	}
	
	public void setTableColIndex(int iColIndex){
		this.iTableColIndex=iColIndex;
	}
	
	public void setTableColumn(boolean isTableCol){
		this.isTableColumn=isTableCol;
	}
	
	public boolean isAllowMultiSelect() {
		return isAllowMultiSelect;
	}

	public void setAllowMultiSelect(boolean isAllowMultiSelect) {
		this.isAllowMultiSelect = isAllowMultiSelect;
	}
	
	public void setIsShowDropDown(boolean isShowDropDown){
		this.isShowDropDown=isShowDropDown;
	}
	
	public void setIsLoadValues(boolean isLoadValues){
		this.isLoadValues=isLoadValues;
	}
    
	public void setRModTypes(int[] iRModTypes) {
		this.iRModTypes = iRModTypes;
	}

	public void setRModIds(int[] iRModIds) {
		this.iRModIds = iRModIds;
	}

	public void setDisplayType(byte byDisplayType){
    	this.byDisplayType=byDisplayType;
    }
    
    
    public boolean isOtherInfo() {
		return isOtherInfo;
	}

	public void setIsOtherInfo(boolean isOtherInfo) {
		this.isOtherInfo = isOtherInfo;
	}

	public String getHiddenFieldName() {
		return sHiddenFieldName;
	}

	public void setHiddenFieldName(String sHiddenFieldName) {
		this.sHiddenFieldName = sHiddenFieldName;
	}

	public void setAppendParentId(boolean isAppendParentId){
		this.isAppendParentId=isAppendParentId;
	}
	
	public boolean getAppendParentId(){
		return this.isAppendParentId;
	}
	
	public void setFormName(String sFormName){
		this.sFormName=sFormName;
	}
	
	public String getFormName(){
		return this.sFormName;
	}
	
	public void setMasterType(short shType){
		this.shMasterType=shType;
	}
	
	public short getMasterType(){
		return this.shMasterType;
	}
	
	public void setTargetModule(short shType){
		this.shTargetModule=shType;
	}
	
	public short getTargetModule(){
		return this.shTargetModule;
	}
	
	public void setSelectionType(byte bySelType){
		this.bySelectionType=bySelType;
	}
	
	public byte getSelectionType(){
		return this.bySelectionType;
	}
	
	public void setSelectionBy(byte bySelBy){
		this.bySelectionBy=bySelBy;
	}
	
	public byte getSelectionBy(){
		return this.bySelectionBy;
	}
	
	public short getAccountType(){
		return this.shAccountType;
	}
	
	public void setAccountType(short shAType){
		this.shAccountType=shAType;
	}
	
	public void setSelectKey(int iSelKey){
		this.iSelectKey=iSelKey;
	}
	
	public int getSelectKey(){
		return this.iSelectKey;
	}
	
	public short getWidth(){
		return this.shWidth;
	}
	
	public void setWidth(short shWidth){
		this.shWidth=shWidth;
	}
	
	public short getHeight(){
		return this.shHeight;
	}
	
	public void setHeight(short shHeight){
		this.shHeight=shHeight;
	}
	
	public void setServletPath(String sServletPath){
		this.sServletPath=sServletPath;
	}
	
	public String getServletPath(){
		return this.sServletPath;
	}
	
	public String getStyleClass(){
		return this.sStyleClass;
	}
	
	public String getStyle(){
		return this.sStyle;
	}
	
	public void setDefaultValue(String sVal){
		this.sDefaultValue=sVal;
	}
	
	public String getDefaultValue(){
		return this.sDefaultValue;
	}
	
	public void setOnFocus(String sOnFocus){
		this.sOnFocus=sOnFocus;
	}
	
	public String getOnFocus(){
		return this.sOnFocus;
	}
	
	public void setOnBlur(String sOnBlur){
		this.sOnBlur=sOnBlur;
	}
	
	public String getOnBlur(){
		return this.sOnBlur;
	}
	
	public void setScrollerId(String sSId){
		this.sScrollerId=sSId;
	}
	
	public String getScrollerId(){
		return this.sScrollerId;
	}
	
	public void setInitialSize(short size){
		this.shInitialSize=size;
	}
	
	public void setIsAddItemsAtRuntime(boolean isAdd){
		this.isAddItemsAtRuntime=isAdd;
	}
	
	public void setCascadingFields(int[] iField){
		this.iArrCascadingFields=iField;
		
	}
	
	public void setIsErpRelated(boolean isErpRelated){
		this.isErpRelated=isErpRelated;
	}
	
	public void setFieldId(int iFieldId){
		this.iFieldId=iFieldId;
	}
	
	public void setFlags(byte byFlags){
		this.byFlags=byFlags;
	}
	
	/**
	 * Replaces any items added so far with ready-made script text; nothing changes unless both
	 * arguments are non-null. addComboInitScript drops the last character of each and appends "]",
	 * so each should end with a separator, as in "['a','b',".
	 */
	public void addAllItems(String key,String value){
		if (key != null && value != null) {
			sItemKeys = new StringBuffer(key);
			sItemValues = new StringBuffer(value);
		}		
	}
	
	/**
	 * Quotes and escapes each pair and leaves a trailing comma, which addComboInitScript trims;
	 * the first call opens both arrays with "[".
	 */
	public void addItem(String key,String value){
		if (this.sItemKeys == null) {
			this.sItemKeys = new StringBuffer("[");
			this.sItemValues = new StringBuffer("[");
		}
		this.sItemKeys.append ("'"+escapeJsString(key)+"',");
		this.sItemValues.append ("'"+escapeJsString(value)+"',");
	}
	
	public void doInitBody ()
    {
	}
	
	/**
	 * The ComboScriptInc page attribute makes the script and stylesheet links appear once per page
	 * however many combos it has, and isIncludeScript can turn them off. Write failures are
	 * printed and ignored. EVAL_BODY_TAG lets nested item tags run and add their items before
	 * doEndTag.
	 */
	public int doStartTag() throws JspException{
		try{
	        if (pageContext.getAttribute ("ComboScriptInc") == null && isIncludeScript) {
	            
	            JspWriter out = pageContext.getOut();
	            
	            out.println("<script type='text/javascript' src='"+getScriptPath()+"combobox.js'></script>");
	            out.println("<script type='text/javascript' src='"+getScriptPath()+"connect.js'></script>");
	            out.println("<link rel='stylesheet' type='text/css' href='"+getStylesPath()+"combobox.css'>");
	             
	            pageContext.setAttribute ("ComboScriptInc", "true");
	        }
			}catch(Exception ex){
				ex.printStackTrace();
			}
		
		return EVAL_BODY_TAG;
	}
	
	public String getComboBox ()
    {
        if (id == null) id = sName; // id param not mandatory since sName is used instead.
        StringBuffer buf = new StringBuffer();
        // A table cell never gets the drop-down image, whatever setIsShowDropDown was given.
        if(isTableColumn)
        	isShowDropDown=false;
        
        String compDisplayStyle="";
        
        // The hidden style is only applied to the wrapper table written when the drop-down is
        // shown.
        if(byDisplayType==CLTagConstants.DISPLAY_TYPE.HIDDEN){
        	compDisplayStyle+="display:none;";
        }
        
        // Opens a one-row table whose first cell holds the input; it is closed after the drop-down
        // image cell below.
        if(isShowDropDown){
        	buf.append("<table width='100%' cellpadding='2' cellspacing='0'"+(compDisplayStyle.length()>0 ? " style='"+compDisplayStyle+"'":"")+"><tbody><tr><td style='border:0;'>");
        }
        
        if(isTableColumn && isAllowMultiSelect){
        	buf.append("<table width='100%' cellpadding='0' cellspacing='0'><colgroup width='1%,92%,7%'></colgroup><tbody><tr><td style='border:0;'>");
        }
        
        // Master, selection, account and module settings ride on the input as attributes for the
        // client script to read.
        buf.append("<INPUT " + " type='text' maxLength=2048 size=" + shWidth + " name='" + this.sName + "' id='" + id+"' mastertype="+shMasterType );
        buf.append(" selectionby="+bySelectionBy+" selectiontype="+bySelectionType+" accounttype="+shAccountType+" autocomplete='off' targetmodule="+shTargetModule);
        
        // In a multi-select table cell the input itself is hidden, and the chosen values show in
        // the div written after it.
        if(isTableColumn && isAllowMultiSelect){
    		this.sStyle+=";display:none";
    		buf.append(this.sStyle==null ? "": " style='"+this.sStyle+"'");
    	}else{
    		buf.append(this.sStyle == null ? "" : " style='" + this.sStyle + "'");
    	}
        
        buf.append(appendStyleClass( CLTagUtils.getTextAlign(pageContext, CLTagConstants.LAYOUT.ALIGN_LEFT, CLTagConstants.LAYOUT.ELEMENT_INLINE, true)
        																+ " "+CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.COMBOBOX)));
        buf.append(this.sSpecific == null ? "":this.sSpecific);
        buf.append(appendTabIndex());
        buf.append(" appendParentId="+isAppendParentId);
        buf.append(" isOtherInfo='"+isOtherInfo+"' ");
		buf.append(" isTableColumn='"+isTableColumn+"' ");
		buf.append(" isAllowMultiSelect='"+isAllowMultiSelect+"' ");
		buf.append(" isDropdownExists='"+isShowDropDown+"' ");
		
		// Table cells turn the focused input white and restore the default colour on blur.
		if(isTableColumn)
        	buf.append(" onfocus='this.style.backgroundColor=\"white\";' onblur='this.style.backgroundColor=\"\";'");
		
		// Hidden needs nothing here; read-only and disabled map to the matching input attributes.
		if(byDisplayType==CLTagConstants.DISPLAY_TYPE.READ_ONLY){
			buf.append(" readonly");
		}else if(byDisplayType==CLTagConstants.DISPLAY_TYPE.DISABLED){
			buf.append(" disabled");
		}
        buf.append("/>");
        
        //Multi-select div handling
        if(isTableColumn && isAllowMultiSelect){
        	// Closes the input cell and adds a container named div_ plus the id for chosen values.
        	// It also adds a "..." span that calls clMultiCombo to show them, then closes the
        	// table opened above.
        	buf.append("</td>");
        	buf.append("<td style='border:0;width:100%'>");
        	buf.append("<div id='div_"+id+"' class='mcContainer' style='width:99%;height:100%;'></div>");
        	buf.append("</td>");
        	buf.append("<td style='border:0;'>" +
        			"<span id='spExpand_"+id+"' style='background-color:lightgray;height:23px;width:20px;float:left;text-align:center;cursor:default' " +
        			" onclick='clMultiCombo.onClickShowMultiValues(\""+id+"\")'>...</span>" +
        			"</td>");
        	buf.append("</tr></tbody></table>");
        	
        }
        
        //combo popup img handling
        if(isShowDropDown){
        	// The drop-down image cell toggles the popup through clComboBox.togglePopup with this
        	// combo's id, then closes the wrapper table.
        	buf.append("</td>");
        	buf.append("<td style='border:0;'>");
        	buf.append("<img class='comboDropDown' ");
        	buf.append(" src='"+this.getImagePath()+"spin_down.gif'" +
        			" onclick='clComboBox.togglePopup(this,\""+id+"\")'/>");
        	buf.append("</td></tr></tbody></table>");
        }
             
        buf.append(this.appendMsgField());
        // Must run before the item buffers are cleared below, since it reads them to build the
        // script.
        addComboInitScript();
        // Clearing here lets a later use of this handler start new arrays in addItem instead of
        // appending to the old ones.
        if(sItemValues != null )sItemValues.delete(0,sItemValues.length());
        if(sItemKeys != null )sItemKeys.delete(0,sItemKeys.length());
        sItemValues = null;
        sItemKeys = null;
        
        return buf.toString();
    }

	/**
	 * Builds the client install call for this combo and registers it with addOnLoadScript under
	 * the element id. Along the way it closes the item arrays and escapes sDefaultValue and
	 * objSelectValue in place.
	 */
	public void addComboInitScript()
	{
		StringBuffer sbInstallScript = new StringBuffer();
		
		boolean isFullInstall=false;
		if(sItemKeys!=null){
			// Drops the trailing comma left by addItem, so "['x','y'," becomes "['x','y']"; the
			// buffer must not be empty here.
			sItemKeys.delete (sItemKeys.length()-1,sItemKeys.length());
			sItemKeys.append("]");
		}
		
		if(sItemValues!=null){
			sItemValues.delete (sItemValues.length()-1,sItemValues.length());
			sItemValues.append("]");
		}
		
		
		// A default without a separator is treated as the value part only: "5" becomes "|5".
		if (sDefaultValue != null && sDefaultValue.indexOf("|") == -1) {
			sDefaultValue = "|" + sDefaultValue;
		}
		
		if (sDefaultValue != null) {
			sDefaultValue = escapeJsString(sDefaultValue);
		}
		
		 /** Escape "<" and ">" in the selected value, then its quotes for the script string*/
       if (objSelectValue != null && objSelectValue instanceof String) {
			objSelectValue = ((String)objSelectValue).replaceAll("[<]", "&lt;");
			objSelectValue = ((String)objSelectValue).replaceAll("[>]", "&gt;");	
			objSelectValue = escapeJsString((String)objSelectValue);
       }
		
		// Only the first combo in a given table column gets the full install. Its id is kept in
		// page scope under the table id plus "ComboColId" plus the column index. Later rows in
		// that column call InstallTableAc with that first id, so they share its setup.
		if(isTableColumn){
			if (pageContext.getAttribute (sTableId + "ComboColId"+iTableColIndex) == null) {
				isFullInstall=true;
				pageContext.setAttribute ( sTableId + "ComboColId"+iTableColIndex, id);
			}else{
				sbInstallScript.append("InstallTableAc("+getJavaScriptString(id)+",'"
	            								+pageContext.getAttribute(sTableId+ "ComboColId"+iTableColIndex) +"',"
	            								+ getJavaScriptString(sHiddenFieldName)+","+getJavaScriptString(sDefaultValue,true)
	            								+","+iSelectKey+","+iParentId+"," + getJavaScriptString(objSelectValue,true)+","+getJavaScriptString(sRefTable)
	            								+","+(sCondition!=null ? "\""+sCondition+"\"" : null)+","+getJavaScriptString(sEmptyValue)+","+iFieldId+")");	            	
			}
		}else{
			isFullInstall=true;
		}	
		
		if(isFullInstall){
			
			String sInitalValues=null;
			
			// Item attributes are closed here, giving for example "[a,b]"; without any, the script
			// receives null.
			if (sItemAttributes != null)
				sInitalValues = sItemAttributes+"]";
				
			// Arguments are positional and must match the parameter order of the client InstallAC
			// function; adding or moving one shifts every later one.
			sbInstallScript.append ("InstallAC(document.forms[\""+sFormName+"\"],document.getElementById('"+id+"'),'"+sHiddenFieldName+"','");
			sbInstallScript.append (sServletPath+"'," + getJavaScriptString(sOnFocus) + ",");
			sbInstallScript.append (getJavaScriptString(sOnBlur)+",null," );
			
			String itemKeys=null;
			String itemValues=null;
			String only4Values=null;
			String only5Values=null;
			String only6Values=null;
			String only7Values=null;
			String only8Values=null;
			String custColOne=null;
			String custColTwo=null;
			// With no items from nested tags or addAllItems, values come from the IComboValues
			// helper, and a missing helper is an error.
			if(sItemValues==null){
				IComboValues cbe = CLTagUtils.getComboValuesHlp(pageContext);
		        if(cbe == null)
					throw new RuntimeException ("Failed to find IComboValues implementation"); 
		        
				Object[] vals = null;
				// Loading is skipped when the initial size is zero or below or loading is off;
				// itemValues and itemKeys then stay null and are written as the text null.
				if(shInitialSize>0 && isLoadValues){
					try{
						vals = cbe.getValues(shMasterType, bySelectionBy, bySelectionType, shAccountType, "", iParentId, sRefTable, sCondition, sInfoColumns,iSelectKey,pageContext.getRequest(), shInitialSize,shTargetModule, iRModTypes, iRModIds, 0,iArrCascadingFields,null,false,isErpRelated,iFieldId,byFlags,null);
			
						// vals holds values, keys and five more lists at indexes 0 to 6;
						// String.valueOf turns a null element into the text null, which the script
						// reads as null.
						if(vals != null){
							itemValues=String.valueOf(vals[0]);
							itemKeys=String.valueOf(vals[1]);
							only4Values=String.valueOf(vals[2]);
							only5Values=String.valueOf(vals[3]);
							only6Values=String.valueOf(vals[4]);
							only7Values=String.valueOf(vals[5]);
							only8Values=String.valueOf(vals[6]);
						}
					}
					catch (Exception e) {
						// Failures are printed and rethrown unchecked; doEndTag catches them, so
						// neither the markup nor release runs for this tag.
						e.printStackTrace();
						throw new RuntimeException (e);
					}
				}
					// Custom column settings are read whether or not values were loaded; their
					// first two elements fill the last two arguments.
					Object[] custColConf=cbe.getCustColConfig(shMasterType);
					if(custColConf!=null){
						custColOne=String.valueOf(custColConf[0]);
						custColTwo=String.valueOf(custColConf[1]);			
					}
			
			}else{

				// Item arrays from tags or addAllItems were closed above and pass through as
				// script literals.
				if(sItemValues!=null)
					itemValues=sItemValues.toString();
				if(sItemKeys!=null)
				itemKeys=sItemKeys.toString();
			}
			
			sbInstallScript.append(itemValues+",");
			sbInstallScript.append(itemKeys+",");
			
			sbInstallScript.append(getJavaScriptString(sScrollerId)+",");
			
			// Default and selected values take double quotes because they were escaped for them;
			// condition and info columns are wrapped in double quotes as given, or written as
			// null.
			sbInstallScript.append(getJavaScriptString(sDefaultValue,true)+","+iSelectKey+","+iParentId+"," + getJavaScriptString(objSelectValue,true)+","+getJavaScriptString(sRefTable)
										+","+(sCondition!=null ? "\""+sCondition+"\"" : null)
										+","+(sInfoColumns!=null ? "\""+sInfoColumns+"\"" : null)
										+",");
			
			sbInstallScript.append(only4Values+",");
			sbInstallScript.append(only5Values+",");
			
			sbInstallScript.append((sInitalValues!=null? sInitalValues:"null"));
			sbInstallScript.append ("," + getJavaScriptString(sEmptyValue));
            
			// Builds a numeric array: {4,9} gives "[4,9," and then "[4,9]" once the last comma is
			// cut.
			if(iArrCascadingFields != null && iArrCascadingFields.length>0){
            	
				String sCascadingFields="[";
            	for (int i=0; i<iArrCascadingFields.length; i++) {
            		
            		sCascadingFields=sCascadingFields+iArrCascadingFields[i]+",";
				}
            	
            	String sCascadingArray=sCascadingFields.substring(0,sCascadingFields.length()-1);
            	
            	sCascadingArray=sCascadingArray + "]";
            	
            	sbInstallScript.append ("," +sCascadingArray);
            }
            else
            	sbInstallScript.append (",null");
            
            /**Add multi select flag*/
            sbInstallScript.append ("," + isAllowMultiSelect);
            
            /**Add multi select add items at run time flag*/
            sbInstallScript.append ("," + isAddItemsAtRuntime);
            
            /**Add ERP related flag*/
            sbInstallScript.append ("," +isErpRelated);
            // The remaining lists and settings follow in the fixed order the client function
            // expects, and the closing parenthesis ends the call.
            sbInstallScript.append ("," +only6Values);
            sbInstallScript.append ("," +only7Values);
            sbInstallScript.append ("," +iFieldId);
            sbInstallScript.append ("," +byFlags);
            sbInstallScript.append ("," +only8Values);
            sbInstallScript.append ("," +custColOne);
            sbInstallScript.append ("," +custColTwo);
            sbInstallScript.append (")");
            
		}
		
        addOnLoadScript(id , sbInstallScript.toString());
	}

	
	/**
	 * Escapes a value for a quoted script string: a backslash and either quote get a backslash, so
	 * it's becomes it\'s. A null stays the text null.
	 */
	static String escapeJsString(String sValue){
		return String.valueOf(sValue).replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
	}
	
	/**
	 * Single-quoted form for text placed in script arguments; null becomes the text null.
	 */
	private String getJavaScriptString(Object obj){
		return getJavaScriptString(obj,false);
	}

	/**
	 * An Object[] must hold an int[] of field ids at index 0 and a String[] of names at index 1.
	 * For example, ids {3,7} with names A and B give [[3,7],['A','B']], and a null or empty id
	 * array gives null. Any other object is wrapped in double or single quotes as asked, without
	 * escaping, so callers escape it first.
	 */
	private String getJavaScriptString(Object obj,boolean isForDblQuotes){
		if(obj!=null && obj instanceof Object[]){
			Object[] objArr=(Object[])obj;
			int[] fieldId=(int[])objArr[0];
			
			if(fieldId!=null && fieldId.length>0){
				StringBuffer result=new StringBuffer();
				result.append("[");
				//Append field ids
				result.append("[");
				for(int i=0;i<fieldId.length;i++)
					result.append(fieldId[i]+",");
				
				// Cuts the comma after the last id before the list is closed.
				if(result.indexOf(",")!=-1)
					result.deleteCharAt(result.lastIndexOf(","));
				
				result.append("]");
				result.append(",");
				//translate field Name
				String[] translatedFieldName=(String[])objArr[1];
				result.append("[");
				for(int i=0;i<translatedFieldName.length;i++)
					result.append(getJavaScriptString(translatedFieldName[i])+",");
				
				if(result.indexOf(",")!=-1)
					result.deleteCharAt(result.lastIndexOf(","));
				
				result.append("]");
				
				result.append("]");
				
				return result.toString();
			}else{
				return "null";
			}
		}else{
			if(obj==null)
				return "null";
			else if(isForDblQuotes)
				return "\""+obj+"\"";
			else
				return "'"+obj+"'";
		}
	}
	
	/**
	 * Writes the markup and resets the handler; any exception is printed and swallowed, and the
	 * page always continues with EVAL_PAGE.
	 */
	public int doEndTag()throws JspException 
    {
		try{
		pageContext.getOut ().println (getComboBox ());
		release ();
		}catch (Exception e) {
			e.printStackTrace();
		}	
		return EVAL_PAGE;
    }
	
	/**
	 * Resets the fields listed here to their start values after the base class reset.
	 */
	public void release ()
    {
		super.release();
        sItemAttributes=null;
        sItemKeys=null;
        sItemValues=null;
        id=null;
        sDefaultValue=null;
        sEmptyValue=null;
        isTableColumn=false;
        isErpRelated=false;
        isShowDropDown=false;
        isLoadValues=true;
        iArrCascadingFields=null;
        iRModTypes=null;
        iFieldId=0;
        byFlags=RENDER_MODE_REAL;
    }
}
