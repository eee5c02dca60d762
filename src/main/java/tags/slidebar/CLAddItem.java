/*
 * Writes one menu entry as a three-element array of title, anchor and an empty string. It is
 * written into the menuItems array that the enclosing CLSlideBar opens, so it must sit inside a
 * CLAddLabel tag.
 */
package tags.slidebar;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class CLAddItem extends TagSupport {
	CLAddLabel clAddLabel = null;
	String sTitle;
	String sAnchor;


	/**
	 * Sets the Title of the menuItem
	 * @param sTitle
	 */
	public void setTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	/**
	 * Sets the URL associated with this menuItem.
	 * @param sAnchor
	 */
	public void setAnchor(String sAnchor) {
		this.sAnchor = sAnchor;
	}

	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		clAddLabel = (CLAddLabel)TagSupport.findAncestorWithClass(this, CLAddLabel.class);
		try {
			// Nesting is checked at run time. The JspException is not caught by the IOException
			// handler, so a misplaced item stops the page.
			if(clAddLabel == null) {
				throw new JspException("Item tag is not inside the Label Tag");
			}
			out.println(" ['" + sTitle + "', '" + sAnchor + "', ''],");
		} catch(IOException e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

}
