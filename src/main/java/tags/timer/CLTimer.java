/*
 * Implements a JSP tag that writes a single text input holding a time value, with an optional
 * timer.js script include before it. The input's name and id come from the base tag, and the value
 * is escaped before it is written.
 */
package tags.timer;

import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;
import tags.util.CLTagUtils;

public class CLTimer extends CLBaseTagSupport {

	private String sDefaultValue;
	
	public void setDefaultValue(String sDefaultValue) {
		this.sDefaultValue = sDefaultValue;
	}
	
	@Override
	public int doStartTag() {
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() {
		try {
			JspWriter out = pageContext.getOut();
			out.write(getTimerPicker());
			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	public String getTimerPicker() {
		String sValue;
		// A null, empty or whitespace-only default falls back to "00:00:00". For example, "  "
		// trims to length 0, so the fallback is used. Otherwise the untrimmed value is kept, so "
		// 10:30" keeps its leading space.
		if (sDefaultValue != null && sDefaultValue.trim().length() > 0)
			sValue = sDefaultValue;
		else
			sValue = "00:00:00";
		StringBuffer sb = new StringBuffer();
		if(isIncludeScript)
			sb.append("<script type='text/javascript' src='" + getScriptPath() + "timer.js'></script>");
		sb.append("<input type='text' name='" + getName() + "' class='input-small' id='" + getId() + "' value='" + CLTagUtils.escapeValue(sValue) + "'/>");
		return sb.toString();
	}

	@Override
	public void release() {
		sDefaultValue = null;
	}
	
}
