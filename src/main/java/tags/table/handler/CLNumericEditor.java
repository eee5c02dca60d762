/*
 * On close, builds a CLNumericEditorHld from the attributes inherited from CLNumericField and sets
 * it on the enclosing CLColumn. The column type depends on isLongValue.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.table.holder.CLNumericEditorHld;
import tags.text.CLNumericField;

public class CLNumericEditor extends CLNumericField
{
	/**
	 * Registers a numeric (or long) editor holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		// A missing column stops the page.
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			throw new JspException("NumericTag must be inside ColumnTag");
		}
		try
		{
			CLNumericEditorHld colHld = new CLNumericEditorHld();
			colHld.setId(id);
			colHld.setColName(sName);
			// When isLongValue is true the type is LONG, and when false it is NUMERIC; every other
			// setting is the same for both.
			if(isLongValue)
			{
		   		colHld.setType(CLTagConstants.COLUMN_TYPE.LONG);
		   	}
		   	else
		   	{
				colHld.setType(CLTagConstants.COLUMN_TYPE.NUMERIC);
		   	}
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

			clColumn.setColumnHld(colHld);
		}
		catch(Exception exp)
		{
			// Only the message survives the rethrow; the cause is dropped.
			throw new JspException(exp.getMessage());
		}
		return EVAL_PAGE;
	}
}
