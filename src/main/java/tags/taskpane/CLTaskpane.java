/*
 * Wraps its buffered body in a titled section that can also be collapsible and selectable, or
 * passes the body through unchanged when isDoNotCreate is set. doEndTag prints the markup built by
 * getTag and then calls release. getTag rewrites several attribute fields into their rendered
 * form, so it should run once per use, between the attribute setters and release. Client behaviour
 * is handed to script functions on clTaskPane, which receive the tag id.
 */
package tags.taskpane;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

/*
  @Inherits : CLBaseBodyTagSupport
  @params : sTitle,sOnSelect,sDivSpecific,isDefaultCollapse,isCollapsible,isMandatory,
			isHideActive, isSelection
*/
public class CLTaskpane extends CLBaseBodyTagSupport
{
	
	public String sTitle = null;
	public String sOnSelect = null;
	public String sDivSpecific = null;
	public boolean isDefaultCollapse = false;
	public boolean isCollapsible = false;
	public boolean isMandatory = false;
	public boolean isHideActive = false;
	public boolean isSelection = false;
	public boolean isDoNotCreate = false;
	public int iWidth = 0;	
	
	public void setDoNotCreate(boolean isDoNotCreate) 
	{
		this.isDoNotCreate = isDoNotCreate;
	}
	public String getDivSpecific() 
	{
		
		return sDivSpecific;
	}
	public void setDivSpecific(String sDivSpecific) 
	{
		this.sDivSpecific = sDivSpecific;
	}
	public int getWidth() 
	{
		
		return iWidth;
	}
	public void setWidth(int iWidth) 
	{
		this.iWidth = iWidth;
	}
	public boolean isSelection() 
	{
		return isSelection;
	}	
	public void setIsSelection(boolean isSelection) 
	{
		this.isSelection = isSelection;
	}
	public boolean getHideActive() 
	{
		return isHideActive;
	}	
	public void setHideActive(boolean isHideActive) 
	{
		this.isHideActive = isHideActive;
	}	
	public boolean isMandatory() 
	{
		return isMandatory;
	}
	public void setIsMandatory(boolean isMandatory) 
	{
		this.isMandatory = isMandatory;
	}	
	public boolean isCollapsible() 
	{
		return isCollapsible;
	}
	public void setIsCollapsible(boolean isCollapsible) 
	{
		this.isCollapsible = isCollapsible;
	}
	public String getTitle() 
	{
		return sTitle;
	}
	public void setTitle(String sTitle) 
	{
		this.sTitle = sTitle;
	}	
	public boolean getDefaultCollapse() 
	{	
		return isDefaultCollapse;
	}

	public void setDefaultCollapse(boolean isDefaultCollapse) 
	{
		
		this.isDefaultCollapse = isDefaultCollapse;
	}
	public String getOnSelect() 
	{
		return sOnSelect;
	}
	public void setOnSelect(String sOnSelect) 
	{
		this.sOnSelect = sOnSelect;
	}		
		
	public int doStartTag() 
	{	
		
		// Buffering lets getTag read the whole body as a string and place it inside the generated
		// content div.
		return EVAL_BODY_BUFFERED;		
	}
	public int doEndTag() throws JspException 
	{		
		JspWriter jspWriter = pageContext.getOut();
		try
		{
			jspWriter.print(getTag());
			release();
		}
		catch (Exception exception) 
		{
			exception.printStackTrace();
		}		
		return EVAL_PAGE;
	}
	public String getTag() 
	{
	
		try
		{
			BodyContent bodyContent = getBodyContent();
			
			// Returns the raw body with no heading or wrapper. If getBodyContent returned null,
			// the NullPointerException from this or the later getString call is caught below, and
			// an empty string is returned.
			if(isDoNotCreate)
				return bodyContent.getString();
			String sDivDisplay = "inline-block";
			
			
			StringBuffer sbContent = new StringBuffer();
			// The extra text is appended inside the opening div tag after the id, so it acts as
			// additional attributes; a null value adds nothing.
			sDivSpecific = (sDivSpecific == null )? "" : " " + sDivSpecific;  

			sbContent.append("<div class='subHeadingBorder' id=dv" + getId() + sDivSpecific + ">");

			// A width of 0 means unset and becomes 100 percent.
			iWidth = (iWidth == 0)? 100 : iWidth;
			sbContent.append("<table class='subHeading' width='" + iWidth + "%' " +
							 "border='0' cellpadding='0' cellspacing='0' " + appendSpecific() + ">");

		//Table / tr for subheading starts here.

			sbContent.append("<tr>");

		//Checkbox start here.
			sbContent.append("<td width='1%' class='tdCheckBoxPadding'>");
		
			// sOnSelect is inserted as a raw script expression, as the third argument to
			// checkAllItems.
			if(isSelection)
				sbContent.append("<input type='checkbox' class='chkBox' id='chk" + getId() + "' onclick='clTaskPane.checkAllItems(this,\"" + getId() + "\"," + sOnSelect + ")'>");

			sbContent.append("</td>");
		//Checkbox ends here.

		//Title starts here.
			sTitle = (sTitle == null || sTitle.length() <= 0)? "" : "<b id='title" + getId() + "'>"+ sTitle +"</b>";
			// An empty or unset title leaves this cell empty; otherwise the title is shown in bold
			// with the id title followed by the tag id.
			sbContent.append("<td>"); // Keep all the images/title
			sbContent.append(sTitle);
			sbContent.append("</td>"); // images/title ends.
		//Title ends here.

		//Button starts here.		
			
			if(isCollapsible)
			{
				// A default collapse starts the content div hidden and shows the expand image
				// instead of the collapse one.
				String sImage = "collapseTaskPane";
				if(isDefaultCollapse)
				{
					sImage = "expandTaskPane";
					sDivDisplay = "none";
				}	
				// The page-scope flag stays set for the rest of the page. Once any pane sets it,
				// each later collapsible pane on that page also passes its addTaskPaneId script to
				// addOnLoadScript.
				if(isHideActive)
					pageContext.setAttribute("isHideActive", "1");		
								
				if(pageContext.getAttribute("isHideActive") != null)
					addOnLoadScript(getId(), "clTaskPane.addTaskPaneId('" + getId() + "');");

				
				sbContent.append("<td width='3%' align='right'>" +
								 "<div id='img" + getId() + "' class='" + sImage + "' onclick='clTaskPane.toggleTaskPane(this,\"" + getId() + "\"," + sOnClick +
								 ");'>&nbsp;&nbsp;&nbsp;</div></td>");
				
			}	

		//Button ends here.
			sbContent.append("</tr></table>");

		
		//Subheading ends

			sbContent.append("<div id='" + getId() + "' style='display:" + sDivDisplay + ";width:100%'>");

			sbContent.append(bodyContent.getString());
			sbContent.append("</div>");
		
			sbContent.append("</div>");
		
			return sbContent.toString();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			return "";
		}
	}
	/**
	 * The superclass is released first, then this tag's attributes return to their defaults.
	 */
	public void release() 
	{
		super.release();
		sDivSpecific = null;
		sOnSelect = null;
		sOnClick = null;
		sTitle = null;
		isDefaultCollapse = false;
		isCollapsible = false;
		isMandatory = false;
		isHideActive = false;
		isSelection = false;
		iWidth = 0;
	}	
}
