package tags.tree.impl;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import tags.tree.service.ITreeNode;

/**
 * Puts the current node's object in the request attribute named by setDetachedObject, or removes
 * that attribute when the node has no object.
 */
public class DetachNodeObjectTag extends TagSupport {

	private String sNode = null;
	private String sDetachedObject = null;

	public void setNode(String sNode) {
		this.sNode = sNode;
	}

	public void setDetachedObject(String sDetachedObject) {
		this.sDetachedObject = sDetachedObject;
	}

	@Override
	public int doStartTag() throws JspException {
		ITreeNode node = (ITreeNode) pageContext.getAttribute(sNode);
		Object object = node == null ? null : node.getObject();
		if (object != null)
			pageContext.getRequest().setAttribute(sDetachedObject, object);
		else
			pageContext.getRequest().removeAttribute(sDetachedObject);
		return SKIP_BODY;
	}
}
