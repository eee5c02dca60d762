/*
 * On close, records a hidden column in the enclosing CLColumn: a CLHiddenEditorHld typed HIDDEN,
 * holding the id, name, max length, default value and specific attributes from the CLTextField
 * parent.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.table.holder.CLHiddenEditorHld;
import tags.text.CLTextField;

public class CLHiddenEditor extends CLTextField
{
	/**
	 * Registers a hidden field holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			throw new JspException("HiddenFieldTag must be inside ColumnTag");
		}
		try
		{
			CLHiddenEditorHld colHld = new CLHiddenEditorHld();
			colHld.setId(id);
			colHld.setColName(sName);
			colHld.setType(CLTagConstants.COLUMN_TYPE.HIDDEN);
			colHld.setMaxLength(iMaxLength);
			colHld.setDefaultValue(sDefaultValue);
			colHld.setSpecific(sSpecific);
			// Style, size and event handlers inherited from the text field are not carried into
			// this holder.
			clColumn.setColumnHld(colHld);  
		}
		catch(Exception exp)
		{
			throw new JspException(exp.getMessage());
		}
		return EVAL_PAGE;
	}
}
