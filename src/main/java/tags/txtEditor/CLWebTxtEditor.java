/*
 * Renders a rich-text editor tag. doStartTag writes the editor script and stylesheet includes once
 * per page, guarded by a page attribute, and then lets the tag body through. doEndTag writes a
 * form whose inline scripts initialise the editor and create it under the chosen id and size. The
 * id, height and width setters feed the generated script; the size starts at 600 by 200 and can
 * only be raised.
 */
package tags.txtEditor;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.log4j.Logger;

import tags.wizard.CLSWizardTag;

/**
 * <p>Description: Class Name : CLWebTxtEditor
 */
public class CLWebTxtEditor extends TagSupport {
  static Logger log = Logger.getLogger(CLSWizardTag.class.getName());

  private String sId = null;
  private String sAction = null;
  private int iHeight = 200;
  private int iWidth = 600;

  public CLWebTxtEditor() {
  }

  public int doStartTag() throws JspException {
    JspWriter out = pageContext.getOut();
    // The page-scoped attribute marks the includes as written, so a second editor tag on the same
    // page skips them.
    if(pageContext.getAttribute("txtEditorScriptIncluded") == null) {
      try {
        out.print("<SCRIPT src='res/scripts/richtext.js'>" + "</SCRIPT>");
        out.print("<SCRIPT src='res/scripts/richtext_compressed.js'>" + "</SCRIPT>");
        out.println("<LINK REL='stylesheet' HREF='res/styles/webtxteditor.css' TYPE='text/css'>");
      }
      catch(IOException ie) {
        log.error(ie);
      }
      pageContext.setAttribute("txtEditorScriptIncluded", "true");
    }
    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {
    JspWriter out = pageContext.getOut();
    try {
      // The same id from getIds is used for updateRTE, the form field lookup and writeRichText, so
      // all three refer to one editor.
      out.print("<script language=\"JavaScript\" type=\"text/javascript\" src=\"richtext_compressed.js\"></script>" +
             "\n\t\t<form name=\"RTEDemo\" action=\"getServlet\" onsubmit=\"return submitForm();\">"+
              "\n\t\t\t<script language=\"JavaScript\" type=\"text/javascript\">"+
              "\n\t\t\t\tfunction submitForm() "+
              "\n\t\t\t\t{"+
              "\n\t\t\t\t\tupdateRTE('"+getIds()+"');\n"+
              "\t\t\t\t\talert(\"" +getIds()+ " = \" + document.RTEDemo." +getIds()+".value);\n" +
              "\t\t\t\t\treturn false;\n"+
              "\t\t\t\t}\n"+
              "\t\t\t\tinitRTE(\"res/images/\", \"\", \"\");\n" +
              "\t\t</script>\n" +
              "\t\t<script language=\"JavaScript\" type=\"text/javascript\">\n" +
              "\t\t\twriteRichText('" + getIds() + "', 'PreloadHtml', "+iWidth+", "+iHeight+", true, false);\n"+
              "\t\t</script>\n"+
              "\t\t<p>Click submit to show the value of the text box.</p>\n"+
              "\t\t<p><input type=\"submit\" name=\"submit\" value=\"Submit\"></p>\n"+
              "\t\t</form>");
    }
    catch(Exception ex) {
      log.error(ex);
    }
    return EVAL_PAGE;
  }
  /**
   * Private Methods
   */
  private String getIds() {
    // A null or blank id falls back to "rte1".
    if(sId != null && sId.trim().length() > 0) {
      return sId;
    }
    return "rte1";
  }

  public void setId(String sId) {
    this.sId = sId;
  }

  public void setAction(String sAction) {
    this.sAction = sAction;
  }

  public void setHeight(int iHeight) {
    // Only a size larger than the current one is kept: setHeight(150) leaves 200, and
    // setHeight(300) stores 300.
    if(iHeight != 0 && iHeight > this.iHeight) {
      this.iHeight = iHeight;
    }
  }

  public void setWidth(int iWidth) {
    if(iWidth != 0 && iWidth > this.iWidth) {
      this.iWidth = iWidth;
    }
  }
}
