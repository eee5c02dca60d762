package tags.tree.impl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

import tags.tree.service.ITreeNode;

/**
 * One body pass per indentation column of the current node, outermost first: a column for each
 * ancestor. The page attribute named by setIndentationType says whether that ancestor has a later
 * sibling (VERTICAL_LINE, its line runs on down) or not (BLANK_SPACE).
 */
public class NodeIndentTag extends TagSupport {

	public static final String VERTICAL_LINE = "verticalLine";
	public static final String BLANK_SPACE = "blankSpace";

	private String sNode = null;
	private String sIndentationType = null;
	private List<ITreeNode> ancestors = new ArrayList<ITreeNode>();
	private int iColumn = 0;

	public void setNode(String sNode) {
		this.sNode = sNode;
	}

	public void setIndentationType(String sIndentationType) {
		this.sIndentationType = sIndentationType;
	}

	@Override
	public int doStartTag() throws JspException {
		ancestors.clear();
		iColumn = 0;
		ITreeNode node = (ITreeNode) pageContext.getAttribute(sNode);
		for (ITreeNode parent = node == null ? null : node.getParent(); parent != null; parent = parent.getParent())
			ancestors.add(0, parent);
		return setColumnType() ? EVAL_BODY_INCLUDE : SKIP_BODY;
	}

	@Override
	public int doAfterBody() throws JspException {
		iColumn++;
		return setColumnType() ? EVAL_BODY_AGAIN : SKIP_BODY;
	}

	@Override
	public int doEndTag() throws JspException {
		pageContext.removeAttribute(sIndentationType, PageContext.PAGE_SCOPE);
		ancestors.clear();
		return EVAL_PAGE;
	}

	private boolean setColumnType() {
		if (iColumn >= ancestors.size())
			return false;
		pageContext.setAttribute(sIndentationType, NodeMatchTag.isLastChild(ancestors.get(iColumn)) ? BLANK_SPACE : VERTICAL_LINE);
		return true;
	}
}
