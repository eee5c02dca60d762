package tags.combobox;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

/**
 * This class represents a single attribute of an advanced item. It collects the
 * attribute's name and value and hands them to the enclosing Item Tag.
 * 
 *
 */
public class CLAttribute extends CLBaseTagSupport {
	//Represents the attribute being built by this SAttribute Tag
	private StringBuffer sAttribute = null;
    
	
	/**
	* Add the attribute name.
	*/
	public void addAttributeName(String name) {
	    // The buffer only exists between doStartTag and doEndTag, when nested name and value tags
	    // run.
	    sAttribute.append("name:'"+CLComboHandler.escapeJsString(name)+"'");
	}
	
	/**
	* Add the attribute value.
	*/
	public void addAttributeValue(String str) {
		sAttribute.append(",value:'"+CLComboHandler.escapeJsString(str)+"'");
	}
	
	/**
	 * Starts a new attribute and includes the tag's body.
	 */
	public int doStartTag() {
		// A fresh buffer for each attribute, so earlier attributes never leak in.
		sAttribute = new StringBuffer();
		sAttribute.append("{");
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * @see javax.servlet.jsp.tagext.Tag#doEndTag()
	 */
	public int doEndTag() throws JspException
	{
		// The result looks like {name:'onclick',value:'f()'}.
		sAttribute.append("}");
		
		//Gets the parent tag, Item
		CLAdvItem sItem = (CLAdvItem)findAncestorWithClass(this, CLAdvItem.class);
		//Adds the attribute and it value
		sItem.addAttribute(sAttribute.toString());
		// Dropped after use, so a stray name or value call outside the tag fails.
		sAttribute = null;

		return EVAL_PAGE;
	}
}
