/*
 * Renders a dashboard as a one-row HTML table with a set number of columns. Nested component tags
 * hand their finished markup to it through addComp, and doEndTag places each piece in the cell
 * that matches its column index. Stylesheets and scripts are written only while the dashboardres
 * page attribute is unset, so they appear once per page. Nested components read the component
 * width and height set here while they build their own markup.
 */
package tags.dashboard_1;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLDashboard extends CLBaseTagSupport {

	private short shCols=1;
	private String sWidth;
	private String sHeight;
	/**
	 * Holds component markup in arrival order. It is created in doStartTag and set back to null by
	 * release.
	 */
	private ArrayList clComps=null;
	/**
	 * These have package access so CLDashboardComp can read them as the default size for each
	 * panel.
	 */
	String sCompWidth;
	String sCompHeight;

    public CLDashboard() {       
    }


	public void setWidth(String sWid) {
		sWidth=getResolutionWidth(sWid);
	}

		public void setHeight(String sHight) {
			sHeight=getResolutionHeight(sHight);
		}


		public void setComponentWidth(String sCompWid) {
			sCompWidth=getResolutionWidth(sCompWid);
	}

		public void setComponentHeight(String sCompHight) {
			sCompHeight=getResolutionHeight(sCompHight);
		}


	public void setCols(short cols) {
		shCols=cols;
	}

	public void addComp(CLDashboardCompHld clDbCompHld) {
		clComps.add(clDbCompHld);
	}

	public int doStartTag() throws JspException {
		clComps=new ArrayList();
		// Nested component tags run and register themselves before doEndTag builds the table.
		return EVAL_BODY_INCLUDE;
	}



	public int doEndTag() throws JspException {
		try {
			StringBuffer sb=new StringBuffer();
			JspWriter out=null;
			// The page attribute marks the resources as written, so later dashboards on the same
			// page skip them.
			if(isIncludeScript && pageContext.getAttribute("dashboardres") == null){
				sb.append("<link rel='stylesheet' type='text/css' href='"+getStylesPath()+"dashboard_1.css'/>\n");
				sb.append("<link rel='stylesheet' type='text/css' href='"+getStylesPath()+"popupmenu.css'/>\n");
				sb.append("<script type='text/javascript' src='"+getScriptPath()+"dashboard_1.js'></script>\n");
				sb.append("<script type='text/javascript' src='"+getScriptPath()+"popupmenu.js'></script>\n");
				pageContext.setAttribute("dashboardres","true");
			}
			sb.append("<table border='0' cellspacing='10' class='"+((sStyleClass!=null)?sStyleClass:"dashboardtbl")+"'");
			sb.append(((sWidth!=null)?" width='"+sWidth+"'":"")+((sHeight!=null)?" height='"+sHeight+"'":""));
			sb.append(((sStyle!=null)?" style='"+sStyle+"'":"")+">\n");
			sb.append("<tbody><tr>\n");
			// Each column gets an equal integer share of the width; for example, 3 columns give
			// 100/3 = 33% each.
			for(int i=0;i<shCols;i++){
				sb.append("<td valign='top' width='"+(100/shCols)+"%'>");
				// Components keep their arrival order within a column, and any whose column is
				// outside 0..shCols-1 are not written.
				for(int j=0;j<clComps.size();j++){
					CLDashboardCompHld obj=(CLDashboardCompHld)clComps.get(j);
					if(obj.getColumn()==i){
					sb.append(obj.getContent());				
					}
				}
			sb.append("</td>");
			}
			sb.append("</tr></tbody>\n");
			sb.append("</table>\n");
			sb.append("<div id='targetPos' class='dashboardcomp' style='border:1px dashed;display:none;'>\n</div>");
			out=pageContext.getOut();
			out.print(sb.toString());
			// Resets the columns, the component list and the sizes, so later use of this tag
			// instance starts from the defaults.
			release();
     } catch (Exception ex) {
					ex.printStackTrace();
					throw new JspException(ex);
     }
	     return EVAL_PAGE;
	}

	@Override
	public void release() {
		shCols=1;
		clComps=null;
		sCompHeight=null;
		sCompWidth=null;
		sHeight=null;
		sWidth=null;
	}



}
