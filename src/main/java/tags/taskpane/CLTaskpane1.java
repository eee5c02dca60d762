/*
 * Writes a two-row table directly to the page: a header row with the title and a toggle image, and
 * a content div that the included body fills. doStartTag writes everything up to the opening of
 * that div and doEndTag closes it, so the body lands inside the div. The script and stylesheet it
 * relies on are written at most once per page, tracked by a page attribute.
 */
package tags.taskpane;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLTaskpane1 extends  CLBaseTagSupport
{
	public String sMaximize = null;
	public String sMinimize = null;
	public String sAlign = "right";
	public String sHeight = "";
	public String sToggle= "";
	public String sTitle = "";
	public String sWidth = null;
	public boolean isDefaultVisible = false;
	public void setWidth(String sWidth) 
	{
	
		this.sWidth = sWidth;
	}
	public void setDefaultVisible(boolean isDefaultVisible) 	
	{
			
		this.isDefaultVisible= isDefaultVisible;
	}
	public void setTitle(String sTitle)
	{
		
		this.sTitle = sTitle;
	}
	public void setIsToggle(String sToggle) 
	{	
		
		this.sToggle = sToggle;
	}	
	public void setMinimize(String sMinimize) 
	{
		this.sMinimize = sMinimize;
	}
	public void setMaximize(String sMaximize) 
	{
			
	
		this.sMaximize = sMaximize;
	}	
	public void setAlign(String sAlign) 
	{
		
		this.sAlign = sAlign;
	}
	public void setHeight(String sHeight) 
	{		
		this.sHeight = sHeight;
	}
	
	public int doStartTag() throws JspException 
	{		
		try
		{
			JspWriter jspWriter = pageContext.getOut();
			
			// If either image is unset, both are replaced by the default pair from the image path.
			if(sMaximize == null || sMinimize == null)
			{
				sMaximize = this.getImagePath() + "up1.gif";
				sMinimize = this.getImagePath() + "down.gif";

			}	

			// Written only when isIncludeScript is true and no earlier tag on the page has set the
			// marker attribute.
			if(pageContext.getAttribute("TaskpaneResInc") == null && isIncludeScript)
			{
				jspWriter.print("<script src='" + getScriptPath() + "Taskpane1.js'></script>");	
				jspWriter.print("<link rel='stylesheet' href='" + getStylesPath()+"TaskpaneStyles.css'>");	
					
				pageContext.setAttribute("TaskpaneResInc", "true");
			}
		
			jspWriter.print("<TABLE id='table" + id+"' cellspacing=0 cellpadding=0 height='100%' width='" + ((sWidth == null)?"100%" :sWidth) +"'>");
			// String concatenation appends the digit to the id. For example, id tp gives tbodytp1
			// here, tbodytp2 for the content div and tbodytp3 for the image, and the toggle uses
			// that naming to find its div.
			jspWriter.print(" <TR id='tbody" + id +1 +"' class='tHeader'>");
			// When toggle is false, no image is written and the content is forced visible.
			// Otherwise the align value decides whether the image sits after the title (right) or
			// before it (left), and any other value writes neither cell.
			if(sToggle.equalsIgnoreCase("false"))
			{
				isDefaultVisible = true;
				jspWriter.print("<TD>&nbsp;" + ((sTitle == null)?"Title" : sTitle) + "</TD>");
				jspWriter.print("<TD>&nbsp;");
			}
			else if(sAlign.equalsIgnoreCase("right"))
			{
				jspWriter.print("<TD width='90%'>&nbsp;" + ((sTitle == null)?"Title" : sTitle) + "</TD>");
				jspWriter.print("<TD width='10%'>");					
				jspWriter.print("<img src='" +sMaximize+
							"' onClick=\"javascript:(toggleVisibility(this,document.getElementById('tbody" + id +2+
							"'),'"+sHeight+"','"+sMaximize+"','"+sMinimize+"'))"+"\" align='"+sAlign+"' id='tbody" + id+3+"'>");	
			}
			else if(sAlign.equalsIgnoreCase("left"))
			{
				jspWriter.print("<TD width='10%'><img src='" +sMinimize+
							"' onClick=\"javascript:(toggleVisibility(this,document.getElementById('tbody" + id +2+
							"'),'"+sHeight+"','"+sMaximize+"','"+sMinimize+"'))"+"\" align='"+sAlign+"' id='tbody" + id+3+"'>");
				jspWriter.print("</td><td width='90%'>" + ((sTitle == null)?"Title" : sTitle));
			}			
			jspWriter.print("</TD></TR><TR>");
			jspWriter.print("<TD colspan='2'><div id='tbody" + id +2+"' style='"+ 
					((isDefaultVisible)?" display:block;height:"+sHeight+"px":" display:none")
							+";overflow:auto;' class='tBody'>");
			
		}
		catch(IOException ioexp)
		{
			throw new JspException(ioexp.getMessage());	
		}	
		

		return EVAL_BODY_INCLUDE;
	}
	
	
	public int doEndTag() throws JspException 
	{
		try
		{
			pageContext.getOut().print("</div></TD></TR></TABLE>");
		}
		catch(IOException ioexp)
		{
			throw new JspException(ioexp.getMessage());	
		}		
		
		return EVAL_PAGE;
	}
}
