/*
 * Implements a JSP body tag that evaluates its body twice. In the first pass the body is wrapped
 * in a one-row table for tab names; doAfterBody then closes that table, advances byStage and asks
 * for a second pass for tab bodies. When the second pass ends, byStage is set back to the naming
 * stage. A page-scope flag makes the script include appear once per page.
 */
package tags.tabpane;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseBodyTagSupport;

public class CLTabsPaneTag extends CLBaseBodyTagSupport {

  private String sTabPaneType = null;
  public String sNuTabs = null;
  public String sSetTabid = null;
  public boolean isForBlock = true;

	public static final byte byTabNaming = 1;
  public static final byte byTabBody = 2;

  /**
   * Public stage marker, so the body can tell which pass is running.
   */
  public byte byStage =  byTabNaming;


	public int doStartTag() throws JspException{
          JspWriter out = pageContext.getOut();
          if (pageContext.getAttribute("TabsScriptIncluded") == null && isIncludeScript) {
            try {
              out.print("<SCRIPT src='"+getScriptPath()+"tabsscripts.js'></SCRIPT>");
            } catch (IOException e) {
              e.printStackTrace();
            }
            pageContext.setAttribute("TabsScriptIncluded", "true");
          }
          // The table opener is printed only when the tag starts in the naming stage.
          if (this.byStage == byTabNaming){ // tabnaming
            try {
              pageContext.getOut().print("<div align='left'><table border='0' cellspacing='0' cellpadding='0'><tr>");
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
          return EVAL_BODY_INCLUDE;
	}

	public int doAfterBody() throws JspException{
		if (this.byStage != byTabNaming){ // tab body
      // Second pass done: returning anything but EVAL_BODY_AGAIN ends body evaluation.
      this.byStage = byTabNaming;
      return EVAL_PAGE;
    }
    else{
      try {
        JspWriter out = pageContext.getOut();
        out.print("</tr></table></div>");
        out.flush();
      } catch (IOException e) {
        e.printStackTrace();
      }
      // Moves from naming (1) to body (2) before the body is evaluated again.
      this.byStage++;
      return EVAL_BODY_AGAIN;
    }
	}

	public int doEndTag() throws JspException{
    // Resets state so a reused tag instance starts with the naming stage.
    this.byStage = byTabNaming;
    this.isForBlock = true;
    return EVAL_PAGE;
	}

 public void setType(String _sType){
  sTabPaneType = _sType;
 }
 public void setNumOfTabs(String _sNuTabs){
  sNuTabs = _sNuTabs;
 }
 public void setTabid(String _sTabid){
  sSetTabid = _sTabid;
 }
}
