package tags.combobox;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

/**
 * This class represents the Attribute's value. The value of PropertyName that will
 * be assigned using onmouseover, onclick, etc.
 * 
 * 
 *
 */
public class CLAttrValue extends CLBaseBodyTagSupport {
   
   /**
	 * Buffers the tag's body, which holds the attribute value.
	 */
	public int doStartTag() {
		// Buffered so doEndTag can read the body text, the attribute value.
		return EVAL_BODY_BUFFERED;
	}
	
	/**
	 * @see javax.servlet.jsp.tagext.Tag#doEndTag()
	 */
	public int doEndTag() throws JspException {
		BodyContent bodyContent = getBodyContent();
		CLAttribute sAttribute = (CLAttribute)findAncestorWithClass(this, CLAttribute.class);
		if (sAttribute != null) {
			// The value is written with a leading comma, so it must follow the name inside the
			// same attribute.
			sAttribute.addAttributeValue(bodyContent.getString());
		} else {
			throw new RuntimeException("SAttrValue must be inside SAttribute tag");
		}
		return EVAL_PAGE;
	}
}
