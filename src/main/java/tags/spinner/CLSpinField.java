/*
 * Builds spinner markup as an HTML string, either a time entry with hour, minute and optional
 * seconds and AM/PM inputs, or a single number input, and writes it when the end tag closes.
 * getSpinFieldContent assembles the markup and includes spin.js and spin.css once per page through
 * a page-scope flag. It also registers one initSpinner onload call per spinnable input, and the
 * time inputs share one pair of up and down images. Field type and time format are compared
 * against CLTagConstants.SPINNER values.
 */
package tags.spinner;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;

public class CLSpinField extends CLBaseTagSupport {
	protected byte byFieldType;  //Time field=1 or number field =0
	protected int iMinValue;
	protected int iMaxValue;
	/**
	 * Step passed to initSpinner for the number field only; the time inputs use a fixed step of 1.
	 */
	protected int iInterval;
	/**
	 * Read only when byFieldType is the time type; it picks which inputs follow hour and minute.
	 */
	protected byte byTimeFormat;

	/**
	 * The defaults give a number field with range 0 to 0 and step 1, while byTimeFormat keeps its
	 * default of 0.
	 */
	public CLSpinField(){
		byFieldType=0;
		iMinValue=0;
		iMaxValue=0;
		iInterval=1;
	}

	/**
	 * Sets what type is this spinfield whether time field=1 or days field =0.
	 * @param byFieldType
	 */
	public void setFieldType(byte byFieldType) {
		this.byFieldType = byFieldType;
	}

	/**
	 * Sets the minimum value the Spinner can display.
	 * @param iMinValue
	 */
	public void setMinValue(int iMinValue){
		this.iMinValue=iMinValue;
	}

	/**
	 * Sets maximum value the Spinner field can display.
	 * @param iMaxValue
	 */
	public void setMaxValue(int iMaxValue){
		this.iMaxValue=iMaxValue;
	}

	/**
	 * Sets the increments for the text in Numbers only Spinfield in between the minimum value and maximum value.
	 * @param iInterval
	 */
	public void setInterval(int iInterval){
		this.iInterval=iInterval;
	}

