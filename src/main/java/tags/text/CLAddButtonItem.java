/*
 * Renders one item of a button pane. Once its body is buffered, the end tag builds a list-item
 * link and a content div holding that body. It hands both to the enclosing CLButtonPaneHandler
 * through addContent and then advances the parent's byTabIndex. Items therefore number themselves
 * in the order they appear inside the pane, and items after the first get display:none on their
 * content div.
 */
package tags.text;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

/******************************************************************************
	CLAddButtonItem.java
	Description				:Implementation class of the addButtonItem tag.
******************************************************************************/

public class CLAddButtonItem extends CLBaseBodyTagSupport
{
	private String sLabel  = null;
	private String sUrl    = null;
	private String sJSHandler = null;
	private boolean isDisabled = false;
	private boolean isIcon = false;
	private boolean isCreate=true;
	/**
	 * Passed unchanged as the last argument of the click handler written in doEndTag.
	 */
	private byte bySrcType = 0;
	
	public void setSrcType(byte bySrcType)
    {
        this.bySrcType = bySrcType;
    }

    public void setJSHandler(String sJSHandler)
	{
		this.sJSHandler = sJSHandler;
	}
	public void setIsCreate(boolean isCreate)
	{
		this.isCreate = isCreate;
	}
	public boolean isIcon()
	{
		return isIcon;
	}
	public void setIsIcon(boolean isIcon)
	{
		this.isIcon = isIcon;
	}
	public boolean isDisabled()
	{
		return isDisabled;
	}
	public void setisDisabled(boolean isDisabled)
	{
		this.isDisabled = isDisabled;
	}
	public String getUrl()
	{
		return sUrl;
	}
	public void setUrl(String sUrl)
	{
		this.sUrl = sUrl;
	}
	public String getLabel()
	{
		return sLabel;
	}
	public void setLabel(String sLabel)
	{
		this.sLabel = sLabel;
	}
	/*
	* Function Name	: doStartTag()
	* Description		: Method to have the tag body buffered.
	* Input Params	: None
	* Output Params	: int
	*/
	public int doStartTag() throws JspException
	{
		// Buffering is needed because doEndTag reads the body through bodyContent and wraps it in
		// the content div instead of writing it straight out.
		return EVAL_BODY_BUFFERED;
	}


	/************************************************************************
		Function Name	: doEndTag()
		Description  	: Method to generate the tag content.
		Input Parm   	: None
		Output Parm  	: int
	*************************************************************************/
	public int doEndTag() throws JspException
	{
		// With isCreate false the item is skipped entirely: nothing is added to the parent and its
		// tab index is not advanced.
		if(!isCreate)
		{
			return EVAL_PAGE;
		}

		CLButtonPaneHandler oParent=(CLButtonPaneHandler)findAncestorWithClass(this,CLButtonPaneHandler.class);
		StringBuffer buffer	  = new StringBuffer();
		StringBuffer content = new StringBuffer();

		int iSelectedIndex = 0;

		if(oParent==null)
			throw new JspException("AddButton Item must be inside the sButtonPane tag");
		// The parent's counter is this item's position, 0 for the first item inside the pane.
		byte byTabIndex  = oParent.byTabIndex;
		iSelectedIndex = oParent.iSelectedIndex;
		
		String body = bodyContent.getString();		
		String sStyle = " ";
		String className = null;

		if(byTabIndex > 0)
			sStyle = "display:none;";
		// In tab-pane mode the first item is marked selected. Otherwise iSelectedIndex counts from
		// 1, with 0 meaning none, so iSelectedIndex 2 selects the item whose byTabIndex is 1.
		// Every other item keeps className null.
		if(oParent.bViewAsTabpane == true)
		{
			if(byTabIndex == 0)
				className = " bPItemSelected";
		}
		else
		{
			if(iSelectedIndex == 0)
				className = "";
			else if(byTabIndex == iSelectedIndex-1)
				className = " bPItemSelected";
		}

		// The id combines label and position, e.g. label Save at position 0 gives SaveId[0].
		buffer.append("<li "+appendStyleClass("bPaneBorder",className)+appendAttribute("id",getLabel()+"Id["+byTabIndex+"]")+appendSpecific()+">");

		buffer.append("<a"+appendAttribute("href","javascript:void(0)"));
		if(!isDisabled())
		{
			buffer.append(appendStyleClass("bPaneItemLink", ""));
			// A null URL or a blank handler is written as the JavaScript literal null, so with no
			// URL, handler doSave and source type 1 the call reads
			// clButtonPane.onClkButton(this,null,doSave,1);.
			buffer.append(appendOnClick("clButtonPane.onClkButton(this,"+(sUrl!=null?"\""+sUrl+"\"":null)+","+(sJSHandler!=null&&sJSHandler.trim().length()!=0?sJSHandler:"null")+","+bySrcType+");", true));
		}
		else
		{
			buffer.append(appendStyleClass("bPaneItemLink", "bPItemDisable"));
		}

		if(isIcon())
		{
			// Icon items show an empty span styled by the inherited sStyleClass, with the label
			// only as its title.
			buffer.append("><"+"span"+ " "+appendStyleClass("", sStyleClass)+" "+appendAttribute("title", getLabel())+"></" + "span" + ">");
		}
		else
		{
			buffer.append(">" + getLabel());
		}

		buffer.append("</a>");
		buffer.append("</li>");

		// The content div id is the pane id plus content plus the position, e.g. pane tabs at
		// position 2 gives tabscontent2.
		content.append("<div "+appendAttribute("id", oParent.getId()+"content"+byTabIndex)+appendStyle(sStyle)+">");
		content.append(body);
		content.append("</div>");

		oParent.addContent(content.toString(),buffer.toString());
		// Advancing the shared counter after addContent gives the next sibling the next position.
		oParent.byTabIndex++;
		release();
		return EVAL_PAGE;
	}


	/*
	* Function Name : release
	* Description  : Method to Null the tag's instance variables.
	* Input Parm   : None
	* Output Parm  : None
	*/
	public void release()
	{
        // Only the fields below are reset; sJSHandler, isCreate and bySrcType keep their values.
        super.release();
		id        = null;
		sLabel    = null;
		sUrl      = null;
		isDisabled= false;
		isIcon = false;

	}//release()


}//class CLAddButtonItem
