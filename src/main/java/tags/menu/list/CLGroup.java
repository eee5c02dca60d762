/*
 * Renders a menu group heading as a list item and adds it to the enclosing list menu's buffer
 * before the tag's body is included. The title is cleared when the tag ends.
 */
package tags.menu.list;

import javax.servlet.jsp.JspException;

import tags.layout.CLTextOrientation;

public class CLGroup extends CLTextOrientation
{

	private String sTitle = null;

	public String getTitle()
	{
		return sTitle;
	}

	public void setTitle(String title)
	{
		this.sTitle = title;
	}

	public int doStartTag()
	{
		StringBuffer sGroup = new StringBuffer();
		if (sTitle != null)
		{
			sGroup.append("<li id='" +id+"'><a class='groupItem'>"+sTitle+"</a></li>");
		}
		// Needs an enclosing CLListMenu. The heading is added before the body runs, so it comes
		// ahead of any nested items. With no title, an empty string is added.
		CLListMenu clListMenu = (CLListMenu) findAncestorWithClass(this, CLListMenu.class);
		clListMenu.addContent(sGroup.toString());
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException
	{
		release();
		return EVAL_PAGE;
	}
	
	public void release()
	{
		super.release();
		sTitle = null;
	}

}
