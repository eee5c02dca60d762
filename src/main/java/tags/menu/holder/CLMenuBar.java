/*
 * Top-level menu bar made of an id plus an ordered list that accepts only CLMenu objects; the tag
 * handler reads it through getMenus and getMenuBarId to render the menus in order.
 */
package tags.menu.holder;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;

public class CLMenuBar{

	private String sId = null;
	private ArrayList aMenus = null;

	public CLMenuBar(String sId) 
	{
		this.sId = sId;
		this.aMenus = new ArrayList();
	}
		
	public String getMenuBarId() { return sId; }

	public void add(Object obj) throws JspException 
	{
		if (obj instanceof CLMenu)
	            	aMenus.add(obj);
	        else
			throw new JspException("Required: 'CLMenu' Found: '" + obj.getClass() + "'"); 
	}
	
	public CLMenu getMenu(int iMenuIndex) 
	{
		return (CLMenu) this.aMenus.get(iMenuIndex);
	}

	public ArrayList getMenus()
	{
		return this.aMenus;
	}

	public int getSize() { return this.aMenus.size(); }
}
