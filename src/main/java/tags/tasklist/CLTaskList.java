/*
 * Renders a table that wraps task rows: doStartTag opens a shared buffer holding the table header,
 * nested CLTaskView tags append their rows to it through getContent, and doEndTag closes the table
 * and writes the whole buffer to the page at once. The buffer exists only between doStartTag and
 * doEndTag, so child tags must run in between.
 */
package tags.tasklist;

import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLTaskList extends CLBaseTagSupport
{
	protected int iWidth;
	protected int iLeftWidth;
	private String sSpecific;
	private String sAlign;
	private StringBuffer sContent ;
	
	public StringBuffer getContent() 
	{
				
		return sContent;
	}
	public void setAlign(String sAlign) 
	{		
		this.sAlign = sAlign;
	}	
	public void setContent(StringBuffer sContent) 
	{
				
		this.sContent = sContent;
	}
	public void setWidth(int iWidth) 
	{	
		this.iWidth = iWidth;
	}
	public void setLeftWidth(int iLeftWidth) 
	{
		this.iLeftWidth = iLeftWidth;
	}
	public void setSpecific(String sSpecific) 
	{
		this.sSpecific = sSpecific;
	}
	public int doStartTag()
	{
		try
		{	
			// getTaskListHeader appends to sContent and returns it, so the buffer must exist
			// before that call.
			sContent = new StringBuffer(); 
			sContent = getTaskListHeader();
		}
		catch (Exception exception) 
		{	
			exception.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}
	public int doEndTag() 
	{
		try
		{
			JspWriter jspWriter = pageContext.getOut();
			jspWriter.write(getTaskListFooter());
			sContent.delete(0,sContent.length());
			release();
		}
		catch (Exception exception) 
		{
			exception.printStackTrace();
		}
		return EVAL_PAGE;
	}	
		
	private StringBuffer getTaskListHeader() 
	{

		// An unset align or specific is concatenated into the tag as the text null.
		sContent.append("<table width=" + iWidth + " border='0' align=" + sAlign + " cellspacing='0' cellpadding='0' " + sSpecific + " >");	
		return sContent;
	}	
	
	private String getTaskListFooter() 
	{
		
		sContent.append("</table>");
		return sContent.toString();
	}
	
	public void release() 
	{
		sAlign = null;
		sSpecific = null;
		super.release();
	}
}
