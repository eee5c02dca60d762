package tags.combobox;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

/**
 * This class represents the Attribute's name. 'Name' is the PropertyName that 
 * will be assigned using onmouseover, onclick, etc.
 * 
 *
 */
public class CLAttrName extends CLBaseBodyTagSupport {
   
   /**
	 * Buffers the tag's body, which holds the attribute name.
	 */
	public int doStartTag() {
		// Buffered so doEndTag can read the body text, the attribute name.
		return EVAL_BODY_BUFFERED;
	}
	
	/**
	 * @see javax.servlet.jsp.tagext.Tag#doEndTag()
	 */
	public int doEndTag() throws JspException {
		BodyContent bodyContent = getBodyContent();
		//Gets the parent tag, Attribute
		CLAttribute sAttribute = (CLAttribute)findAncestorWithClass(this, CLAttribute.class);
		// An SAttrName outside an SAttribute fails the page with a RuntimeException.
		if (sAttribute != null) {
			// The name is written without a leading comma, so it must come before the value.
			sAttribute.addAttributeName(bodyContent.getString());
		} else {
			throw new RuntimeException("SAttrName must be inside SAttribute tag");
		}
		return EVAL_PAGE;
	}
}
