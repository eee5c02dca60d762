package tags.tree.impl;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Inside a NodeIndentTag pass, includes its body only when the column takes a vertical line, the column's ancestor having a later sibling.
 */
public class NodeIndentVerticalLineTag extends TagSupport {

	private String sIndentationType = null;

	public void setIndentationType(String sIndentationType) {
		this.sIndentationType = sIndentationType;
	}

	@Override
	public int doStartTag() throws JspException {
		return NodeIndentTag.VERTICAL_LINE.equals(pageContext.getAttribute(sIndentationType)) ? EVAL_BODY_INCLUDE : SKIP_BODY;
	}
}
