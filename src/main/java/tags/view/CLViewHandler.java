/*
 * Renders a tag as a framed panel: a wrapper div with a header of refresh, minimize, maximize and
 * close icons, then an iframe whose id and name are the tag's id. Icon sources fall back to named
 * images under the inherited image path, and the view script and stylesheet are written at most
 * once per page. Each icon's click handler passes the frame id to a script function of matching
 * name, and the tag body is never evaluated.
 */
package tags.view;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.taskpane.CLTaskpane1;

public class CLViewHandler extends CLTaskpane1 {

    String sRefresh = null;
    String sClose = null;
    String sIFrameSrc = null;

    public void setRefresh(String sRefresh){
        this.sRefresh = sRefresh;
    }

    public void setClose(String sClose){
        this.sClose = sClose;
    }

    public void setFrameSrc(String sIFrameSrc){
        this.sIFrameSrc = sIFrameSrc;
    }

    public int doStartTag() throws JspException  {

        try {

            // Defaults are written into the fields themselves, so they stay set for any later use
            // of this handler instance.
            if(sRefresh == null) {
                sRefresh = getImagePath()+"refresh.gif";
            }
            if(sClose == null) {
                sClose = getImagePath()+"close.gif";
            }
            if(sMinimize == null) {
                sMinimize = getImagePath()+"minimize.gif";
            }
            if(sMaximize == null) {
                sMaximize = getImagePath()+"maximize.gif";
            }

            JspWriter out = pageContext.getOut();

            // The page-scoped attribute "IFrameResInc" records that the resources were written, so
            // later views on the same page skip them; it is set only when isIncludeScript is true.
            if(pageContext.getAttribute("IFrameResInc") == null) {

                    if(isIncludeScript) {
                            out.print("<script src='"+getScriptPath()+"viewscript.js'></script>");
                            out.print("<link rel='stylesheet' href='"+getStylesPath()+"viewstyles.css'>");
                            pageContext.setAttribute("IFrameResInc","true");
                    }
            }

            out.print("<div id='parent"+id+"' class='IFrameParent' style='{width:"+sWidth+";}'>");

            out.print("<div class='header' align='right'>");
            out.print("<img src='"+sRefresh+"' onClick=javascript:(refresh('"+id+"'))>");
            out.print("<img src='"+sMinimize+"' onClick=javascript:(minimize('"+id+"'))>");
            out.print("<img src='"+sMaximize+"' onClick=javascript:(maximize('"+id+"'))>");
            out.print("<img src='"+sClose+"' onClick=javascript:(closeFrame('"+id+"'))>&nbsp;");
            out.print("</div>");

            // The src attribute is left out when no frame source was set.
            out.print("<Iframe id='"+id+"' name='"+id+"' "+(sIFrameSrc != null ? (" src='"+sIFrameSrc+"'") : "")+""+
                                                                           " title='"+sTitle+"'"+
                                                                           " height='"+sHeight+"'"+
                                                                           " width='"+sWidth+"'>");

            out.print("</IFrame></div>");

            return SKIP_BODY;
        }
        catch (IOException ex) {
				// Only the IOException's message is kept; the cause is not attached to the
				// JspException.
				throw new JspException(ex.getMessage());
			}
    }

    public int doEndTag() throws JspException {
    	return EVAL_PAGE;
    }

}
