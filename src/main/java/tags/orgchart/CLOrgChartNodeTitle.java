/*
 * Captures its buffered body as the title markup of the enclosing org chart node. The node uses
 * that markup in place of its name when it ends.
 */
package tags.orgchart;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLOrgChartNodeTitle extends CLBaseBodyTagSupport
{
	CLOrganizationChartNode clOrganizationChartNode = null;
	public int doStartTag()
	{
		try
		{
			// With no enclosing node, the exception is only printed. The body is still buffered,
			// but it is never handed on or written to the page.
			clOrganizationChartNode = (CLOrganizationChartNode) findAncestorWithClass(this, CLOrganizationChartNode.class);
			if(clOrganizationChartNode==null)
				throw new JspException("OrgChat Title  Must be Inside OrgChartNode");

		}
		catch (Exception e)
		{
			e.printStackTrace();;
		}
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag()
	{
		try
		{
			BodyContent bc = getBodyContent();
			
			if(clOrganizationChartNode!=null)
				clOrganizationChartNode.setTitleBodyContent(bc.getString());
			
			String cont = bc.getString();
			System.out.println("cont:"+cont);
		}
		catch (Exception e)
		{
			e.printStackTrace();;
		}
		return EVAL_PAGE;
	}
}
