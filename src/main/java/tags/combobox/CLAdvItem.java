package tags.combobox;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

/**
 * This class represents a single advanced item. Such object allow you to create a ComboBox where each
 * item (Option Tag) have a set of attributes. Currently we allow you to handle any java script event
 * or create customized attributes.
 * 
 *
 */
public class CLAdvItem extends CLBaseBodyTagSupport
{
	// Represents "Key" parameter from Item Tag
	public String sKey = null;
	// Represents "ItemText" parameter from Item Tag
	public String sItemText = null;
	// Represents the attributes from all the SAttribute Tags inside this Item Tag
	private StringBuffer sItemAttributes = null;
	

	/**
	* Return the "Key" parameter from Option Tag(Item). 
	*/
	public String getKey()
	{
		return sKey;		
	}

	/**
	* Set the value to the attribute Key(key of that Option Item). 
	*/
	public void setKey(String sKey)
	{
		this.sKey = sKey;		
	}

	/**
	* Return the content parameter from Option Tag. This is what the user will
	* see. 
	*/
	public String getItemText()
	{
		return sItemText;		
	}

	/**
	* Set the value to the attribute Content(label that will show that Option Item). 
	*/
	public void setItemText(String sItemText)
	{
		this.sItemText = sItemText;	
	}

	/**
	* Add each attribute sent by the Attribute Tag in a String Buffer. 
	*/
	public void addAttribute(String sAttribute) {
	    // The first attribute opens the list with "[". An item with no attributes keeps this
	    // buffer null, which doEndTag reports as null.
	    if (sItemAttributes == null) {
	        //Create a StringBuffer
	        sItemAttributes = new StringBuffer();
	        //Starts a couple of brackets
		sItemAttributes.append("[");
	    }
	    //Append the attribute to the Buffer and adds a comma
	    sItemAttributes.append(sAttribute+",");
	}

	/**
	 * This method is called when the tag starts.
	 * 
	 * @return EVAL_BODY_INCLUDE to include the tag's body.
	 */
	public int doStartTag()
	{
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * @see javax.servlet.jsp.tagext.Tag#doEndTag()
	 * 
	 * This method is called when the tag ends.
	 * 
	 * @return EVAL_PAGE to continue evaluating the page.
	 */
	public int doEndTag() throws JspException
	{
		CLComboHandler comboHandler = (CLComboHandler) findAncestorWithClass(this,CLComboHandler.class);
		
		//Gets the item
		comboHandler.addItem(sKey,sItemText);
		
		//If the Item had attributes gets it and add
		if (sItemAttributes != null) {
		    //Deletes last comma
			if (sItemAttributes.indexOf(",") != -1) {
		    		// Every added attribute ends with a comma, so the last one is dropped before
		    		// closing. For example "[{a},{b}," becomes "[{a},{b}" and then "[{a},{b}]".
		    		sItemAttributes.deleteCharAt(sItemAttributes.lastIndexOf(","));
			}
		    //Closes the brackets
	    		sItemAttributes.append("]");
	    		//Adds attributes to the combo
	    		comboHandler.addAttribute(sItemAttributes.toString());
	    	}
		else
			comboHandler.addAttribute(null);
	    
		// Cleared so a reused handler does not carry these attributes into the next item.
		sItemAttributes = null;
		return EVAL_PAGE;
	}
}
