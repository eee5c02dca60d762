/*
 * Renders a tree as nested HTML tables and wires each row to a client-side STree instance.
 * doStartTag checks that id and name are set, and it writes the shared scripts and stylesheets
 * once per page. doEndTag drives helper tag objects by calling their doStartTag, doAfterBody and
 * doEndTag methods directly, as a JSP container would. It writes one table row per node, with
 * indentation images, expand/collapse icons and a label span. It then registers an onload script
 * that builds the STree, and release drops the tree in a finally block.
 */
package tags.tree.handler;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import tags.base.CLBaseTagSupport;
import tags.tree.impl.DetachNodeObjectTag;
import tags.tree.impl.NodeIndentBlankSpaceTag;
import tags.tree.impl.NodeIndentTag;
import tags.tree.impl.NodeIndentVerticalLineTag;
import tags.tree.impl.NodeMatchTag;
import tags.tree.impl.TreeTag;
import tags.tree.service.ITree;
import tags.tree.service.ITreeNode;

public class CLTree extends CLBaseTagSupport {

	/**
	 * Supplied through setTree. It is released and cleared by release after every render.
	 */
	private ITree clTree = null;
	private boolean isRootVisible = true;
	private String sWidth , sHeight;
	private int iMasterType = 0;
	private boolean isHighlightNodes = true;
	/**
	 * The three mouse handlers are written onto the outer table as onmousedown, onmouseup and
	 * onmousemove, but only when they are non-null.
	 */
	private String sMouseDownHandler;
	private String sMouseUpHandler;
	private String sMouseMoveHandler;
	private String sUrl;

	public void setUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	/**
	 * The {@link #setIsHighlightNodes(boolean)} method is used to set isHighlightNodes value
	 * @param isHighlightNodes Setting Highlight Nodes Property
	 */
	public void setIsHighlightNodes(boolean isHighlightNodes) {
		this.isHighlightNodes = isHighlightNodes;
	}

	/**
	 * The {@link #setIsRootVisible(boolean)} method is used to set Root Visible Property
	 * @param isRootVisible Setting Root Visible Property
	 */
	public void setIsRootVisible(boolean isRootVisible) {
		this.isRootVisible = isRootVisible;
	}

	/**
	 * The {@link #setMasterType(int)} method is used to set Master Type
	 * @param iMasterType Master Type Value
	 */
	public void setMasterType(int iMasterType) {
		this.iMasterType = iMasterType;
	}

	/**
	 * The {@link #setWidth(String)} method is used to set Width
	 * @param width Width in Decimal
	 */
	public void setWidth(String width) {
		// Stores the value returned by getResolutionWidth, not the raw attribute text. setHeight
		// does the same with getResolutionHeight.
		this.sWidth = getResolutionWidth(width);
	}

	/**
	 * The {@link #getWidth()} method is used to get Width
	 * @return Width in String
	 */
	public String getWidth() {
		return this.sWidth;
	}

	/**
	 * The {@link #setHeight(String)} method is used to set Height
	 * @param height Height in Decimal
	 */
	public void setHeight(String height) {
		this.sHeight = getResolutionHeight(height);
	}

	/**
	 * The {@link #getHeight()} method is used to get Height
	 * @return Height in String
	 */
	public String getHeight() {
		return this.sHeight;
	}

	public void setOnMouseDown(String sMouseDownHandler) {
		this.sMouseDownHandler = sMouseDownHandler;
	}

	public void setOnMouseUp(String sMouseUpHandler) {
		this.sMouseUpHandler = sMouseUpHandler;
	}

	public void setOnMouseMove(String sMouseMoveHandler) {
		this.sMouseMoveHandler = sMouseMoveHandler;
	}

	public void setTree(ITree clTree) {
		this.clTree = clTree;
	}

