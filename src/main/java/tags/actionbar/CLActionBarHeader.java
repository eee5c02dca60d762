/*
 * A header tag that buffers its body, wraps it in a span carrying the default dashletHeader class
 * plus any specific class or id, and hands the result to the enclosing CLActionBarHandler.
 */
package tags.actionbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLActionBarHeader extends CLBaseBodyTagSupport{
	public int doStartTag() throws JspException {
		return EVAL_BODY_BUFFERED;
	}
	public int doEndTag() throws JspException {
		// Looks for the nearest enclosing handler and fails the page if this tag is used outside
		// it.
		CLActionBarHandler handler = (CLActionBarHandler) findAncestorWithClass(this,CLActionBarHandler.class);
		if(handler==null)
			throw new JspException("ActionBar Header must be inside ActionBar Tag");
		BodyContent bodyContent = getBodyContent();
		// Body content is null when the tag has no body, and then no header is set.
		if (bodyContent != null) {
			StringBuffer toSet = new StringBuffer();
			//starting the span tag
			toSet.append("<span ")
			//appending the default styleclass
				.append(appendStyleClass("dashletHeader"))
			//appending any specific styleclass or id
				.append(appendSpecific())
				.append(">");
			
			toSet.append(bodyContent.getString()).append("</span>");
			handler.setHeaderBuffer(toSet);
		}
		return EVAL_PAGE;
	}
}
