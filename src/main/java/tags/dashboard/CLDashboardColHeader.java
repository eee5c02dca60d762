/*
 * Buffers its body, wraps it in a span with the tag's specific attributes, and hands it to the
 * enclosing CLDashboardTab, which repeats it at the top of every column; it throws outside such a
 * tab.
 */
package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLDashboardColHeader extends CLBaseBodyTagSupport {
	
	public void release(){}
	
	public int doStartTag() throws JspException{
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException{
		CLDashboardTab oDT = (CLDashboardTab)findAncestorWithClass(this, CLDashboardTab.class);
		if(oDT == null){
			throw new JspException("Dashboard Column Header must be inside Dashboardtab");
		}
		BodyContent bc = getBodyContent();
		if(bc != null){
			oDT.setColumnHeader("<span "+appendSpecific()+">" + bc.getString() + "</span>");
		}
		return EVAL_PAGE;
	}


}
