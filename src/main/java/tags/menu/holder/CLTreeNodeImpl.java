/*
 * Abstract tree-node base that stores only a name, an id and a parent; its other interface getters
 * return fixed zero or null values, and its setters discard their input. Parent changes go through
 * setParent, which relies on addChildOnly, removeChildOnly and getChildren, none of which this
 * class defines.
 */
package tags.menu.holder;

import java.io.Serializable;

import tags.tree.service.ITreeNode;

public abstract class CLTreeNodeImpl implements ITreeNode {

	private ITreeNode parent = null;
	private String sName = null;
	/**
	 * Unlike in CLMenu and CLMenuItem, the id is kept apart from the name.
	 */
	private String sId = null;

	@Override
	public String getName() {
		return sName;
	}

	@Override
	public void setName(String sName) {
		this.sName = sName;
	}

	@Override
	public String getId() {
		return sId;
	}

	@Override
	public void setId(String sId) {
		this.sId = sId;
	}

	@Override
	public void setMasterId(int iMasterId) {

	}

	@Override
	public int getMasterId() {
		return 0;
	}

	@Override
	public void setMasterType(byte bMasterType) {

	}

	@Override
	public byte getMasterType() {
		return 0;
	}

	@Override
	public void setSequenceNumber(int iSequenceNumber) {

	}

	@Override
	public int getSequenceNumber() {
		return 0;
	}

	@Override
	public int getLevel() {
		return 0;
	}

	@Override
	public String getCode() {
		return null;
	}

	@Override
	public void setCode(String sCode) {
		
	}

	@Override
	public String getType() {
		return null;
	}

	@Override
	public void setType(String sType) {
		
	}

	@Override
	public void setLevel(int iLevel) {
		
	}

	@Override
	public boolean isGroup() {
		return false;
	}

	@Override
	public String getToolTip() {
		return null;
	}

	@Override
	public void setToolTip(String sToolTip) {
		
	}

	@Override
	public Serializable getObject() {
		return null;
	}

	@Override
	public void setObject(Serializable object) {
		
	}

	/**
	 * Stores the child through addChildOnly, then sets only the child's parent field, leaving any
	 * previous parent's list untouched.
	 */
	@Override
	public void addChild(ITreeNode node) {
		addChildOnly(node);
        node.setParentOnly(this);
	}

	@Override
	public ITreeNode getParent() {
		return this.parent;
	}
	
	/**
	 * Order matters: the old parent drops this node before the new one appends it, and the
	 * contains check keeps a repeated call from adding it twice.
	 */
	@Override
	public void setParent(ITreeNode node){
		if(this == node) throw new IllegalArgumentException("A TreeNode cannot be it's own parent");
		if(shouldRemoveSelfFromOldParent(node)) parent.removeChildOnly(this);
		if(shouldAddSelfToNewParent(node)) node.addChildOnly(this);
		this.parent = node;
	}
	
	private boolean shouldAddSelfToNewParent(ITreeNode node) {
		return (node != null) && (!node.getChildren().contains(this));
	}

	private boolean shouldRemoveSelfFromOldParent(ITreeNode node) {
		return (this.parent != null) && (this.parent != node);
	}
	
	@Override
	public void setParentOnly(ITreeNode parent) {
		this.parent = parent;
	}

}
