package tags.label;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseBodyTagSupport;

public class CLLabel extends CLBaseBodyTagSupport {
	public CLLabel() {
		super();
		sStyleClass = "label";
	}

	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			// String.valueOf turns a null id, class or onclick into the text "null", which is
			// written rather than left out.
			String tag = "<div id='" + escapeAttribute(String.valueOf(id)) + "' class='"
					+ escapeAttribute(String.valueOf(sStyleClass)) + "' onclick='"
					+ escapeAttribute(String.valueOf(sOnClick)) + "'>";
			out.println(tag);
			return EVAL_PAGE;
		} catch (Exception e) {
			throw new JspException(e.getMessage());
		}
	}

	/**
	 * Values are wrapped in single quotes, so the apostrophe must be encoded too. For example,
	 * O'Neil becomes O&#39;Neil.
	 */
	private static String escapeAttribute(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public int doEndTag() throws JspException {
		try {
			JspWriter out = pageContext.getOut();
			// The body, if any, is written as it is, between the opening and closing div.
			String content = getBodyContent() == null ? null : getBodyContent().getString();
			if (content != null)
				out.println(content);
			out.println("</div>");
			return EVAL_PAGE;
		} catch (Exception e) {
			throw new JspException(e.getMessage());
		}
	}
}
