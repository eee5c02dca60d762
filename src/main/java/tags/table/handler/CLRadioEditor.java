/*
 * On close, registers a CLRadioHld typed RADIO on the enclosing CLColumn. It carries only the id,
 * name, onclick handler, specific attributes and style taken from CLBaseTagSupport.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;
import tags.table.holder.CLRadioHld;

public class CLRadioEditor extends CLBaseTagSupport
{
	
	/**
	 * Registers a radio holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		// A missing column stops the page.
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			throw new JspException("RadioTag must be inside ColumnTag");
		}
		try
		{
			CLRadioHld colHld = new CLRadioHld();
			colHld.setId(id);
			colHld.setColName(sName);
			colHld.setType(CLTagConstants.COLUMN_TYPE.RADIO);
			colHld.setOnClick(sOnClick);
			colHld.setSpecific(sSpecific);
			colHld.setStyle(sStyle);
			colHld.setStyleClass(sStyleClass);
			clColumn.setColumnHld(colHld);
		}
		catch(Exception exp)
		{
			// Setter failures become a JspException carrying just the original message.
			throw new JspException(exp.getMessage());
		}
		return EVAL_PAGE;
	}
}