	@Override
	public int doStartTag() throws JspException {
		// Both the base-class id and sName are required. Rendering stops with a JspException if
		// either is null.
		if (id == null || sName == null)
			throw new JspException(" Name/Id must not be empty.");

		// The page-scope flag "STreeScriptInc" makes several trees on one page share a single set
		// of includes. The flag is set only after all six tags have been printed.
		if (pageContext.getAttribute("STreeScriptInc") == null && isIncludeScript) {
			try {
				pageContext.getOut().print("<script src='" + getScriptPath() + "prototype.js'></script>");
				pageContext.getOut().print("<script src='" + getScriptPath() + "scriptaculous.js'></script>");
				pageContext.getOut().print("<script src='" + getScriptPath() + "ag-scrollIt.js'></script>");
				pageContext.getOut().print("<script src='" + getScriptPath() + "tree.js'></script>");
				pageContext.getOut().print("<link rel='stylesheet' href='" + getStylesPath() + "tree.css'/>");
				pageContext.getOut().print("<link rel='stylesheet' href='" + getStylesPath() + "ag-scrollIt.css'/>");
				pageContext.setAttribute("STreeScriptInc", "");
			} catch (IOException e) {
				e.printStackTrace();

			}
		}
		// The tag body is never evaluated; all tree markup is produced in doEndTag.
		return SKIP_BODY;
	}

