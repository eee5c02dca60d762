/*
 * Gathers text pushed in by nested CLAddComponent tags through setDivContent. At the end tag it
 * prints that text inside one element, a span when type is ELEMENT_SPAN and a div otherwise, with
 * the alignment, extra attributes, style class and onclick. getTag calls release, which clears the
 * gathered content, so the next use starts empty. Before anything is added, getDivContent returns
 * an empty string rather than null.
 */
package tags.layout;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLTagConstants;

public class CLDivLayout extends CLTextOrientation {
	private String sDivContent = null;
	private byte byType;

	public byte getType() {
		return byType;
	}

	public void setType(byte byType) {
		this.byType = byType;
	}

	public String getDivContent() {
		return (sDivContent == null) ? "" : sDivContent;
	}

	public void setDivContent(String sDivContent) {
		this.sDivContent = sDivContent;
	}

	public void release() {
		super.release();
		sDivContent = null;
	}

	public int doStartTag() {
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			out.print(getTag());
			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	public String getTag() {
		StringBuffer tag = new StringBuffer();
		String sTagName;
		if (getType() == CLTagConstants.LAYOUT.ELEMENT_SPAN)
			sTagName = "span";
		else
			sTagName = "div";
		tag.append("<" + sTagName);
		tag.append(getTextAlign(getType()) + " " + appendSpecific());
		tag.append(appendStyleClass(null));
		tag.append(appendOnClick(null));
		tag.append(">");
		tag.append(getDivContent());
		tag.append("</" + sTagName + ">");

		// release resource
		release();

		return tag.toString();
	}
}
