/*
 * Adds one row to the enclosing chart's data buffer when the tag ends. The row holds the node id
 * and title, the parent id and the tooltip. The title comes from a nested CLOrgChartNodeTitle when
 * one was set, and from the tag's name otherwise.
 */
package tags.orgchart;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;
import tags.util.CLTagUtils;

public class CLOrganizationChartNode extends CLBaseBodyTagSupport
{
	protected String sParentId = null;
	protected String sToolTip = null;
	protected String sTitlebodycontent = null;
	
	CLOrganizationalChart clOrganizationChart = null;

	public void setParentId(String sParentId)
	{
		this.sParentId = sParentId;
	}

	public void setToolTip(String sToolTip)
	{
		this.sToolTip = sToolTip;
	}
	
	public void setTitleBodyContent(String titlebodycontent)
	{
		this.sTitlebodycontent = titlebodycontent;
	}

	public String getTitleBodyContent()
	{
		return this.sTitlebodycontent;
	}

	public int doStartTag()
	{
		// Reset at start so a title captured for an earlier node is not reused.
		sTitlebodycontent = null;
		try
		{
			clOrganizationChart = (CLOrganizationalChart) findAncestorWithClass(this, CLOrganizationalChart.class);
			if(clOrganizationChart==null)
				throw new JspException("Org Chart Node Must be Inside Org Chart Tag");
		}
		catch (Exception e)
		{
			e.printStackTrace();;
		}
		return EVAL_BODY_INCLUDE;
	}

	
	public int doEndTag() throws JspException
	{
		try
		{
			// A comma comes before every row except the first, so three nodes give [row,row,row]
			// once the chart closes the array.
			if (clOrganizationChart.iNodeCounter >0)
				clOrganizationChart.sOrgbuffer.append(",");
			
			String sTitle  = "";
			if(sTitlebodycontent!=null)
				sTitle = sTitlebodycontent;
			else
				sTitle = getName();
	
			// The tooltip goes through String.valueOf, so a missing tooltip becomes the text null
			// before it is escaped.
			clOrganizationChart.sOrgbuffer.append("[{v:'"+getId()+"', f:"+ CLTagUtils.getJavaScriptString(String.valueOf(sTitle))+ "},'"+sParentId+"',"+CLTagUtils.getJavaScriptString(String.valueOf(sToolTip))+"]");
			clOrganizationChart.iNodeCounter++;
			return EVAL_BODY_INCLUDE;
		}
		catch (Exception e)
		{
			//a node outside a chart is silently skipped
		}
		return EVAL_BODY_INCLUDE;
	}
}
