package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

/**
 * Body tag whose content becomes the column header of the enclosing CLDashboardTab. It closes
 * before the tab's doEndTag, so the header is already set when the columns render.
 */
public class CLDashboardColHeader extends CLBaseBodyTagSupport {
	
	static Class dashboardTabClass;
	public void release(){}
	
	public int doStartTag() throws JspException{
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws JspException{
		// The class is looked up by name once and cached in the static field.
		CLDashboardTab oDT = (CLDashboardTab)findAncestorWithClass(this, 
				(dashboardTabClass == null ? dashboardTabClass = classForName("tags.dashboard.CLDashboardTab") :dashboardTabClass));
		if(oDT == null){
			throw new JspException("Dashboard Column Header must be inside Dashboardtab");
		}
		BodyContent bc = getBodyContent();
		// A null body content leaves any earlier header unchanged.
		if(bc != null){
			oDT.setColumnHeader("<span "+appendSpecific()+">" + bc.getString() + "</span>");
		}
		return EVAL_PAGE;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
