/*
 * Holds one magazine menu entry. The constructor fixes the name, id and url, while the children
 * and attributes can be replaced through setters. The children come from varargs, so a call with
 * none stores an empty array. attributes stays null until setAttributes is called.
 */
package tags.tabs;

import tags.tabmenu.IMagazineMenu;

/** A caller's magazine menu entry: a name, an id, a url and optional children. */
public class MagazineItem implements IMagazineMenu {

	private String sName;
	private String sId;
	private String sUrl;
	private Object[] children;
	private String[] attributes;

	public MagazineItem(String sName, String sId, String sUrl, Object... children) {
		this.sName = sName;
		this.sId = sId;
		this.sUrl = sUrl;
		this.children = children;
	}

	public String getMenuName() { return sName; }

	public String getMenuId() { return sId; }

	public String getUrl() { return sUrl; }

	public Object[] getChildren() { return children; }

	public void setChildren(Object[] children) { this.children = children; }

	public void setAttributes(String[] attr) { attributes = attr; }

	public String[] getAttributes() { return attributes; }
}
