/*
 * On close, copies the date field attributes inherited from CLDateField into a CLDateEditorHld
 * typed DATE and sets it on the enclosing CLColumn. Start-tag and body handling come unchanged
 * from CLDateField.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.table.holder.CLDateEditorHld;
import tags.text.CLDateField;

public class CLDateEditor extends CLDateField
{
	/**
	 * Registers a date editor holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			throw new JspException("DateTag must be inside ColumnTag");
		}
			
		CLDateEditorHld colHld = new CLDateEditorHld();
		colHld.setType(CLTagConstants.COLUMN_TYPE.DATE);
		colHld.setId(id);
		colHld.setColName(sName);
		colHld.setSize(iSize);
		colHld.setMaxLength(iMaxLength);
		colHld.setDefaultValue(sDefaultValue);
		colHld.setSpecific(sSpecific);
		colHld.setStyle(sStyle);
		colHld.setStyleClass(sStyleClass);
		colHld.setOnBlur(sOnBlur);
		colHld.setOnClick(sOnClick);
		colHld.setOnFocus(sOnFocus);
		colHld.setOnKeyPress(sOnKeyPress);
		
		// There is no try block here, unlike the other editors, so an exception from a setter
		// propagates as it is.
		clColumn.setColumnHld(colHld);
		
		return EVAL_PAGE;
	}
}
