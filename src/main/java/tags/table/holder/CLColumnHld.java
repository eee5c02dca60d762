/*
 * Serializable base holder describing one table column: its name, id, styling, cell width, title,
 * type and display codes, plus hidden and sub-column flags. Editor tags fill a subclass and
 * register it on their column, and the type code they set tells the kinds apart.
 */
package tags.table.holder;

import java.io.Serializable;

public class CLColumnHld implements Serializable {
    /**
     * These fields are package-private, so classes in this package can read or write them directly
     * without going through the setters.
     */
    String sColName = null;
    String sId = null;
    String sIndexedName = null;
    String sSpecific = null;
    String sStyleClass = null;
    String sCellWidth = null;
    String sStyle = null;
    /**
     * Zero until a setter assigns a type; the editor tags set a CLTagConstants.COLUMN_TYPE value.
     */
    byte byType = 0;
    byte byDisplayType = 0;
    
    private boolean isHiddenColumn;//used for the column(s) which aren't rendered
    /**
     * Both flags start false, since isHiddenColumn is left at the boolean default.
     */
    private boolean isSubColumn = false;
    
    private String sTitle = null;
    //cell attributes
    private String sCellSpecific = null; 

	public String getStyle() {
		return this.sStyle;
	}
	public void setStyle(String sStyle) {
		this.sStyle = sStyle;
	}
    public boolean isHiddenColumn() {
        return isHiddenColumn;
    }    
    public void setHiddenColumn(boolean isHiddenColumn) {
        this.isHiddenColumn = isHiddenColumn;
    }
    public String getCellWidth(){
    	return this.sCellWidth;
    }
    public void setCellWidth(String sCellWidth){
    	this.sCellWidth = sCellWidth;
    }
	public String getTitle() {
		return sTitle;
	}
	public void setTitle(String sTitle) {
		this.sTitle = sTitle;
	}
	public void setSubColumn(boolean isSubColumn) {
		this.isSubColumn = isSubColumn;
	}
	public boolean isSubColumn() {
		return this.isSubColumn;
	}
	public void setDisplayType(byte byDisplayType) {
		this.byDisplayType = byDisplayType;
	}
	public byte getDisplayType() {
		return this.byDisplayType;
	}
	public String getSpecific() {
		return sSpecific;
	}
	public void setSpecific(String sSpecific) {
		this.sSpecific = sSpecific;
	}
	public String getStyleClass() {
		return sStyleClass;
	}
	public void setStyleClass(String sStyleClass) {
		this.sStyleClass = sStyleClass;
	}
	public String getColName() {
		return sColName;
	}
	public void setColName(String sColName) {
		this.sColName = sColName;
	}
	public String getId() {
		return sId;
	}
	public void setId(String sId) {
		this.sId = sId;
	}
	public byte getType() {
		return byType;
	}
	public void setType(byte byType) {
		this.byType = byType;
	}

	


	
	/**
	 * @return the sCellSpecific
	 */
	public String getCellSpecific() {
		return this.sCellSpecific;
	}
	/**
	 * @param sCellSpecific the sCellSpecific to set
	 */
	public void setCellSpecific(String sCellSpecific) {
		this.sCellSpecific = sCellSpecific;
	}
}
