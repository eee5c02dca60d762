/*
 * doStartTag flattens the tree into nodes up front, then the body runs once per entry:
 * showCurrentNode puts the entry under the page attribute named by setNode, where the node tags
 * read it by that name, and doAfterBody advances iIndex until the list ends. doEndTag removes the
 * attribute and empties the list.
 */
package tags.tree.impl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import tags.tree.service.ITree;
import tags.tree.service.ITreeNode;

/**
 * Walks an ITree in pre-order, one body pass per node, with the current node in the page
 * attribute named by setNode.
 */
public class TreeTag extends TagSupport {

	private ITree tree = null;
	private String sNode = null;
	private String sIncludeRootNode = null;
	/**
	 * Pre-order sequence of the nodes to show; for a root R with children A (child A1) and B it
	 * holds R, A, A1, B, or A, A1, B when the root is left out.
	 */
	private List<ITreeNode> nodes = new ArrayList<ITreeNode>();
	private int iIndex = 0;

	public void setTree(ITree tree) {
		this.tree = tree;
	}

	public void setNode(String sNode) {
		this.sNode = sNode;
	}

	public void setIncludeRootNode(String sIncludeRootNode) {
		this.sIncludeRootNode = sIncludeRootNode;
	}

	public ITreeNode getCurrentNode() {
		return iIndex < nodes.size() ? nodes.get(iIndex) : null;
	}

	@Override
	public int doStartTag() throws JspException {
		nodes.clear();
		iIndex = 0;
		if (tree != null && tree.getRoot() != null) {
			ITreeNode root = tree.getRoot();
			// Only the exact string "true" includes the root; null, "TRUE" or "yes" leave it out.
			if ("true".equals(sIncludeRootNode))
				nodes.add(root);
			addChildren(root);
		}
		return showCurrentNode() ? EVAL_BODY_INCLUDE : SKIP_BODY;
	}

	@Override
	public int doAfterBody() throws JspException {
		iIndex++;
		return showCurrentNode() ? EVAL_BODY_AGAIN : SKIP_BODY;
	}

	@Override
	public int doEndTag() throws JspException {
		pageContext.removeAttribute(sNode, PageContext.PAGE_SCOPE);
		nodes.clear();
		iIndex = 0;
		return EVAL_PAGE;
	}

	private void addChildren(ITreeNode node) {
		if (!node.hasChildren())
			return;
		for (Object child : node.getChildren()) {
			nodes.add((ITreeNode) child);
			addChildren((ITreeNode) child);
		}
	}

	private boolean showCurrentNode() {
		ITreeNode node = getCurrentNode();
		if (node == null)
			return false;
		pageContext.setAttribute(sNode, node);
		return true;
	}
}
