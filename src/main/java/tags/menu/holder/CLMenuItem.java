/*
 * Leaf menu entry carrying a label, link source, script function with parameters, tab style, image
 * and code, which the menu tag handler turns into an anchor. It implements the tree-node interface
 * as a leaf: its child-management methods do nothing, getChildren returns null and hasChildren
 * returns false. It joins a menu through setParent, which appends it to that menu's child list.
 * Ids from getMasterId come from the counter kept in CLMenu.
 */
package tags.menu.holder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import tags.tree.service.ITreeNode;

public class CLMenuItem implements ITreeNode {

	private String sName = null;

	private String sSrc = null;

	private String sFunction = null;

	private ArrayList alMenuItems = null;

	private String sImage = null;

	private String sTabStyle = null;

	private ITreeNode parent = null;

	private Serializable object = null;

	private String sType = null;

	private String tooltip = "";

	private String sCode = null;

	private String sParams = null;

	private int iLevel = -1;

	private boolean isGroup;


    public CLMenuItem() {}

    public CLMenuItem(String sName) {
        this.sName = sName;
    }

    public CLMenuItem(String sName, String sSrc) {
        this.sName = sName;
        this.sSrc = sSrc;
    }

    public CLMenuItem(String sName, String sSrc, String sFunction) {
        this.sName = sName;
        this.sSrc = sSrc;
        this.sFunction = sFunction;
    }

    /**
     * With a function set, the handler calls it with the label, source and tab style, followed by
     * these parameters unquoted when they are not blank.
     */
    public CLMenuItem(String sName, String sSrc, String sFunction,
                      String sParams) {
        this.sName = sName;
        this.sSrc = sSrc;
        this.sFunction = sFunction;
        this.sParams = sParams;
    }

    public String getParams() {return this.sParams;}

	public void setParams(String sParams) {this.sParams = sParams;}

	public String getMenuItemName() {return this.sName;}

    public void setMenuItemName(String sName) {this.sName = sName;}

    public String getSource() {return this.sSrc;}

    public void setSource(String sSrc) {this.sSrc = sSrc;}

    public void setTabStyle(String sTabStyle) {this.sTabStyle = sTabStyle;}

    public String getTabStyle() { return this.sTabStyle; }

    public void setFunction(String sFunction) { this.sFunction = sFunction; }

    public String getFunction() { return this.sFunction; }

    public String getImage() {return this.sImage;}

    public void setImage(String sImage) {this.sImage=sImage;}

    /**
     * The argument is ignored; an item cannot take children through add.
     */
    public void add(Object obj) throws JspException {}

	public boolean isSubMenu(){
		return (alMenuItems != null && alMenuItems.size() > 0);
	}

    public Object getMenuItem(int iIndex) {return alMenuItems.get(iIndex);}

    /**
     * Falls back to 0 when no list exists.
     */
    public int getMenuItemSize() {
		if(alMenuItems != null) return alMenuItems.size();
		return 0;
	}

	@Override
    public void setAttributes(String sAttributes) {}

	@Override
    public String getAttributes() {return null;}

	@Override
    public String getName() {return sName;}

	@Override
    public void setName(String sName) {this.sName = sName;}

	/**
	 * The label doubles as the id; setId ignores its argument.
	 */
	@Override
    public String getId() {return sName;}

	@Override
    public void setId(String sId) {}

	@Override
    public void setMasterId(int iMasterId) {}

	/**
	 * Advances the same static counter as CLMenu, so the draws interleave: with the counter at 3,
	 * a menu's call returns 3 and a following item's call returns 4.
	 */
	@Override
    public int getMasterId() {return CLMenu.MENU_ITEM_ID++;}

	@Override
    public void setMasterType(byte bMasterType) {}

	@Override
    public byte getMasterType() {return -1;}

	@Override
    public void setSequenceNumber(int iSequenceNumber) {}

	@Override
    public int getSequenceNumber() {return -1;}

	@Override
    public int getLevel() {return iLevel;}

	@Override
    public String getCode() {return sCode;}

	@Override
    public void setCode(String sCode) {this.sCode = sCode;}

	@Override
    public String getType() {return sType;}

	@Override
    public void setType(String sType) {this.sType = sType;}

	@Override
    public void setLevel(int iLevel) {this.iLevel = iLevel;}

	/**
	 * Always false; the value passed to setGroup is not read here.
	 */
	@Override
    public boolean isGroup() {return false;}

    @Override
    public String getToolTip() {return tooltip;}

    @Override
    public void setToolTip(String s) {tooltip = s;}

    @Override
    public Serializable getObject() {return object;}

    @Override
    public void setObject(Serializable object) {this.object = object;}

    @Override
    public void addChild(ITreeNode node) {
		// addChildOnly does nothing here, so the node gets this item as its parent without being
		// stored.
		addChildOnly(node);
        node.setParentOnly(this);
	}


    @Override
	public void addChildOnly(ITreeNode node) {}

    @Override
    public void removeChild(ITreeNode node) {}

    @Override
    public void removeChildOnly(ITreeNode node) {}

    @Override
    public void removeAllChildren() {}

    @Override
    public List getChildren() {return null;}

    @Override
    public boolean hasChildren() {return false;}

    @Override
    public ITreeNode getParent() {return parent;}

    /**
     * Detaches from the old parent, appends to the new one if it is absent, then records it; a
     * non-null new parent must return a non-null child list for the contains check.
     */
    @Override
    public void setParent(ITreeNode node) {

		if(this == node) throw new IllegalArgumentException("A TreeNode cannot be it's own parent");
		if(shouldRemoveSelfFromOldParent(node)) parent.removeChildOnly(this);
		if(shouldAddSelfToNewParent(node)) node.addChildOnly(this);
		this.parent = node;
    }

	private boolean shouldAddSelfToNewParent(ITreeNode node) {
		return (node != null) && (!node.getChildren().contains(this));
	}

	private boolean shouldRemoveSelfFromOldParent(ITreeNode node) {
		return (parent != null) && (parent != node);
	}

    @Override
	public void setParentOnly(ITreeNode parent) {this.parent = parent;}

    @Override
    public void setGroup(boolean group) {isGroup = group;}
}
