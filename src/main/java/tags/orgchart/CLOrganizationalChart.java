/*
 * Renders an org chart. doStartTag writes a placeholder div and the script and stylesheet
 * includes, and opens a JavaScript array that nested node tags append rows to. doEndTag closes the
 * array and registers an onload call with the rows and a parameter array taken from the tag's
 * attributes. It then clears the buffer and the node counter.
 */
package tags.orgchart;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLOrganizationalChart extends CLBaseTagSupport
{

	protected String NodeType = null;
	protected String sSelectedStyleClass = null;
	private String sAllowCollapse = null;
	
	protected StringBuffer sOrgbuffer = null;
	
	protected int iNodeCounter = 0;
	
	public void setNodeType(String NodeType)
	{
		this.NodeType = NodeType;
	}

	public void setSelectedStyleClass(String sSelectedStyleClass)
	{
		this.sSelectedStyleClass = sSelectedStyleClass;
	}

	public void setAllowCollapse(String sAllowCollapse)
	{
		this.sAllowCollapse = sAllowCollapse;
	}

	public int doStartTag()
	{
		JspWriter out = pageContext.getOut();
		try
		{
			sOrgbuffer = new StringBuffer();
			
			sOrgbuffer.append("[");
			//add scripts to page
			if (isIncludeScript)
			{
				// The "orgchart" page attribute makes the includes appear only for the first chart
				// on a page that asks for them.
				if(pageContext.getAttribute("orgchart")==null)
				{
					out.println("<script type='text/javascript' src='"+getScriptPath()+"jsapi.js'></script>");
					out.println("<script type='text/javascript' src='"+getScriptPath()+"uds.js'></script>");
					out.println("<script type='text/javascript' src='"+getScriptPath()+"defaultorgchartI.js'></script>");
					out.println("<script type='text/javascript' src='"+getScriptPath()+"orgchart.js'></script>");
					out.println("<link rel='stylesheet' type='text/css'  href='"+getStylesPath()+"orgchart.css'>");
					pageContext.setAttribute("orgchart", "true");
				}
			}
			out.println("<div id='"+ getId() +"'>&nbsp;</div>");
		}
		catch (Exception e)
		{
			
			e.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}

	
	public int doEndTag() throws JspException
	{
		try
		{
			sOrgbuffer.append("]");
			
			// sAllowCollapse is inserted unquoted, so it is read as a JavaScript literal such as
			// true. The other values are quoted, and a null value becomes 'null'.
			String sParameters = "['"+getId()+"','"+NodeType+"',"+sAllowCollapse+",'"+sStyleClass+"','"+sSelectedStyleClass+"','"+sOnClick+"','"+sOnMouseOver+"','"+sOnMouseOut+"']";
			System.out.println("sParameters-->"+sParameters+sOrgbuffer.toString());
			// The onload script is registered under the chart id plus "Content".
			addOnLoadScript(getId() + "Content", "new orgChart().onLoadFunctions("+sOrgbuffer.toString()+","+sParameters+")");
			sOrgbuffer = null;
			iNodeCounter =0;
		}
		catch (Exception e)
		{
			e.printStackTrace();;
		}
		return EVAL_PAGE;
	}
}
