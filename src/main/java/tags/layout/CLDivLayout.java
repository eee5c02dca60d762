package tags.layout;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

public class CLDivLayout extends CLTextOrientation {
	private String sDivContent = null;
	private byte byType;

	public byte getType() {
		return byType;
	}

	public void setType(byte byType) {
		this.byType = byType;
	}

	/**
	 * Never returns null, so CLAddComponent can concatenate onto it directly.
	 */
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
		String t;
		// Type 5 renders a span. Any other type renders a div.
		if (getType() == 5)
			t = "span";
		else
			t = "div";
		tag.append("<" + t);
		tag.append(getTextAlign(getType()) + " " + appendSpecific());
		tag.append(appendStyleClass(null));
		tag.append(appendOnClick(null));
		tag.append(">");
		// Holds what CLAddComponent children collected before this end tag runs.
		tag.append(getDivContent());
		tag.append("</" + t + ">");

		// release resource
		release();

		return tag.toString();
	}
}
