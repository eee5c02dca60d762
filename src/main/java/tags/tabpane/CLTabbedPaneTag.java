/*
 * Renders a tab pane by running its body twice, with CLAddTag children reading the shared byStage,
 * byCurrentTabIndex and selectedIndex fields. The first pass writes the header row of tabs and the
 * second writes the tab bodies. doEndTag then closes the outer div and resets all three fields for
 * the next use.
 */
package tags.tabpane;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.log4j.Logger;

import tags.base.CLBaseTagSupport;

public class CLTabbedPaneTag extends CLBaseTagSupport {
  static Logger log = Logger.getLogger(CLTabbedPaneTag.class);
  private String sTabClass = null;
  public byte byCurrentTabIndex = 0;
  /**
   * The default of 1 selects the first tab; CLAddTag compares this value with its 1-based index.
   */
  public byte selectedIndex = 1;
  public static final byte byTabNaming = 1;
  public static final byte byTabBody = 2;
  public byte byStage = byTabNaming;
 

  public String getTabClass()
  {
    return this.sTabClass;
  }
  public void setTabClass(String pSTabClass) {
    this.sTabClass = pSTabClass;
  }

  public int doStartTag() throws JspException {
    JspWriter outer = this.pageContext.getOut();
    try {
      // The page attribute makes the script and stylesheet links appear once per page, even with
      // several panes.
      if ((this.pageContext.getAttribute("TabsScriptIncluded") == null) && (this.isIncludeScript)) {
        outer.print("<SCRIPT src='" + getScriptPath() + "tabsscripts.js'></SCRIPT>");
        outer.print("<link href=\"" + getStylesPath() + "tabs.css\" rel='stylesheet'/>");
        this.pageContext.setAttribute("TabsScriptIncluded", "true");
      }
      if (this.byStage == byTabNaming) {
        outer.print("<div id='" + getId() + "'>");
        outer.print("<div align='left'><table border='0' cellspacing='0' cellpadding='0'><tr>");
      }
    } catch (IOException e) {
      log.error(e);
    }
    // The first pass writes the body directly.
    return EVAL_BODY_INCLUDE;
  }

  public int doAfterBody() throws JspException {
    // Each pass numbers its tabs from 1 again, because CLAddTag increments before use.
    this.byCurrentTabIndex = 0;
    if (this.byStage == byTabNaming) {
      try {
        this.pageContext.getOut().print("</tr></table></div>");
      } catch (IOException e) {
        log.error(e);
      }
      this.byStage = ((byte)(this.byStage + 1));
      return EVAL_BODY_AGAIN;
    }
    // Any return other than EVAL_BODY_AGAIN ends the repetition after the body pass.
    this.byStage = byTabNaming;
    return EVAL_PAGE;
  }

  public int doEndTag() throws JspException {
    this.byStage = byTabNaming;
    this.selectedIndex = 1;
    this.byCurrentTabIndex = 0;
    try {
      this.pageContext.getOut().print("</div>");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return EVAL_PAGE;
  }

  public void setSelectedIndex(byte pSelectedIndex)
  {
    this.selectedIndex = pSelectedIndex;
  }

  public byte getSelectedIndex() {
    return this.selectedIndex;
  }
}
