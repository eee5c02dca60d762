/*
 * Writes a one-element array holding the menu title as a header row inside the menuItems array
 * opened by the enclosing CLSlideBar start tag; entries from nested CLAddItem tags follow it.
 */
package tags.slidebar;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class CLAddLabel extends TagSupport {

	String sTitle;

	CLSlideBar clSlideBar = null;


	/**
	 * Sets the Title of the menu
	 * @param sTitle Sets the title of the Menu
	 */
	public void setTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		clSlideBar = (CLSlideBar)TagSupport.findAncestorWithClass(this,CLSlideBar.class);
		try {
			// A missing CLSlideBar ancestor raises a JspException that passes the IOException
			// catch and stops the page.
			if(clSlideBar == null) {
				throw new JspException("Label Tag is not inside the Slide Tag");
			}

			out.println();
			out.println("['"+ sTitle +"'], //create header\n");

		}catch (IOException e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}
}
