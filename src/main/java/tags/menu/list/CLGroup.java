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
		Object ancestor = findAncestorWithClass(this, CLListMenu.class);
		CLListMenu clListMenu = (CLListMenu) ancestor;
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
