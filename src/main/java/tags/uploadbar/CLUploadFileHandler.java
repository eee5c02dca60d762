/*
 * Renders a JSP tag for a plain form upload with a client-side progress display. doStartTag writes
 * the upload scripts and stylesheet once per page and registers initUpload() as the load script.
 * It then prints a file input, an optional submit button and a hidden destination field,
 * optionally wrapped in a form posting to upload.do. doEndTag prints two hidden tables for file
 * details and a progress bar, after that form has already closed. Unset attributes fall back to
 * fixed defaults inside the markup.
 */
package tags.uploadbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLUploadFileHandler extends CLBaseTagSupport {
  /**
   * All attribute values are optional strings; each null is replaced by a default only where it is
   * printed.
   */
  String sWidth=null;
  String sCount=null;
  String sTitle=null;
  String sDestination=null;
  String sButtionId=null;
  String sButtionTitle=null;
  String sUploadId=null;
  /**
   * Both flags start true, so a form and a submit button are printed unless the page turns them
   * off.
   */
  boolean isIncludeForm=true;
  boolean isIncludeButton=true;
  
  public void setWidth(String sWidth) {
      this.sWidth=sWidth;
  }
  public void setCount(String sCount) {
      this.sCount=sCount;
  }
  public void setTitle(String sTitle) {
      this.sTitle=sTitle;
  }
  public void setIsIncludeForm(boolean isIncludeForm) {
      this.isIncludeForm=isIncludeForm;
  }
  public void setIsIncludeButton(boolean isIncludeButton) {
      this.isIncludeButton=isIncludeButton;
  }
  public void setDestination(String sDestination) {
      this.sDestination=sDestination;
  }
  public void setButtionId(String sButtionId) {
      this.sButtionId=sButtionId;
  }
  public void setButtionTitle(String sButtionTitle) {
      this.sButtionTitle=sButtionTitle;
  }
  public void setUploadId(String sUploadId) {
      this.sUploadId=sUploadId;
  }
  public int doStartTag() throws JspException {
        JspWriter out = pageContext.getOut();
          try {
            if(isIncludeScript) {
                // Shares the uploadResInc page flag with CLSWFUploadHandler, so only the first of
                // these tags on a page writes its includes.
                if(pageContext.getAttribute("uploadResInc")==null) {
                    out.println("<script src='"+getScriptPath()+"uploadbar.js'></script>");
                    out.println("<script src='"+getScriptPath()+"connect.js'></script>");
                    out.println("<link rel='stylesheet' href='"+getStylesPath()+"uploadbar.css'>");
                    pageContext.setAttribute("uploadResInc", "true");
                }
            } 
            // Uses the same file-upload key as CLSWFUploadHandler; how a repeated key is handled
            // is up to addOnLoadScript.
            addOnLoadScript("file-upload","initUpload()");
            if(isIncludeForm)
            out.println("<form name='uploadfile' action='upload.do' method='post' enctype='multipart/form-data' onsubmit='return submitdata()'>");
            out.println("<table id='mainTab' style='display:block;'>");
            out.println("<tr>");
                out.println(" <td align='center'>");
                out.println("<div>");
                out.println("<table>");
                out.println("<tr>");
                out.println("</tr>");
                out.println("<tr>");
                    // When sTitle is null a fixed prompt is shown. The input id defaults to
                    // upload, the button label to upload and the button id to uploadBt.
                    out.println("<td class='standard'>"+(sTitle==null?"Please select the file that you would like to upload:":sTitle)+"<br /></td>");
                    out.println("<td>");
                        out.println("<input type='file' name='upload' id='"+(sUploadId==null?"upload":sUploadId)+"' class='input'>"); 
                    out.println("</td>");
                    if(isIncludeButton) {
                        out.println("<td>");
                            out.println("<input style='margin-left=5px;' type=submit value='"+(sButtionTitle==null?"upload":sButtionTitle)+"'  name='uploadBt' id='"+(sButtionId==null?"uploadBt":sButtionId)+"'  class='input' >");
                        out.println("</td>");
                    }
                out.println("</tr>");
                out.println("<tr>");
                    out.println("<td> <input type=hidden name='destination'  value='"+(sDestination==null?"":sDestination)+"' id='destination'>");
                    out.println("</td>");
                out.println("</tr>");
                out.println("</table>");
                out.println("</div>");
            out.println("</td>");
            out.println("</tr>");
            out.println("</table>");
            if(isIncludeForm)
            out.println("</form>");
          } catch(Exception e) {e.printStackTrace();}
          return EVAL_PAGE;
    }
    
  public int doEndTag() throws JspException {
        JspWriter out = pageContext.getOut();
        try {
            // Element ids here are fixed (tab, name, size, totsize, tab1, progressBarText, tbody),
            // so two of these tags on one page would share them.
            out.println("<TABLE id=tab style='display:none;' class='standard'>");
	   	out.println("<TR>" );
	     	out.println("<TD>FileName:</TD><TD><div id='name'></div></TD>" );
	   	out.println("</TR>" );
             	out.println("<TR>" );
	     	out.println("<TD>Size:</TD><TD><div id='size'></div></TD>" );
	   	out.println("</TR>" );
	       out.println("<TR>" );
	     	out.println("<TD>TotalSize:</TD><TD><div id='totsize'></div></TD>" );
	   	out.println("</TR>" );
               out.println("</table>");
               out.println("<br>");
               // sCount, default 20, sets both the table's count attribute and the colspan of the
               // text cell, and width defaults to 300. With sCount set to 10, both read 10.
               out.println("<TABLE id=tab1 style='display:none' class='table_background' count='"+(sCount==null?"20":sCount)+"' width='"+(sWidth==null?"300":sWidth)+"' >");
               out.println("<TR><td colspan='"+(sCount==null?"20":sCount)+"' class='standard' id='progressBarText'></td><br></tr>");
	     	out.println("<tbody id='tbody'>");
              	out.println("</tbody>");
               out.println("</TABLE>");
   
            } catch(Exception e) {e.printStackTrace();}
            return EVAL_PAGE;                
    }
}
