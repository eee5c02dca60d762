/*
 * Renders a picture for a JSP tag: getImage builds either an empty i element carrying the style
 * class, onclick and extra attributes (the default, since createSpan starts true) or an img
 * element whose src falls back to blank.png under the global image path, and doEndTag prints the
 * result. getImage ends by calling release, which clears the src, so the next rendering starts
 * without one.
 */
package tags.image;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLImage extends CLBaseTagSupport {
	private java.lang.String sSrc;
	private boolean isCreateSpan = true;

	public CLImage() {
		super();
	}

	public java.lang.String getSrc() {
		return sSrc;
	}

	public void setSrc(java.lang.String sSrc) {
		this.sSrc = sSrc;
	}

	public boolean isCreateSpan() {
		return isCreateSpan;
	}

	public void setCreateSpan(boolean isCreateSpan) {
		this.isCreateSpan = isCreateSpan;
	}

	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			out.println(getImage());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	public String getImage() {
		// set default src image
		if (sSrc == null)
			sSrc = getGlobalImagePath() + "blank.png";

		// With createSpan true the src is still defaulted but never written into the markup.
		StringBuffer buffer = new StringBuffer();
		if (this.isCreateSpan) {
			buffer.append("<i ");
		} else {
			buffer.append("<img ");
			buffer.append(appendAttribute("src", sSrc));
		}

		buffer.append(appendStyleClass(null));
		buffer.append(appendOnClick(null));
		buffer.append(appendSpecific());
		buffer.append(">");

		if (this.isCreateSpan) {
			buffer.append("</i>");
		}

		// release all variables back to initial values
		release();
		return buffer.toString();
	}

	/**
	 * Release all allocated resources.
	 */
	public void release() {
		super.release();
		sSrc = null;
	}
}
