/*
 * Menu node in a tree of menus, items and separators, used both by the menu tag handler and
 * through the tree-node interface. Children live in one ordered list. add links menus and items
 * through setParent, which appends them via addChildOnly, while separators are appended directly.
 * setParent keeps both sides of the parent link in step, whereas the methods ending in Only change
 * just one side. Ids from getMasterId come from a static counter shared with CLMenuItem.
 */
package tags.menu.holder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import tags.tree.service.ITreeNode;

public class CLMenu implements ITreeNode {

	/**
	 * Shared by every CLMenu and CLMenuItem; getMasterId returns the current value and then
	 * increments it, so starting from -1 the first two calls give -1 and 0.
	 */
	public static int MENU_ITEM_ID = -1;

	private String sSrc = null;

	private String sMenuName = null;

	private ArrayList alMenuItems = null;

	private String sImage = null;

	private ITreeNode parent = null;

	private Serializable object = null;

	private String sType = null;

	private String tooltip = "";

	private String sCode = null;

	private int iLevel = -1;

	private boolean isGroup;


	public CLMenu() {
		alMenuItems = new ArrayList();
	}

	/**
	 * Copies the scalar fields and the parent reference but starts with an empty child list; code
	 * and level keep their defaults, and the copy is not added to the parent's list.
	 */
	public CLMenu(CLMenu clMenu) {
		alMenuItems = new ArrayList();
		this.sSrc = clMenu.sSrc;
		this.sMenuName = clMenu.sMenuName;
		this.sImage = clMenu.sImage;
		this.parent = clMenu.parent;
		this.object = clMenu.object;
		this.sType = clMenu.sType;
		this.tooltip = clMenu.tooltip;
	}

    public CLMenu(String sMenuName) {
        this.sMenuName = sMenuName;
        alMenuItems = new ArrayList();
    }

    public CLMenu(String sMenuName, String sSrc) {
        this.sMenuName = sMenuName;
        this.sSrc = sSrc;
        alMenuItems = new ArrayList();
    }

    public CLMenu(String sMenuName, String sSrc, String sImage) {
        this.sMenuName = sMenuName;
        this.sSrc = sSrc;
        this.sImage = sImage;
        alMenuItems = new ArrayList();
    }

    public String getMenuName() {
 		return this.sMenuName;
 	}

    public void setMenuName(String sMenuName) {
 		this.sMenuName = sMenuName;
 	}

 	public void setSource(String sSrc) {
 		this.sSrc = sSrc;
 	}

 	public String getSource() {
 		return this.sSrc;
 	}

 	public String getImage() {
 		return this.sImage;
 	}

 	public void setImage(String sImage) {
 		this.sImage=sImage;
 	}

 	/**
 	 * Adding the same menu or item twice leaves one entry, since setParent checks the list first;
 	 * separators are appended on every call. Null matches no branch and fails at getClass.
 	 */
 	public void add(Object obj) throws JspException {
       if (obj instanceof CLMenu) ((CLMenu)obj).setParent(this);
       else if(obj instanceof CLMenuItem) ((CLMenuItem)obj).setParent(this);
       else if(obj instanceof CLSeparator) alMenuItems.add(obj);
       else throw new JspException(" Incompatible menu item : '"+obj.getClass()+"'");
	}

	public Object getMenuItem(int iIndex) {
		return alMenuItems.get(iIndex);
	}

	public int getMenuSize() {
		return alMenuItems.size();
	}

	/**
	 * Removes only the first equal entry and leaves the child's parent link as it is.
	 */
	public void remove(Object obj){
		alMenuItems.remove(obj);
	}

	@Override
    public void setAttributes(String sAttributes) {
	}

	@Override
    public String getAttributes() {
		return null;
	}

	@Override
    public String getName() {
		return sMenuName;
	}

	@Override
    public void setName(String sName) {
		this.sMenuName = sName;
	}

	@Override
    public String getId() {
		return sMenuName;
	}

	@Override
    public void setId(String sId) {
	}

	@Override
    public void setMasterId(int iMasterId) {
		// Writes the static counter, so it resets the sequence for all menus and items.
		this.MENU_ITEM_ID = iMasterId;
	}

	// Hands out the next value of the shared id counter.
	@Override
    public int getMasterId() {
		return MENU_ITEM_ID++;
	}

	@Override
    public void setMasterType(byte bMasterType) {}

	@Override
    public byte getMasterType() {
		return -1;
	}

	@Override
    public void setSequenceNumber(int iSequenceNumber) {}

	@Override
    public int getSequenceNumber() {
		return -1;
	}

	@Override
    public int getLevel() {
		return iLevel;
	}

	@Override
    public String getCode() { return sCode; }

	@Override
    public void setCode(String sCode) { this.sCode = sCode; }

	@Override
    public String getType() { return sType; }

	@Override
    public void setType(String sType) { this.sType = sType; }

	@Override
    public void setLevel(int iLevel) {this.iLevel = iLevel;}

	/**
	 * Always true; the value passed to setGroup is not read here.
	 */
	@Override
    public boolean isGroup() {return true;}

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
		// Unlike setParent, this does not detach the node from its previous parent's list.
		addChildOnly(node);
        node.setParentOnly(this);
	}

    @Override
    public void addChildOnly(ITreeNode node) {
        // Only direct self-parenting is rejected; a node already in the list is appended again.
        if (this == node) throw new IllegalArgumentException("A TreeNode cannot have itself as a child");
        alMenuItems.add(node);
    }

    @Override
    public void removeChild(ITreeNode node) {
        alMenuItems.remove(node);
        node.setParentOnly(null);
    }

    @Override
    public void removeChildOnly(ITreeNode node) {
        alMenuItems.remove(node);
    }

    @Override
    public void removeAllChildren() {
		for(Object obj : alMenuItems) ((ITreeNode)obj).setParentOnly(null);
		alMenuItems.clear();
	}

    /**
     * Returns the live list, so changes made by callers alter this menu's children.
     */
    @Override
    public List getChildren() {return alMenuItems;}

    @Override
    public boolean hasChildren() {return alMenuItems.size() > 0;}

    @Override
    public ITreeNode getParent() {return parent;}

    /**
     * When a child moves from menu A to menu B, A drops it, B appends it if it is not already
     * present, and then the link points to B. Passing the current parent again changes nothing,
     * and passing null detaches the child.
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
