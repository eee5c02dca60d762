/*
 * Adds its text to the nearest enclosing CLDivLayout instead of writing to the page. The text is
 * the content attribute when set, otherwise the buffered body. Under ORIENTATION_RIGHT_TO_LEFT the
 * text goes in front of what earlier components added, so pieces A then B give BA; any other
 * orientation gives AB.
 */
package tags.layout;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;

public class CLAddComponent extends CLTextOrientation {
	private String sContent = null;

	public CLAddComponent() {
		super();
	}

	public void setContent(String sContent) {
		this.sContent = sContent;
	}

	public int doStartTag() {

		pageContext.getOut();
		try {
			// check if div layout
			if (findAncestorWithClass(this, CLDivLayout.class) == null) {
				// This exception is caught just below and only printed, so the body is still
				// buffered.
				throw new Exception("AddComponent tag must be inside DivLayout");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_BODY_BUFFERED;
	}

	public int doAfterBody() {
		return EVAL_PAGE;
	}

	public int doEndTag() throws JspException {

		String sText;
		if (sContent == null) {
			// get content
			sText = getBodyContent().getString();
		} else {
			sText = sContent;
		}

		CLDivLayout divLayout = (CLDivLayout) findAncestorWithClass(this, CLDivLayout.class);
		// orientation 1 puts the content in front of the existing content
		if (divLayout.getOrientation() == CLTagConstants.LAYOUT.ORIENTATION_RIGHT_TO_LEFT) {

			divLayout.setDivContent(sText + divLayout.getDivContent());
		} else {
			divLayout.setDivContent(divLayout.getDivContent() + sText);
		}

		return EVAL_PAGE;
	}
}
