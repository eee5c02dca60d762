/*
 * Builds one menu link as a list item when its tag ends and appends it to the enclosing
 * CLListMenu's buffer. The click handler depends on the menu's orientation. The first item after
 * the menu starts is marked active because it consumes the "sSelect" page attribute that
 * CLListMenu sets.
 */
package tags.menu.list;

import javax.servlet.jsp.JspException;

import tags.layout.CLTextOrientation;

public class CLItem extends CLTextOrientation
{
	private String sTitle = null;
	private String sTarget = null;
	private String sUrl = null;
	private String	sOnClick = null;
	
	public String getTitle()
	{
		return sTitle;
	}
	public void setTitle(String title)
	{
		this.sTitle = title;
	}
	public String getTarget()
	{
		return sTarget;
	}
	public void setTarget(String target)
	{
		this.sTarget = target;
	}
	public String getUrl()
	{
		return sUrl;
	}
	public void setUrl(String url)
	{
		this.sUrl = url;
	}
	
	public int doStartTag()
	{
		return EVAL_BODY_INCLUDE;
	}

	public String getOnClick()
	{
		return sOnClick;
	}
	public void setOnClick(String onclick)
	{
		this.sOnClick = onclick;
	}
	
	public int doEndTag() throws JspException
	{
		String sClass = null;
		String sOnClickFunction = null;
		CLListMenu clListMenu = (CLListMenu) findAncestorWithClass(this, CLListMenu.class);
		
		// The built-in select handler goes first in the onclick attribute, ahead of any user
		// script.
		if (clListMenu.getIsHorizontal())
		{
			//This is for Horizontal Type of List Tag
			sOnClickFunction = "clMenu.selectHoriItem(this);";
		}
		else
		{
			//This is for vertical type of List Tag
			sOnClickFunction = "clMenu.selectVerItem(this);";
		}
		
		// A missing or empty URL becomes "#". A missing onclick becomes "", so a vertical item's
		// attribute reads "clMenu.selectVerItem(this);;".
		sUrl = (sUrl != null && sUrl.length() > 0) ? sUrl : "#";
		sOnClick = (sOnClick != null) ? sOnClick :"";
		
		//the first item after the menu start is marked active
		if(pageContext.getAttribute("sSelect")!=null)
		{
			sClass = "activeItem";
			// Setting the attribute to null removes it, so only one item per menu gets activeItem
			// and later ones get visitList.
			pageContext.setAttribute("sSelect", null);
		}
		else
		{
			sClass = "visitList";
		}
		
		StringBuffer sListItem = new StringBuffer();
		sListItem.append("<li id='" +id+"'><a class='"+sClass+"'");
		sListItem.append(" href='"+sUrl+"'");
		if (sTarget != null)
			sListItem.append(" target='"+sTarget+"'");
		sListItem.append(" onclick='"+sOnClickFunction+";"+sOnClick+"' ");
		sListItem.append(appendSpecific()+">&nbsp;");
		sListItem.append(sTitle+"</a></li>");

		clListMenu.addContent(sListItem.toString());
		
		release();
		return EVAL_PAGE;
	}
	
	public void release()
	{
		super.release();
		sTitle = null;
		sTarget = null;
	}
}
