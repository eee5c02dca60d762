package tags.text;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

//------------------------------------------------------------------------
//CLSwitchBox
//------------------------------------------------------------------------
// Tag Description - This tag is used to show Switch Box totally generated thru JS.
//					   CLSwitchBoxHandler is the handler and switchItem body tags are required as given bellow.
//						 A click on an item calls clSwitch.onClkSwitch.
//
// Tag Syntax
//		<cl:switchBox
//    		name = ""
//    		style = ""
//    		styleClass = ""
//    		id = ""
//    		tabIndex = ""
//    		specific = ""
//			selectItem="" // default selected key
//			itemWidth=""  // same width in all switches
//			title="" // title to be appear for switch box
//			isDisabled="" // true of false if true disabled entire switchBox
//			isHorizontal="" > // true or false if true switches are horizontally located.
//			<cl:switchItem key = "10">In-Transit</cl:switchItem>
//			<cl:switchItem key = "20">Active</cl:switchItem>
//			<cl:switchItem key = "30">D-Active</cl:switchItem>
//  
//   		</cl:switchBox>
//------------------------------------------------------------------------
public class CLSwitchBoxHandler extends CLBaseTagSupport
{

	private String sTitle = null;

	private boolean bIsDisabled = false;

	private boolean bIsHorizontal = true;

	/**
	 * -1 means no item is chosen yet, and the first switchItem then claims the selection. It is
	 * public because items read it.
	 */
	public int iSelectItem = -1;

	public String sItemWidth = null;

	protected StringBuffer sItemKeys = null;

	/**
	 * Holds the markup of each switchItem in body order, added through addLabel.
	 */
	protected StringBuffer sItemValues = null;

	public String getTitle()
	{
		return sTitle;
	}

	public void setTitle(String sTitle)
	{
		this.sTitle = sTitle;
	}


	public boolean isIsDisabled()
	{
		return bIsDisabled;
	}


	public void setIsDisabled(boolean bIsDisabled)
	{
		this.bIsDisabled = bIsDisabled;
	}


	public boolean isIsHorizontal()
	{
		return bIsHorizontal;
	}


	public void setIsHorizontal(boolean bIsHorizontal)
	{
		this.bIsHorizontal = bIsHorizontal;
	}

	public int getSelectItem()
	{
		return iSelectItem;
	}

	public void setSelectItem(int iSelectItem)
	{
		this.iSelectItem = iSelectItem;
	}

	public String getItemWidth()
	{
		return sItemWidth;
	}


	public void setItemWidth(String sItemWidth)
	{
		this.sItemWidth = sItemWidth;
	}

	/**
	 * Created on first use, so null means no item has been added.
	 */
	public void addLabel(String label)
	{
		if (sItemValues == null)
			sItemValues = new StringBuffer("");
		sItemValues.append(label);
	}

	@Override
	public int doStartTag() throws JspException
	{
		try
		{
			pageContext.getOut();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		// The body is evaluated so the child items register their markup before doEndTag builds
		// the table.
		return EVAL_BODY_INCLUDE;
	}

	private String appendMessageBox()
	{
		StringBuffer buffer = new StringBuffer();
		sOnClick = sOnClick != null ? sOnClick : "";
		buffer
				.append("<table  cellspacing='2' border='0'"
						+ appendSpecific() + " cellpadding='0' "
						+ " ><tr >");
		if (sTitle != null)
		{
			buffer.append("<td><label>"
					+ escapeHtml(sTitle) + "</label></td>");
			if (!bIsHorizontal)
				buffer.append("</tr><tr >");
		}
		buffer
				.append("<td "
						+ appendStyleClass(bIsDisabled ? "borderStyle disableStyle"
										: "borderStyle onStyle offStyle", true)
						+ ">");

		// The hidden field carries the selected key under the name, for posting with the form.
		buffer
				.append("<input type='hidden' value="
						+ iSelectItem + " id='" + sName
						+ "' name='" + sName + "'/>");

		buffer.append(
				"<table  id='tblSwitch_" + sName
				+ "'  cellpadding='0' cellspacing='0' width='100%' height='100%' ");
		buffer
						.append(
								appendStyleClass(
										bIsDisabled ? "borderStyle disableStyle offStyle onStyle"
												: "borderStyle onStyle offStyle",
										true));
		buffer.append("border='0'>");
		// Horizontal items share one row. Vertical items each bring their own row from
		// CLSwitchItem.
		if (bIsHorizontal)
			buffer.append("<tr>");

		// With no items, an empty cell keeps the table well formed.
		buffer.append(sItemValues != null ? sItemValues.toString() : "<td></td>");
		if (bIsHorizontal)
			buffer.append("</tr>");

		buffer.append("</table>");

		buffer.append("</td></tr></table>");
		return buffer.toString();
	}

	@Override
	public int doEndTag() throws JspException
	{
		try
		{
			pageContext.getOut().println(appendMessageBox());
			release();
		} catch (Exception e)
		{
			// Write failures are printed and the page goes on.
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	/**
	 * The collected item markup and the selection are cleared, so the next use starts with no
	 * items and lets its first item claim the selection again.
	 */
	@Override
	public void release()
	{
		sItemKeys = null;
		sItemValues = null;
		iSelectItem = -1;
	}

	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
