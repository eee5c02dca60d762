package tags.tree.impl;

import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import tags.tree.service.ITreeNode;

/**
 * Includes its body when the current node matches every criterion that is set ("true" or
 * "false"); an unset criterion matches any node. TreeTag walks into the children of every node,
 * so a node with children is shown expanded; selection is made in the browser, so no node is
 * selected when the tree is written.
 */
public class NodeMatchTag extends TagSupport {

	private String sNode = null;
	private String sExpanded = null;
	private String sHasChildren = null;
	private String sIsLastChild = null;
	private String sSelected = null;

	public void setNode(String sNode) {
		this.sNode = sNode;
	}

	public void setExpanded(String sExpanded) {
		this.sExpanded = sExpanded;
	}

	public void setHasChildren(String sHasChildren) {
		this.sHasChildren = sHasChildren;
	}

	public void setIsLastChild(String sIsLastChild) {
		this.sIsLastChild = sIsLastChild;
	}

	public void setSelected(String sSelected) {
		this.sSelected = sSelected;
	}

	public void clearAll() {
		sExpanded = sHasChildren = sIsLastChild = sSelected = null;
	}

	@Override
	public int doStartTag() throws JspException {
		ITreeNode node = (ITreeNode) pageContext.getAttribute(sNode);
		if (node == null)
			return SKIP_BODY;
		boolean hasChildren = node.hasChildren();
		return matches(sExpanded, hasChildren) && matches(sHasChildren, hasChildren)
				&& matches(sIsLastChild, isLastChild(node)) && matches(sSelected, false) ? EVAL_BODY_INCLUDE : SKIP_BODY;
	}

	private static boolean matches(String sCriterion, boolean value) {
		return sCriterion == null || Boolean.valueOf(sCriterion).booleanValue() == value;
	}

	/**
	 * Whether the node is the last child of its parent; a node without parent is.
	 */
	static boolean isLastChild(ITreeNode node) {
		if (node.getParent() == null)
			return true;
		List children = node.getParent().getChildren();
		return children.get(children.size() - 1) == node;
	}
}
