/*
 * Builds an on/off switch as HTML in doStartTag: an outer table with an optional title label, a
 * hidden input holding the current state, and an inner table with one on cell and one off cell,
 * both made by appendSwitch. The hidden input's value comes from bIsChecked, written as
 * "true"/"false" when bIsSetBooleanValue is set and as "1"/"0" otherwise. Unless the switch is
 * disabled, each cell's onclick calls clSwitch.onClkSwitch with ON or OFF, the field name, the
 * orientation and the value mode. doEndTag calls release, so a reused handler starts again from
 * the field defaults.
 */
package tags.text;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

//------------------------------------------------------------------------
//CLSwitch
//------------------------------------------------------------------------
// Tag Description - This tag is used to show  On/Off Switch.
//						  Handler is totally Handling the Switch generation, no body is required.
//						  type 0 shows ON/OFF, any other type shows ACTIVE/DE-ACTIVE.
//						  A click on a switch calls clSwitch.onClkSwitch.
//
// Tag Syntax
//	<cl:switch
//    		name = ""
//    		style = ""
//    		styleClass = ""
//    		id = ""
//			type="" // type of switch
//			title="" // title to be appear for switch
//			isDisabled="" // true of false if true disabled entire switchBox
//			isHorizontal="" // true or false if true switches are horizontally located.
//			isChecked = "" // initial value is on or off
//			isSetBooleanValue="" // if true true/false value is set else set 0, 1 value
//   		/>
//------------------------------------------------------------------------
public class CLSwitchHandler extends CLBaseTagSupport
{

	/**
	 * OFF and ON are the codes passed as the first argument of clSwitch.onClkSwitch by the off
	 * cell and the on cell.
	 */
	public final static int OFF = 0;

	public final static int ON = 1;

	private String sTitle = null;

	private byte byType = 0;

	private boolean bIsDisabled = false;

	private boolean bIsHorizontal = true;

	private boolean bIsSetBooleanValue = false;

	private boolean bIsChecked = false;

	public String getTitle()
	{
		return sTitle;
	}

	public void setTitle(String sTitle)
	{
		this.sTitle = sTitle;
	}

	public byte getType()
	{
		return byType;
	}

	public void setType(byte byType)
	{
		this.byType = byType;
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


	public boolean isIsSetBooleanValue()
	{
		return bIsSetBooleanValue;
	}


	public void setIsSetBooleanValue(boolean bIsSetBooleanValue)
	{
		this.bIsSetBooleanValue = bIsSetBooleanValue;
	}


	public boolean isIsChecked()
	{
		return bIsChecked;
	}


	public void setIsChecked(boolean bIsChecked)
	{
		this.bIsChecked = bIsChecked;
	}

	public int doStartTag() throws JspException
	{
		try
		{
			JspWriter out = pageContext.getOut();
			StringBuffer buffer = new StringBuffer();
			// An unset sOnClick becomes empty so that appending it after the onclick script never
			// writes the text "null".
			sOnClick = sOnClick != null ? sOnClick : "";
			buffer
					.append("<table  cellspacing='2' border='0'"
							+ appendSpecific() + " cellpadding='0' "
							+ " ><tr >");
			// For example, a checked switch gives "true" in boolean mode and "1" in the default
			// mode.
			String sCheck = "";
			if (bIsSetBooleanValue)
			{
				sCheck = bIsChecked ? "true" : "false";
			} else
			{
				sCheck = bIsChecked ? "1" : "0";
			}
			if (sTitle != null)
			{
				buffer.append("<td><label>"
						+ escapeHtml(sTitle) + "</label></td>");
				// In vertical layout the title gets a row of its own above the switch.
				if (!bIsHorizontal)
					buffer.append("</tr><tr >");
			}
			buffer
					.append("<td "
							+ appendStyleClass(
											bIsDisabled ? "borderStyle disableStyle"
													: "borderStyle", true)
							+ ">");

			buffer
					.append(
							"<input type='hidden' value=" + sCheck
							+ " id='" + sName + "' name='"
							+ sName + "'/>");

			buffer.append(
					"<table  id='tblSwitch_" + sName
					+ "'  cellpadding='0' cellspacing='0' width='100%' height='100%' ");
			buffer
							.append(
									appendStyleClass(
											bIsDisabled ? "borderStyle disableStyle"
													: "borderStyle", true));
			buffer.append("border='0'>").append("<tr>");

			// The on cell is active when checked and the off cell when not, so exactly one of the
			// two cells gets switchActive.
			appendSwitch(buffer, true, bIsChecked);
			// Vertical layout moves the off cell into a new row below the on cell.
			if (!bIsHorizontal)
				buffer.append("</tr><tr>");
			appendSwitch(buffer, false, !bIsChecked);

			buffer.append("</tr>").append("</table>");

			buffer.append("</td></tr></table>");
			out.println(buffer.toString());
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		return SKIP_BODY;
	}

	/**
	 * Appends the cell to the caller's buffer and returns the whole buffer as a string; doStartTag
	 * uses only the appended buffer.
	 */
	private String appendSwitch(StringBuffer buffer, boolean bIsOn,
			boolean bIsActive)
	{
		String sClass = "";
		String sDivId = "";
		String sStyle = null;
		String sTitle = "";
		if (bIsOn)
		{
			// Horizontal cells also get onStyle or offStyle; vertical cells get only switchActive
			// or no class.
			if (bIsHorizontal)
			{
				sClass = bIsActive ? "switchActive onStyle" : "onStyle";
			} else
			{
				sClass = bIsActive ? "switchActive" : "";
			}
			// Type 0 gives ON/OFF; any other value, e.g. 2, gives ACTIVE/DE-ACTIVE.
			sTitle = byType == 0 ? "ON" : "ACTIVE";
			sDivId = "On_" + sName;
		} else
		{
			if (bIsHorizontal)
				sClass = bIsActive ? "switchActive offStyle" : "offStyle";
			else
			{
				sClass = bIsActive ? "switchActive" : "";
			}
			sTitle = byType == 0 ? "OFF" : "DE-ACTIVE";
			sDivId = "Off_" + sName;
		}
		buffer.append("<td align='center' width='50%' nowrap='true'>");
		buffer.append(
				"<div width='100%'  id='sp" + sDivId + "'");
		buffer.append(" id='t" + sDivId
				+ "' " + appendStyleClass(sClass, true));
		// A disabled switch gets an empty onclick. Otherwise, for name "s", horizontal, numeric
		// mode, the on cell gets clSwitch.onClkSwitch(1,"s",true,false,-1,this); followed by
		// sOnClick.
		buffer.append(" onclick='"
				+ (bIsDisabled ? "" : "clSwitch.onClkSwitch("
						+ (bIsOn ? ON : OFF) + ",\"" + sName + "\","
						+ bIsHorizontal + "," + bIsSetBooleanValue
						+ ",-1,this);" + sOnClick)
				+ "'");
		buffer
				.append(" title='" + sTitle
						+ "'");
		buffer.append(">" + sTitle
				+ "</div></td>");
		return buffer.toString();
	}

	@Override
	public int doEndTag()
	{
		release();
		return EVAL_PAGE;
	}

	@Override
	public void release()
	{
		// Resets every field to the same value as its initializer.
		super.release();
		sTitle = null;
		byType = 0;
		bIsDisabled = false;
		bIsHorizontal = true;
		bIsSetBooleanValue = false;
		bIsChecked = false;
	}

	/**
	 * Replaces the five HTML-special characters with entities and returns null for null; used here
	 * for the title.
	 */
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
