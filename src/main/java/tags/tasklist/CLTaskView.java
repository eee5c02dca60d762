/*
 * Renders one task row into the enclosing CLTaskList's buffer instead of writing it to the page.
 * The start tag only checks that such an ancestor exists, and the body is buffered. The end tag
 * captures the body, builds the row markup from this tag's attributes and the list's widths, and
 * appends it to the list's content, then clears its attributes. The row therefore reaches the page
 * only when the list's end tag writes its buffer.
 */
package tags.tasklist;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLTaskView extends CLBaseBodyTagSupport
{
	protected  String sColumnName;
	protected  String sIconURL;
	protected  String sHeaderTitle1;
	protected  String sHeaderTitle2;
	protected  String sTitle;
	protected  String sDescription;
	private  int iRightWidth = 0;
	private  int iPipeWidth = 0;
	protected  String sBarStyles;
	protected  String sColumnStyles;
	protected  String sIconStyles;
	protected  String sHeaderTitle1Styles;
	protected  String sHeaderTitle2Styles;
	protected  String sTitleStyles;
	protected String sSubTagBody;
	protected String sStyle;
	protected String sOnclick;
	protected String sPaddingTop;
	
	
	
	public String getPaddingTop() 
	{
		// Defaults to 20 pixels. The value must parse as an integer, because getTaskViewContent
		// subtracts 10 from it.
		if(sPaddingTop != null)
			return sPaddingTop;
		else
			return "20";	

	}
	public void setPaddingTop(String sPaddingTop) 
	{
		
		// Strips a trailing px unit, for example "30px" becomes "30", so the value can be parsed
		// as a number later; a null argument throws here.
		if(sPaddingTop.endsWith("px"))
			sPaddingTop = sPaddingTop.substring(0,sPaddingTop.indexOf("px"));
		this.sPaddingTop = sPaddingTop;
	}
	public void setOnclick(String sOnclick) 
	{	
		
		this.sOnclick = sOnclick;
	}
	public String getStyle() 
	{
		if(sStyle != null)
			return sStyle;
		else
			return ""; 
	}
	public void setStyle(String sStyle) 
	{
		this.sStyle = sStyle;
	}
	public void setBarStyles(String sBarStyles) 
	{
		this.sBarStyles = sBarStyles;
	}
	public void setTitleStyles(String sTitleStyles) 
	{
		this.sTitleStyles = sTitleStyles;
	}
	public void setHeaderTitle2Styles(String sHeaderTitle2Styles) 
	{
		this.sHeaderTitle2Styles = sHeaderTitle2Styles;
	}
	public void setHeaderTitle1Styles(String sHeaderTitle1Styles) 
	{	
		this.sHeaderTitle1Styles = sHeaderTitle1Styles;
	}	
	public void setIconStyles(String sIconStyles) 
	{
		this.sIconStyles = sIconStyles;
	}
	public void setColumnStyles(String sColumnStyles) 
	{
		this.sColumnStyles = sColumnStyles;
	}
	public  void setColumnName(String sColumnName) 
	{
		this.sColumnName = sColumnName;
	}
	public void setIconURL(String sIconURL) 
	{
		this.sIconURL = sIconURL;
	}	
	public void setHeaderTitle1(String sHeaderTitle1) 
	{
		this.sHeaderTitle1 = sHeaderTitle1;
	}
	public void setHeaderTitle2(String sHeaderTitle2) 
	{
		this.sHeaderTitle2 = sHeaderTitle2;
	}
	public void setTitle(String sTitle) 
	{
		this.sTitle = sTitle;
	}
	public void setDescription(String sDescription) 
	{
		this.sDescription = sDescription;
	}
	public int doStartTag() throws JspException 
	{
		
		try
		{
			// A missing ancestor raises JspException, which the catch below passes on, so the body
			// is not evaluated.
			if(findAncestorWithClass(this, CLTaskList.class) == null)
			throw new JspException("TaskView Tag must be inside tasklist Tag");
		}
		catch (Exception exception) 
		{	
			// Any failure, including the missing-ancestor case, is rethrown as a JspException with
			// the same message and the original exception as its cause.
			throw new JspException(exception.getMessage(), exception);
		}
		// EVAL_BODY_TAG buffers the body so that doEndTag can read it as a string and embed it in
		// the row.
		return EVAL_BODY_TAG;
	}
    public int doEndTag() throws JspException 
	{

		try
		{
			BodyContent bodyContent = getBodyContent();
			// getBodyContent is null when no body was evaluated; sSubTagBody then stays null and
			// the body row is left out.
			if(bodyContent!= null )
				sSubTagBody = bodyContent.getString();
			getTaskViewContent();
			
			// Clears the attributes so a reused handler does not carry them into its next row.
			// This is skipped if building the row throws, because the catch only prints the trace.
			release();
		}
		catch (Exception exception) 
		{
			exception.printStackTrace();
		}
		return EVAL_PAGE;
    }
	public void getTaskViewContent()
	{
				
		// The ancestor is present here because doStartTag refuses to run without one.
		CLTaskList objTaskList = (CLTaskList)findAncestorWithClass(this, CLTaskList.class);
		
		StringBuffer sContent = objTaskList.getContent();		
		// The row's outer div is at least as wide as the whole list; getStyle adds extra inline
		// CSS or nothing.
		sContent.append("<tr><td><div  style='" + "min-width:" + objTaskList.iWidth +"px;" + getStyle() + "' class=\"tlBackgroundColor\" onclick="+ sOnclick +" >");
		sContent.append("<table cellspacing=0 cellpadding=0><tr>");
		sContent.append("<td valign='top'><table cellspacing=0 cellpadding=0><tr><td style=\"padding-top:"+ getPaddingTop() +"px;\"></td></tr>");
		
		sContent.append("<tr><td>" +
							  "<table  width=100%  cellspacing=0 cellpadding=0 border=0><tr>");		
		
		// For example, a left width of 200 gives a 160-pixel label column.
		iPipeWidth = ((objTaskList.iLeftWidth) - 40);// Left width minus 40px for the icon column.
			
		
		//First column starts here.
		
		sContent.append("<td><div class=\"tlcolumn\" style='" + "min-width:" + iPipeWidth + "px;" + sColumnStyles + ";'>");	
		sContent.append("<table width='" + iPipeWidth + "px'" +
						 "><tr><td align=\"center\" style=\"padding-top:2px;padding-right: 20px;\">" +
								"<label class=\"tlcolumnName\" style='" + sColumnStyles + "'>" + sColumnName + "</label>" + 
							" </td></tr></table>" +
					  "</div></td>");
		//firstcolumn ends.
		
		//second Column starts here.
		sContent.append("<td><div class=\"tlcircle\" style=\"position:relative;" + sIconStyles + "\">" + 
							"<table align=\"center\" style=\"padding-top:1px;\">");
		
		if(sIconURL != null)
			sContent.append("<tr><td><img src=" + sIconURL + " style='cursor:default;' alt=\"ic\" width=\"20px\" height=\"20px\" /></td></tr></table></div></td></tr></table>");
		else
			sContent.append("<tr><td></td></tr></table></div></td></tr></table>");
			
		sContent.append("</td></tr></table></td>"); //Taskview table
		//Second column ends.
		
		//Bar starts here.
		sContent.append("<td style=\"height:0px;\"><div class=\"tlbar\" style=\"z-index:1;" + sBarStyles + "\"></div></td>");
		//Bar ends here.
		
		//Third column starts here.
		
		iRightWidth = objTaskList.iWidth - objTaskList.iLeftWidth;
		
		// The right pane takes the width the left side does not use. With a list width of 600 and
		// a left width of 200 it is at least 400 pixels wide, and its top padding is ten less than
		// the left's, so 10 for the default 20. A non-numeric padding makes Integer.parseInt throw
		// here.
		sContent.append("<td>" + //right pane start
							"<table cellspacing='0' cellpadding='0'>" + //Header + subtags both.
								"<tr><td style='" + "min-width:" + iRightWidth  + "px;" + "padding-top:" + (Integer.parseInt(getPaddingTop()) - 10) + "px;'  align=\"right\">");
		
		//Header starts here.
		
		sContent.append("<table width=100%  cellspacing='0' cellpadding='0' border=0 >" + 
						 "<tr>");
		// Each header title gets its own cell only when it is set, left-aligned for the first and
		// right-aligned for the second.
		if(sHeaderTitle1 != null)
		{
			
			sContent.append("<td  valign=bottom align=\"left\" >");
			sContent.append("<label class=\"tlHeaderTitle1\" style='" + sHeaderTitle1Styles + ";' >" + sHeaderTitle1 + "</label></td>");
		}
		if(sHeaderTitle2 != null)
		{
		
			sContent.append("<td  valign=bottom align=\"right\">");
			sContent.append("<label class=\"tlHeaderTitle2\" style='" + sHeaderTitle2Styles + "'>" + sHeaderTitle2 + "</label></td>");
		}
		sContent.append("</tr></table>");
		//Header ends.

		//Sub tags start here.
		sContent.append("</td></tr>" + 
						"<tr><td><table cellspacing='0' cellpadding='0'>");
		
		if(sTitle != null)
			sContent.append("<tr><td><label class=\"tltitle\" style='" + sTitleStyles + "'>" + sTitle + "</label></td></tr>");
			
		// The captured body text goes below the optional title in the right pane.
		if(sSubTagBody != null )
			sContent.append("<tr><td style='" + "padding-right:10px;' align=\"left\">" + sSubTagBody + "</td></tr>"); 				
				
		sContent.append("</table></td></tr>" + 
					   "</table></td>"); //Header + subtags pane ends.

		//Third column ends.		
			    
		sContent.append("</tr></table></div></td></tr>");
		
	}
	/**
	 * iRightWidth and iPipeWidth are not reset because each row recomputes them.
	 */
	public void release() 
	{	
		sColumnName = null;
		sIconURL = null;
		sHeaderTitle1 = null;
		sHeaderTitle2 = null;
		sTitle = null;
		sDescription = null;
		sColumnStyles = null;
		sIconStyles = null;
		sHeaderTitle1Styles = null;
		sHeaderTitle2Styles = null;
		sTitleStyles = null; 
		sBarStyles = null;
		sSubTagBody= null;
		sStyle = null;
		sOnclick=null;
		sPaddingTop=null;
		super.release();
	}
}
