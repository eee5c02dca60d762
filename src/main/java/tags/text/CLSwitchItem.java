/*
 * Handles one item tag nested in the switch-box tag: its body is buffered, and doEndTag builds a
 * table cell for it and passes the markup to the enclosing CLSwitchBoxHandler through addLabel,
 * which writes all collected cells in its own end tag. Items are processed in page order. If the
 * parent has no selection yet, the first item claims it, and the item whose key matches gets the
 * switchActive class.
 */
package tags.text;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

public class CLSwitchItem extends CLBaseBodyTagSupport
{

	private int iKey;

	public int getKey()
	{
		return iKey;
	}

	public void setKey(int iKey)
	{
		this.iKey = iKey;
	}

	@Override
	public int doStartTag() throws JspException
	{
		return EVAL_BODY_BUFFERED;
	}

	@Override
	public int doEndTag() throws JspException
	{
		// Without an enclosing switch box there is nowhere to add the cell, so the tag fails with
		// a JspException.
		CLSwitchBoxHandler parent = (CLSwitchBoxHandler) findAncestorWithClass(
				this,
				CLSwitchBoxHandler.class);
		StringBuffer buffer = new StringBuffer();

		if (parent == null)
			throw new JspException("Switch ItemTag must be part of SwitchBox tag");
		String sMsg = bodyContent.getString();
		String sClass = null;
		String sDivId = null;
		String sItemWidth = parent.getItemWidth() != null ? parent
				.getItemWidth() : "";
		boolean bIsHorizontal = parent.isIsHorizontal();
		boolean bIsDisabled = parent.isIsDisabled();
		// A parent selection of -1 means none, so with keys 10, 20, 30 and no selectItem, key 10
		// becomes selected.
		if (parent.getSelectItem() == -1)
		{
			parent.setSelectItem(iKey);
		}
		if (parent.getSelectItem() == iKey)
		{
			sClass = "switchActive";
		}

		// For box "status" and key 20, the div id becomes "tstatus_20".
		sDivId = parent.sName + "_"
				+ iKey;
		if (!bIsHorizontal)
			buffer.append("<tr>");
		buffer
				.append("<td width='"
						+ sItemWidth + "' align='center'>");
		buffer.append("<div key='" + iKey
				+ "' id='t" + sDivId + "' "
				+ appendStyleClass(sClass, true)
				+ " width='100%' ");
		// The call passes this key, the box name, the orientation, false for the value mode, and
		// the parent's current selection.
		buffer.append(" onclick='"
				+ (bIsDisabled ? "" : "clSwitch.onClkSwitch(" + iKey + ",\""
						+ parent.sName + "\","
						+ bIsHorizontal + "," + false
						+ "," + parent.getSelectItem()
						+ ",this);" + sOnClick)
				+ "'");
		buffer.append(" title='"
				+ escapeHtml(sMsg) + "'");
		buffer.append(">" + sMsg
				+ "</div></td>");
		if (!bIsHorizontal)
			buffer.append("</tr>");
		parent.addLabel(buffer.toString());
		return EVAL_PAGE;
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
