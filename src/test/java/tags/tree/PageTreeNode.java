/*
 * Builds test tree nodes by hand. Each node keeps its own child list, a fixed master id and an
 * attached object, and its name is set through the inherited setter. The attribute and group
 * setters ignore their input, and getAttributes always gives null.
 */
package tags.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tags.menu.holder.CLTreeNodeImpl;
import tags.tree.service.ITreeNode;

/** A tree node as a caller writes one: it holds its children, master id and object. */
public class PageTreeNode extends CLTreeNodeImpl {

	private final List<ITreeNode> children = new ArrayList<ITreeNode>();
	private final int iMasterId;
	private final Serializable object;

	public PageTreeNode(int iMasterId, String sName, Serializable object) {
		this.iMasterId = iMasterId;
		this.object = object;
		setName(sName);
	}

	/**
	 * Each node goes through the inherited addChild, and this node is returned so a whole tree can
	 * be written as one expression, e.g. new PageTreeNode(1, "Root", null).add(a, b.add(b1, b2)).
	 */
	public PageTreeNode add(PageTreeNode... nodes) {
		for (PageTreeNode node : nodes)
			addChild(node);
		return this;
	}

	@Override
	public int getMasterId() {
		return iMasterId;
	}

	@Override
	public Serializable getObject() {
		return object;
	}

	@Override
	public void setAttributes(String sAttributes) {
	}

	@Override
	public String getAttributes() {
		return null;
	}

	@Override
	public void setGroup(boolean group) {
	}

	@Override
	public void addChildOnly(ITreeNode node) {
		children.add(node);
	}

	@Override
	public void removeChild(ITreeNode node) {
		// The node leaves this list first, then its parent link is cleared; removeChildOnly alone
		// leaves the parent link as it was.
		removeChildOnly(node);
		node.setParentOnly(null);
	}

	@Override
	public void removeChildOnly(ITreeNode node) {
		children.remove(node);
	}

	@Override
	public void removeAllChildren() {
		children.clear();
	}

	@Override
	public List getChildren() {
		// The field itself is returned, so a caller that edits this list changes the node's
		// children.
		return children;
	}

	@Override
	public boolean hasChildren() {
		return !children.isEmpty();
	}
}