	@Override
	public int doEndTag() throws JspException {

		try {
			JspWriter out = pageContext.getOut();
			// The counter is pre-incremented for each label span, so the first node gets tabindex
			// 1001, the second 1002, and so on.
			int iTabIndex = 1000;
			out.print("<div id='" + id + "div' class='overflowBox' style='width:" + sWidth + ";height:" + sHeight + "'>");

			out.print("<table cellspacing='0' cellpadding='0' style='padding-left:20px;' "
					+ (sMouseDownHandler != null ? "onmousedown='" + sMouseDownHandler + "'" : "") + " "
					+ (sMouseUpHandler != null ? "onmouseup='" + sMouseUpHandler + "'" : "") + " "
					+ (sMouseMoveHandler != null ? "onmousemove='" + sMouseMoveHandler + "'" : "") + "  border='0' "
					+ "mastertype=" + iMasterType + " id='" + id + "'>");
			// TreeTag iterates the nodes. The name "tree.node" is how the indent, match and detach
			// helpers find the current node.
			TreeTag treeTag = new TreeTag();
			treeTag.setIncludeRootNode(String.valueOf(isRootVisible));
			treeTag.setPageContext(pageContext);
			treeTag.setTree(clTree);
			treeTag.setNode("tree.node");
			String sGlobalImagePath = getGlobalImagePath();
			// These helper tags are created once and reconfigured for each node inside the loop.
			NodeIndentTag nodeIndentTag = new NodeIndentTag();
			NodeIndentVerticalLineTag nodeIndentVerticalTag = new NodeIndentVerticalLineTag();
			NodeIndentBlankSpaceTag nodeIndentBlankSpaceTag = new NodeIndentBlankSpaceTag();
			NodeMatchTag nodeMatchTag = new NodeMatchTag();
			DetachNodeObjectTag detachNodeObjectTag = new DetachNodeObjectTag();
			// The body runs once per node while doAfterBody returns EVAL_BODY_AGAIN. If doStartTag
			// returns anything else, no rows are written.
			if (treeTag.doStartTag() == TagSupport.EVAL_BODY_INCLUDE) {
				do {
					ITreeNode currentNode = treeTag.getCurrentNode();					
					// Row attributes let the client script find masterId, code, type, level and
					// parent. A node without a parent gets parentId=0.
					out.print("<tr masterId=" + currentNode.getMasterId());
					out.print(" code='" + currentNode.getCode() + "'");
					out.print(" isGroup='" + currentNode.isGroup() + "'");
					out.print(" type='" + currentNode.getType() + "' ");
					// Node attributes are printed as given, with no escaping.
					if (currentNode.getAttributes() != null)
						out.print(currentNode.getAttributes());
					if (currentNode.getParent() == null)
						out.print(" parentId=0");
					else
						out.print(" parentId=" + currentNode.getParent().getMasterId());
					out.print(" level=" + currentNode.getLevel());
					out.print("  acctype=" + currentNode.getMasterType());
					out.print(" isHighLighted='false' isExpanded='true'>");
					out.print("<td>");
					out.print("<table cellspacing='0' cellpadding='0' border='0'><tr hasValue='true'>");

					// Indentation
					out.print("<td>");
					nodeIndentTag.setPageContext(pageContext);
					nodeIndentTag.setNode("tree.node");
					nodeIndentTag.setIndentationType("type");
					// Each indentation step asks the vertical-line tag and then the blank-space
					// tag whether to draw. Both use bSpace.gif, so a step can produce zero, one or
					// two images.
					if (nodeIndentTag.doStartTag() == TagSupport.EVAL_BODY_INCLUDE) {
						do {
							nodeIndentVerticalTag.setPageContext(pageContext);
							nodeIndentVerticalTag.setIndentationType("type");
							if (nodeIndentVerticalTag.doStartTag() == TagSupport.EVAL_BODY_INCLUDE) {
								out.print("<img src='" + sGlobalImagePath + "bSpace.gif'"
										+ " tabindex='-1' style='outline:none;cursor:default;'>");
							}
							nodeIndentVerticalTag.doEndTag();
							nodeIndentBlankSpaceTag.setPageContext(pageContext);
							nodeIndentBlankSpaceTag.setIndentationType("type");
							if (nodeIndentBlankSpaceTag.doStartTag() == TagSupport.EVAL_BODY_INCLUDE) {
								
								out.print("<img src='" + sGlobalImagePath + "bSpace.gif'"
										+ " tabindex='-1' style='outline:none;cursor:default;'>");
							}
							nodeIndentBlankSpaceTag.doEndTag();
						} while (nodeIndentTag.doAfterBody() == TagSupport.EVAL_BODY_AGAIN);
					}
					nodeIndentTag.doEndTag();
					out.print("</td>");
					// Seven state patterns are tried against the current node, each writing a cell
					// only when it matches. The same NodeMatchTag is reused and a setter is
					// skipped for null arguments, so a null criterion keeps whatever an earlier
					// call set. The selected criterion is passed as null in every call.
					addNodeMatchTag(nodeMatchTag, "false", "true", "false", null, "false", "fa facrm-Tree-close", "fa fa-folder");
					addNodeMatchTag(nodeMatchTag, "true", "true", "false", null, "false", "fa facrm-Tree-open","fa fa-folder-open");
					addNodeMatchTag(nodeMatchTag, "false", "true", "true", null, "true", "fa facrm-Tree-close","fa fa-folder");
					addNodeMatchTag(nodeMatchTag, "false", "true", "true", null, "true", "fa facrm-Tree-close","fa fa-folder");
					addNodeMatchTag(nodeMatchTag, "true", "true", "true", null, "true", "fa facrm-Tree-open","fa fa-folder-open");
					// For leaf nodes the global image path plus a gif name is used as the span's
					// class. isLastNode is null here, so no isLastNode attribute is written.
					addNodeMatchTag(nodeMatchTag, "false", "false", "false", null, null, sGlobalImagePath + "noChildMidNode.gif","crm crm-folder-doc");
					addNodeMatchTag(nodeMatchTag, "false", "false", "true", null, null,sGlobalImagePath + "noChildLastNode.gif", "crm crm-folder-doc");
					
					out.print("<td valign='center'>");

					// The label match is configured after clearAll with only the node and
					// selected="false".
					nodeMatchTag.clearAll();
					nodeMatchTag.setPageContext(pageContext);
					nodeMatchTag.setNode("tree.node");
					nodeMatchTag.setSelected("false");
							
					if (nodeMatchTag.doStartTag() == TagSupport.EVAL_BODY_INCLUDE) {
						// Every handler looks the tree up with getTreeInstance(id), so events from
						// several trees on one page reach their own instance.
						out.print("<span class='nodeStyle' tabindex=" + ++iTabIndex + " "
								+ "onMouseDown='getTreeInstance(\"" + id + "\").toggleSelection(this,false,event)' "
								+ "ondblClick='getTreeInstance(\"" + id
								+ "\").handleDblClick(this,false,event);'");
						out.print(" onkeydown='getTreeInstance(\"" + id + "\").handleArrowKeyEvents(this,event)' "
								+ "onkeyup='getTreeInstance(\"" + id + "\").handleKeyEvents(this,event)' " + ">");
						// Names are escaped with escapeHtml. A null name returns null and is
						// concatenated as "null".
						out.print("&nbsp;<a onclick='return false;' style='text-decoration: none;color:black;'>" + escapeHtml(currentNode.getName()));
						out.print("</a></span>");
					}
					nodeMatchTag.doEndTag();

					// Expose the node's detached object as "theNodeObject"
					detachNodeObjectTag.setPageContext(pageContext);
					detachNodeObjectTag.setNode("tree.node");
					detachNodeObjectTag.setDetachedObject("theNodeObject");
					// Runs the detach tag's lifecycle. The request attribute "theNodeObject" is
					// printed as given when it is non-null.
					detachNodeObjectTag.doStartTag();
					detachNodeObjectTag.doEndTag();
					if (pageContext.getRequest().getAttribute("theNodeObject") != null)
						out.print(pageContext.getRequest().getAttribute("theNodeObject"));
					out.print("</td></tr></table>");
					out.print("</td></tr>");
				} while (treeTag.doAfterBody() == TagSupport.EVAL_BODY_AGAIN);
			}
			treeTag.doEndTag();
			out.print("</table></div>");
			// The URL is written as a quoted string or as the literal null. For example, id "acct"
			// with highlighting on and no URL gives new STree("acct",true,null).
			addOnLoadScript(id, " new STree(\"" + id + "\"," + isHighlightNodes + ","+(sUrl!=null ? "\"" + sUrl + "\"" : null)+"); ");
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// Runs even after an exception, so the tree is released on every path. Only the tree,
			// width and height are reset; the other attributes keep their values.
			release();
		}
		return EVAL_PAGE;
	}

