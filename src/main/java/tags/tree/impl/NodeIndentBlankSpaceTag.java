package tags.tree.impl;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Inside a NodeIndentTag pass, includes its body only when the column takes a blank space, the column's ancestor being the last of its siblings.
 */
public class NodeIndentBlankSpaceTag extends TagSupport {

	private String sIndentationType = null;

	public void setIndentationType(String sIndentationType) {
		this.sIndentationType = sIndentationType;
	}

	@Override
	public int doStartTag() throws JspException {
		return NodeIndentTag.BLANK_SPACE.equals(pageContext.getAttribute(sIndentationType)) ? EVAL_BODY_INCLUDE : SKIP_BODY;
	}
}
