/*
 * On close, builds a CLFloatEditorHld typed FLOAT from the attributes inherited from CLFloatField
 * and sets it on the enclosing CLColumn.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.table.holder.CLFloatEditorHld;
import tags.text.CLFloatField;

public class CLFloatEditor extends CLFloatField
{
	/**
	 * Registers a float editor holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		// A missing column stops the page.
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			throw new JspException("FloatTag must be inside ColumnTag");
		}
		try
		{
			CLFloatEditorHld colHld = new CLFloatEditorHld();
			colHld.setId(id);
			colHld.setColName(sName);
			colHld.setType(CLTagConstants.COLUMN_TYPE.FLOAT);
			colHld.setMaxLength(iMaxLength);
			colHld.setSize(iSize);
			colHld.setDefaultValue(sDefaultValue);
			colHld.setSpecific(sSpecific);
			colHld.setStyle(sStyle);
			colHld.setStyleClass(sStyleClass);                  
			colHld.setOnBlur(sOnBlur);
			colHld.setOnClick(sOnClick);
			colHld.setOnFocus(sOnFocus);
			colHld.setOnKeyPress(sOnKeyPress);
			// The number of decimals is the only setting here beyond the shared text-field
			// attributes such as size and max length.
			colHld.setNoOfDecimals(byNoOfDecimals);
			clColumn.setColumnHld(colHld);
		}
		catch(Exception exp)
		{
			// Setter failures are rethrown with their message only, and the cause is dropped.
			throw new JspException(exp.getMessage());
		}
		return EVAL_PAGE;
	}
}
