/*
 * Makes a checkbox the editor of the enclosing table column. At the end tag it copies id, name,
 * click handler, styling, default value and the value flag into a checkbox-type holder. Whether
 * the column has a select-all header box is read from the column tag and stored on the holder.
 * Errors while building it are rethrown as a JspException with only the message.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;
import tags.table.holder.CLCheckBoxHld;

public class CLCheckBoxEditor extends CLBaseTagSupport
{
    private byte	 byDisplayType=0;
    /**
     * Defaults to an empty string rather than null when the attribute is not given.
     */
    public String sDefaultValue="";
    private boolean  isSetChkBoxValue=false;
    public void setIsSetChkBoxValue(boolean isSetValue)
    {
        this.isSetChkBoxValue=isSetValue;
    }
    public void setDisplayType(byte displayType)
    {
        byDisplayType=displayType;
    }
    
    public void setDefaultValue(String defaultValue)
	{
		sDefaultValue=defaultValue;
	}

    public int doEndTag() throws JspException 
	{
		CLColumn colTag = (CLColumn)findAncestorWithClass(this, CLColumn.class);
		if (colTag == null)
		{
			throw new JspException("CheckboxTag must be inside ColumnTag");
		}
		try
		{
	        CLCheckBoxHld checkBoxHld = new CLCheckBoxHld();
	        checkBoxHld.setType(CLTagConstants.COLUMN_TYPE.CHECKBOX);
	        checkBoxHld.setId(id);
	        checkBoxHld.setColName(sName);
	        checkBoxHld.setOnClick(sOnClick);
	        checkBoxHld.setSpecific(sSpecific);
	        checkBoxHld.setStyle(sStyle);
	        checkBoxHld.setStyleClass(sStyleClass);
	        checkBoxHld.setSelectAllCol(colTag.isSelectAllCol());
			checkBoxHld.setDefaultValue(sDefaultValue);
	        checkBoxHld.setChkBoxValue(isSetChkBoxValue);
			colTag.setColumnHld(checkBoxHld);
	        return EVAL_PAGE;
		}catch(Exception ex)
		{
			throw new JspException(ex.getMessage());
		}
    }   
}
