/*
 * Collects a list menu's markup in a buffer. doStartTag opens a div and a ul, nested group and
 * item tags append list items through addContent, and doEndTag closes the list and prints the
 * whole buffer to the page. It also sets the "sSelect" page attribute, which the first nested item
 * consumes.
 */
package tags.menu.list;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import tags.layout.CLTextOrientation;

public class CLListMenu extends CLTextOrientation
{
	StringBuffer sListContent = null;
	private boolean isHorizontal = true;

	public boolean getIsHorizontal()
	{
		return isHorizontal;
	}

	public void setIsHorizontal(boolean isHorizontal)
	{
		this.isHorizontal = isHorizontal;
	}

	/**
	 * A new buffer is made whenever the container assigns a page context, which happens before
	 * doStartTag. release sets it back to null.
	 */
	public void setPageContext(PageContext pc)
	{
		this.pageContext = pc;
		sListContent = new StringBuffer();
	}
	
	public int doStartTag()
	{
		try
		{
			//marks the first item of this menu as selected
			pageContext.setAttribute("sSelect", "true");
			String sDiv = "vertMenu";
			// The div class is horiMenu by default and vertMenu when isHorizontal is false.
			if (isHorizontal)
			{
				sDiv = "horiMenu";
				
			}

			sListContent.append("<div class='"+sDiv +"' id='" +id+"' "+appendSpecific()+">");
			sListContent.append("<ul>");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}		
		return EVAL_BODY_BUFFERED;
	}

	public void addContent(String sContent)
	{
		sListContent.append(sContent);
	}

	public int doAfterBody()
	{
		return EVAL_PAGE;
	}
	
	public int doEndTag() throws JspException
	{
		try
		{
			JspWriter out = pageContext.getOut();
		
			sListContent.append("</ul></div>");

			out.print(sListContent);
			
			release();
			return EVAL_PAGE;
		}
		catch (IOException e)
		{
			throw new JspException(e.getMessage());
		}
	}
	
	public void release()
	{
		super.release();
		sListContent = null;
	}
	
}
