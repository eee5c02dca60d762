/*
 * Opens a full-size layout table around the tag body. Its first row is a hidden work-pane row,
 * rendered by driving a CLWorkPane tag in code. A container div then holds the body content, and
 * doEndTag closes it. Stylesheets and scripts are written only when script inclusion is on and the
 * DesktopScriptInc attribute is absent.
 */
package tags.desktopPane;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;
import tags.workpane.CLWorkPane;

public class CLDesktopPane extends CLBaseTagSupport {

	
	public CLDesktopPane() {
		super();
	}

	public int doStartTag() throws JspException{

		JspWriter out=pageContext.getOut();
		try{
			if(isIncludeScript && pageContext.getAttribute("DesktopScriptInc") == null){
			out.println("<link href=\""+getStylesPath()+"commonstyles.css\" rel=\"stylesheet\">\n");
			out.println("<link href=\""+getStylesPath()+"panelstyles.css\" rel=\"stylesheet\">\n");
			out.println("<link href=\""+getStylesPath()+"viewstyles.css\" rel=\"stylesheet\">\n");
			out.println("<link href=\""+getStylesPath()+"works.css\" rel=\"stylesheet\">\n");
			out.println("<script src=\""+getScriptPath()+"viewscript.js\"></script>\n");
			out.println("<script src=\""+getScriptPath()+"works.js\"></script>\n");
			}
			out.println("<table id='mainTable' cellspacing='0' cellpadding='0' height='100%' width='100%' border='0'>");
			out.println("<tr rowspan='0'>");
			out.println("<td valign='top'>");
			out.println("<div id='workpanel' style='display:none;'>");
			// The work pane shares this page context and runs doStartTag then doEndTag, as a
			// container would, so its output lands inside the hidden workpanel div.
			CLWorkPane objPane=new CLWorkPane();
			objPane.setPageContext(pageContext);
			objPane.setId("workpane");
			objPane.doStartTag();
			objPane.doEndTag();
			out.println("</div>");
			out.println("</td>");
			out.println("</tr>");
			out.println("<tr id='rowid'>");
			out.println("<td height='100%' valign='top'>");
			out.println("<div id='container'");
			out.println((sStyleClass==null)?"":" class='"+sStyleClass+"'");
			// A supplied style replaces the default completely instead of adding to it.
			out.println(" style='"+((sStyle==null)?"height:99%;width:100%;background:#f2f7ff;border:1px solid #80ADD6;":sStyle)+"'>");
			
		}catch(Exception e){throw new JspException(e.getMessage());}
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Closes the div, cell, row and table opened in doStartTag, so the markup is well formed only
	 * when both run.
	 */
	public int doEndTag() throws JspException{
		JspWriter out=pageContext.getOut();
		try{
			out.println("</div>");
			out.println("</td>");
			out.println("</tr>");
			out.println("</table>");
			
		}catch(Exception e){throw new JspException(e.getMessage());}
		return SKIP_BODY;
	}
	
	
}
