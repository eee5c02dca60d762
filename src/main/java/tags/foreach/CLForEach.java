/*
 * Tag-style class whose doStartTag and doEndTag both just return zero.
 */
package tags.foreach;

import javax.servlet.jsp.JspException;

public class CLForEach {
	
	public int doStartTag() throws JspException {
		return 0;
	}
	
	public int doEndTag() throws JspException {
		return 0;
	}
	

}