	@Override
	public void release() {
		// The tree's own release is called before the reference is dropped.
		if (clTree != null)
			clTree.release();
		clTree = null;
		this.sWidth = this.sHeight = null;
	}

	/**
	 * Replaces the five HTML-special characters with entities, and a null input returns null. For
	 * example, "R&D <x>" becomes "R&amp;D &lt;x&gt;".
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Applies only the non-null match criteria and then lets the match tag decide whether to write
	 * a cell. A matching cell holds a toggle span with nodeClass, which calls
	 * toggleExpandCollapse, followed by a fold-icon span. Exceptions are printed and not rethrown,
	 * so rendering continues with the next pattern.
	 */
	private void addNodeMatchTag(NodeMatchTag nodeMatchTag, String expanded, String hasChildren, String lastChild,
			String selected, String isLastNode, String nodeClass, String foldClass) {
		try {
			nodeMatchTag.setPageContext(pageContext);
			nodeMatchTag.setNode("tree.node");
			if (expanded != null)
				nodeMatchTag.setExpanded(expanded);
			if (hasChildren != null)
				nodeMatchTag.setHasChildren(hasChildren);
			if (lastChild != null)
				nodeMatchTag.setIsLastChild(lastChild);
			if (selected != null)
				nodeMatchTag.setSelected(selected);
			if (nodeMatchTag.doStartTag() == TagSupport.EVAL_BODY_INCLUDE) {
				
				if (nodeClass.equals("default/res/images/noChildLastNode.gif") || nodeClass.equals("/streamline/res/global/images/noChildMidNode.gif")) {
				pageContext.getOut()
						.print("<td><span class='" + nodeClass + "'" + (isLastNode == null ? "" : (" isLastNode='" + isLastNode + "'"))
						+ " border='0' tabindex='-1' style='margin-left:-8px;outline:none;' "
								+ " onClick='getTreeInstance(\"" + id + "\").toggleExpandCollapse(this)'></span>");
				}
				else {
					pageContext.getOut()
					.print("<td><span class='" + nodeClass + "'" + (isLastNode == null ? "" : (" isLastNode='" + isLastNode + "'"))
					+ " border='0' tabindex='-1' style='margin-left:-8px;outline:none;' "
							+ " onClick='getTreeInstance(\"" + id + "\").toggleExpandCollapse(this)'></span>");
				}
				// The fold-icon span closes the cell opened by the toggle span.
				pageContext.getOut().print("<span class='" + foldClass + "' tabindex='-1' style='outline:none;' " + "></span></td>");

			}
			nodeMatchTag.doEndTag();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