	/**
	 * Sets time format of this field
	 * @param byTimeFormat
	 */
	public void setTimeFormat(byte byTimeFormat) {
		this.byTimeFormat = byTimeFormat;
	}

	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			out.println(getSpinFieldContent());
		}catch(IOException e)	{
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	/**
	 * The markup is returned rather than written, but calling this still has side effects: it sets
	 * the page-scope script flag and registers onload scripts, so pageContext must already be set.
	 */
	public String getSpinFieldContent() {
		StringBuffer stbHtmlCode = new StringBuffer();
		// Form names put a prefix before the id while element ids append suffixes instead, so id
		// "start" gives the name hourstart but the element id starthhFrom.
		String sHour = "hour" + id;
		String sMin = "min" + id;
		String sSec = "sec" + id;
		if (isIncludeScript && pageContext.getAttribute("isSpinscriptincluded") == null) {
			stbHtmlCode.append("<script type='text/javascript' src='" + getScriptPath() + "spin.js'></script>");
			stbHtmlCode.append("<link rel='stylesheet' href='" + getStylesPath() + "spin.css' type='text/css'>");

			pageContext.setAttribute("isSpinscriptincluded", "true");
		}

		// Only the first dot is used, and the prefix goes after it so the bean path is kept:
		// "form.start" becomes "form.hourstart", "form.minstart" and "form.secstart".
		if(id != null && id.indexOf(".") != -1) {
			sHour = id.substring(0, id.indexOf(".") + 1) + "hour" + id.substring(id.indexOf(".") + 1);
			sMin = id.substring(0, id.indexOf(".") + 1) + "min" + id.substring(id.indexOf(".") + 1);
			sSec = id.substring(0, id.indexOf(".") + 1) + "sec" + id.substring(id.indexOf(".") + 1);
		}


		if(byFieldType==CLTagConstants.SPINNER.TYPE_TIME) {
			stbHtmlCode.append("<div>"
				+ "<table width='100%' class='spinBorder' cellpadding='0' cellspacing='0'>");
				stbHtmlCode.append("<tr><td>"
					+ "<table cellpadding='0' cellspacing='0'>");
				stbHtmlCode.append("<tr>");

				// The hour and minute inputs are always present; the readonly ":" input is only a
				// visual separator.
				stbHtmlCode.append("<td width='95%'>"
							+ "<input id='" + id + "hhFrom' name='" + sHour + "' size='1' maxlength='2' class='noright'" + appendTabIndex()+ "/>"
							+ "<input class='noleftright' defaultvalue=':' value=':' readonly='readonly' onselectstart='return false' size='1'/>");
							stbHtmlCode.append("<input id='"+ id +"mmFrom' name='" + sMin + "' size='1' maxlength='2' class='noleft'" + appendTabIndex() + "/>");
				// HH_MM closes the cell after minutes, the lower-case formats add an AM/PM input
				// toggled by changeampm, and the _SS formats add another separator and a seconds
				// input.
				if(byTimeFormat==CLTagConstants.SPINNER.TIME_HH_MM) {
					stbHtmlCode.append("</td>");
				}else if(byTimeFormat==CLTagConstants.SPINNER.TIME_hh_mm) {
					stbHtmlCode.append("<input id =\'"+ id +"ampm\' name='ampm" + id + "' class='noleftrightSS' value='AM'  onselectstart='return true' "
								+ "   size='2' onclick=\"changeampm('" + id+"ampm')\" onblur=\"onchangeampm('" + id + "ampm')\"" + appendTabIndex() + "/></td>");
				}else if(byTimeFormat==CLTagConstants.SPINNER.TIME_HH_MM_SS) {
						stbHtmlCode.append("<input class='noleftright' defaultvalue=':' value=':' readonly='readonly' onselectstart='return false' size='1'/>");
						stbHtmlCode.append( "<input id='"+ id +"seconds' name='" + sSec+ "' size='1' maxlength='2' class='noleft'"+ appendTabIndex() +"/>"
								+ "</td>");
				}else if(byTimeFormat==CLTagConstants.SPINNER.TIME_hh_mm_ss) {
					stbHtmlCode.append("<input class='noleftright' defaultvalue=':' value=':' readonly='readonly' onselectstart='return false' size='1'/><input id='" + id + "seconds' name='" + sSec + "' size='1' maxlength='2' class='noleft'" + appendTabIndex()+ "/>"
								+ "<input id='" + id + "ampm' name='ampm" + id + "' class='noleftrightSS' value='AM'  onselectstart='return true'"
								+ "    size='2' onclick=\"changeampm('" + id + "ampm')\" onblur=\"onchangeampm('" + id + "ampm')\"" + appendTabIndex()+ "/></td>");
				}
				// One up and down image pair, btnUp1 and btnDn1 inside the span btnTime1, is
				// passed to every time input's initSpinner call below.
				stbHtmlCode.append("<td><span id='" + id + "btnTime1' class='spinButtonContainer'>"
							+ "<table bgcolor='white' cellpadding='0' cellspacing='0'>");
				stbHtmlCode.append("<tr><td class='spinImg'><img  src='" +  getImagePath() + "spin_up.gif' id='" + id+ "btnUp1' title='Increase'/></td></tr>");
				stbHtmlCode.append("<tr><td class='spinImg'><img  src='" +  getImagePath() + "spin_down.gif' id='" + id + "btnDn1' title='Decrease'/></td></tr>");
				stbHtmlCode.append("</table></span></td></tr>");
				stbHtmlCode.append("</table></td></tr></table></div>");

				//Init the Spinner program each min,hour and sec field codes for each(id) fields
				addOnLoadScript(id + "hhFrom","initSpinner('"+ id +"hhFrom','"+ id+"btnUp1','"+ id+"btnDn1',0,24,false,'"+ id+"btnTime1',1,false)");
				// Hours spin from 0 to 24 and minutes from 0 to 59, both with step 1, and each
				// call is passed the element id it starts.
				addOnLoadScript(id + "mmFrom","initSpinner('"+ id +"mmFrom','"+ id+"btnUp1','"+ id+"btnDn1',0,59,false,'"+ id+"btnTime1',1,true)");
				// Seconds get their own spinner only in the two formats that render a seconds
				// input.
				if(byTimeFormat==CLTagConstants.SPINNER.TIME_HH_MM_SS||byTimeFormat==CLTagConstants.SPINNER.TIME_hh_mm_ss) {
					addOnLoadScript(id + "seconds","initSpinner('"+ id +"seconds','"+ id+"btnUp1','"+ id+"btnDn1',0,59,false,'"+ id+"btnTime1',1,true)");
				}
		}else if(byFieldType==CLTagConstants.SPINNER.TYPE_NUMBER) {
			stbHtmlCode.append("<div><table width='100%' class='spinBorder' cellpadding='0' cellspacing='0'>"
							+ "   <tr><td rowspan='2' width='95%'><input id='" + id + "days' id='" + id + "' " + appendSpecific()+" class='spinNumberFld'" + appendTabIndex()+ ">"
							+ "</td>"
							+ "       <td class='spinImg'><img id='" + id+ "btnUp2'  src='" +  getImagePath() + "spin_up.gif'/></td></tr>"
							+ "    <tr><td class='spinImg'><img  id='" + id+ "btnDn2' src='" +  getImagePath() + "spin_down.gif'/></td></tr>"
							+ "</table></div>");
			// Range and step come from the tag attributes, so id x with minValue 1, maxValue 31
			// and interval 2 gives
			// initSpinner('xdays','xbtnUp2','xbtnDn2',1,31,true,'xbtnTime2',2,true).
			addOnLoadScript(id+"days","initSpinner('" + id+"days','" +  id+"btnUp2','" +  id+"btnDn2'," + iMinValue  + "," + iMaxValue + ",true,'" + id + "btnTime2'," + iInterval + ",true)");
		}
		// When byFieldType matches neither constant, only the one-time script and stylesheet tags,
		// if written on this call, are returned.
		return stbHtmlCode.toString();
	}

}
