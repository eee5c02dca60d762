package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.table.holder.CLNumericEditorHld;
import tags.text.CLNumericField;

/**
 * Numeric field used as a column editor. It uses one holder class for both int and long input.
 */
public class CLNumericEditor extends CLNumericField
{
	/**
	 * Registers a numeric (or long) editor holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		// The class is looked up by name once and kept in a static field. A missing column stops
		// the page.
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLNumericEditor.clColumnClass == null ? clColumnClass = loadClass("tags.table.handler.CLColumn") : clColumnClass);
		if(clColumn == null)
		{
			throw new JspException("NumericTag must be inside ColumnTag");
		}
		try
		{
			CLNumericEditorHld colHld = new CLNumericEditorHld();
			colHld.setId(id);
			colHld.setColName(sName);
			// isLongValue is inherited from CLNumericField and picks one of two type codes.
			// Everything else set on the holder is the same for both.
			if(isLongValue)
			{
		   		colHld.setType((byte) 16);
		   	}
		   	else
		   	{
				colHld.setType((byte) 2);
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
			// The rethrown JspException keeps only the message of the original failure.
			throw new JspException(exp.getMessage());
		}
		return EVAL_PAGE;
	}
	/********************************** PRIVATE VARIABLES SECTION *********************************/
	static Class	clColumnClass;
	/********************************** PRIVATE VARIABLES SECTION *********************************/

	/********************************** PRIVATE METHODS SECTION ***********************************/	
	static Class loadClass(String sNewClassId)
	{
	   	try
	   	{
	   		return(Class.forName(sNewClassId));
	   	}
		catch(ClassNotFoundException exp)
	   	{
	   		throw new NoClassDefFoundError(exp.getMessage());
	   	}
	}
	/********************************** PRIVATE METHODS SECTION ***********************************/	
}
