/*
 * Declares a node's own data, among them a Serializable payload, and its links: one parent and a
 * raw list of children. The tree tags read the links, hasChildren and getObject.
 */
package tags.tree.service;

import java.io.Serializable;
import java.util.List;

/**
 * A node of a tree: a menu entry (CLMenu, CLMenuItem) or a node of the tree that CLTree renders.
 */
public interface ITreeNode {

	public void setAttributes(String sAttributes);

	public String getAttributes();

	public String getName();

	public void setName(String sName);

	public String getId();

	public void setId(String sId);

	public void setMasterId(int iMasterId);

	public int getMasterId();

	public void setMasterType(byte bMasterType);

	public byte getMasterType();

	public void setSequenceNumber(int iSequenceNumber);

	public int getSequenceNumber();

	public int getLevel();

	public void setLevel(int iLevel);

	public String getCode();

	public void setCode(String sCode);

	public String getType();

	public void setType(String sType);

	public boolean isGroup();

	public void setGroup(boolean group);

	public String getToolTip();

	public void setToolTip(String sToolTip);

	public Serializable getObject();

	public void setObject(Serializable object);

	public void addChild(ITreeNode node);

	public void addChildOnly(ITreeNode node);

	public void removeChild(ITreeNode node);

	public void removeChildOnly(ITreeNode node);

	public void removeAllChildren();

	/**
	 * The tags cast each element to ITreeNode, and NodeMatchTag.isLastChild checks the last
	 * element by identity, so the list must hold the node objects themselves in display order.
	 */
	public List getChildren();

	public boolean hasChildren();

	/**
	 * null marks a root: NodeIndentTag stops climbing there, and isLastChild counts such a node as
	 * last.
	 */
	public ITreeNode getParent();

	public void setParent(ITreeNode node);

	public void setParentOnly(ITreeNode parent);
}
