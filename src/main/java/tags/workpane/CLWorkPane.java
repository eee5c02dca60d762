/*
 * Renders a work pane. On start it includes the works script and stylesheet once per page when
 * isIncludeScript is set, and it lets the body write directly to the page. On end it emits a tab
 * container whose single table row is empty.
 */
package tags.workpane;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLWorkPane extends CLBaseTagSupport {

	ArrayList objValues;
	boolean isAdv = false;

	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		// The page attribute keeps several panes on one page from repeating the include.
		if (pageContext.getAttribute("WorkscssIncluded") == null && isIncludeScript) {
			try {
				out.print("<SCRIPT src='" + getScriptPath() + "works.js'></SCRIPT>");
				out.println("<LINK REL='stylesheet' HREF='" + getStylesPath() + "works.css' TYPE='text/css'>");
			} catch (IOException e) {
				e.printStackTrace();
			}
			pageContext.setAttribute("WorkscssIncluded", "true");
		}
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {

		JspWriter out = pageContext.getOut();

		try {
			// The row with id tabTableTrId is written empty; this tag adds no cells to it.
			out.println("<div id='TabDiv' align='left'  CLASS='divclass'><table height='100%' cellpadding='0' cellspacing='0' style='float:left;'><tr id = 'tabTableTrId'></tr></table></div>");
		} catch (IOException ex) {
		}

		return EVAL_PAGE;
	}

	/** Sets the links attribute. */
	public void setLinks(Object o) {
		// A value that is not an ArrayList fails this cast with ClassCastException, while null is
		// accepted.
		objValues = (ArrayList) o;
	}

	public void setIsadvanced(boolean isAdv) {
		this.isAdv = isAdv;
	}
}
