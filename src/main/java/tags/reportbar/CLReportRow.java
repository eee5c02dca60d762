/*
 * Wraps its body in a table row for the items nested in it. It throws a JspException unless a
 * CLReportBar encloses it, and rethrows write errors as JspException rather than printing them.
 */
package tags.reportbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLReportRow extends CLBaseTagSupport {

	public int doStartTag() throws JspException {
		CLReportBar clReportBar = (CLReportBar) findAncestorWithClass(this, CLReportBar.class);
		if (clReportBar == null) {
			throw new JspException("ReportRow  Must be Inside ReportBar Tag");
		}
		JspWriter out = pageContext.getOut();
		try {
			out.println("<tr>");
		} catch (Exception e) {
			throw new JspException(e.getMessage(), e);
		}
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			out.println("</tr>");
		} catch (Exception e) {
			throw new JspException(e.getMessage(), e);
		}
		return EVAL_PAGE;
	}

}
