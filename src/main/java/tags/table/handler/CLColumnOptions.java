/*
 * Wraps a CLDropdownList for a table column. doStartTag creates and starts the dropdown so that
 * nested CLColumnOption tags can reach it through getDropDowList. doEndTag then appends the
 * finished dropdown box to the enclosing CLColumn's title. The tag must sit inside a CLColumn.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;
import tags.dropdown.CLDropdownList;

public class CLColumnOptions extends CLBaseTagSupport
{
	CLDropdownList clDropdownList = null;
	
	
	public CLDropdownList getDropDowList()
	{
		return clDropdownList;
	}
	
	public int doStartTag() throws JspException
	{
		
		try 
		{
			CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
			if(clColumn == null)
			{
				// This exception is caught just below and only printed, so the body is still
				// evaluated and the dropdown stays null.
				throw new JspException("CLColumnOptions tag must be inside Column tag ");
			}
			clDropdownList = new CLDropdownList();
			clDropdownList.setPageContext(pageContext);
			// The dropdown id, non-combo type and empty label are fixed for every column.
			clDropdownList.setId("33");
			clDropdownList.setCombotype(false);
			clDropdownList.setLabel("");
			clDropdownList.doStartTag();
		}
		catch(Exception exp)
		{
			exp.printStackTrace();
		}		
		
		return EVAL_BODY_INCLUDE;
	}
	
	public int doEndTag() throws JspException
	{
		
			CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
			// The dropdown goes into the column's header cell after its title.
			if(clColumn != null)
				clColumn.appendToTitle(clDropdownList.getDropDownBox());
		return EVAL_PAGE;
	}
	
	/**
	 * Releases Resources.
	 */
	public void release()
	{
		clDropdownList = null;
	}	
}
