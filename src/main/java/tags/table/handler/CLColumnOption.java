/*
 * A JSP tag that adds one entry to a column's options menu. When the tag closes, it builds a
 * dropdown list item from its label and click handler and puts it under the dropdown held by the
 * nearest enclosing CLColumnOptions tag. The option prefix attribute is accepted and then
 * discarded.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;
import tags.dropdown.CLDropdownListItem;

public class CLColumnOption extends CLBaseTagSupport
{
	private String	sOptionLabel, sOptionHandler;
	
	public void setOptionHandler(String sOptionHandler)
	{
		this.sOptionHandler = sOptionHandler;
	}
	
	public void setOptionLabel(String sOptionLabel)
	{
		this.sOptionLabel = sOptionLabel;
	}
	
	public void setOptionPrefix(String sOptionPrefix)
	{
	}
	
	public int doStartTag() throws JspException
	{
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Adds this option as an item of the enclosing options dropdown.
	 */
	public int doEndTag() throws JspException
	{
		try 
		{
			// The parent dropdown comes from the enclosing tag's getDropDowList, which is filled
			// in that tag's doStartTag before this body runs.
			CLColumnOptions	clColumnOptions	= (CLColumnOptions)findAncestorWithClass(this,CLColumnOptions.class);
			if(clColumnOptions == null)
			{
				throw new JspException("CLColumnOption tag must be inside CLColumnOptions");
			}
			CLDropdownListItem clDropdownListItem = new CLDropdownListItem();
			clDropdownListItem.setPageContext(pageContext);
			if(sOptionHandler != null)
			{
				 clDropdownListItem.setOnClick(sOptionHandler);
			}
			
			clDropdownListItem.setParent(clColumnOptions.getDropDowList());
			// Every option gets the same value "0", so options differ only by label and onclick
			// handler.
			clDropdownListItem.setValue("0");
			clDropdownListItem.setName(sOptionLabel);
			
			// This is called last, once the page context, parent, value and name are set; its
			// return value is not used.
			clDropdownListItem.getMenuItemContent();					

		}
		catch(Exception exp)
		{
			// Any failure, including the missing-ancestor exception above, is rewrapped with its
			// cause kept.
			throw new JspException(exp.getMessage(), exp);
		}
		return EVAL_PAGE;
	}
	
	/**
	 * Releases Resources.
	 */
	public void release()
	{
		sOptionLabel = sOptionHandler = null;
	}	
}
