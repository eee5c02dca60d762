/*
 * Footer tag nested in a dashlet. It buffers its body and at end appends it to the dashlet's
 * buffer inside a div built with the dashletFooter style class.
 */
package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLDashletFooter extends CLBaseBodyTagSupport {


    public int doStartTag()
        throws JspException {
        // Buffered so the body can be read as a string in doEndTag.
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag()
        throws JspException {
        CLDashlet oDashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        if(oDashlet == null)
            throw new JspException("Dashlet Footer must be inside Dashlet Tag");
        BodyContent bc = getBodyContent();
        // With no body content nothing is appended.
        if(bc != null) {
            StringBuffer sb = oDashlet.getBuffer();
            sb.append("<div " + appendStyleClass("dashletFooter") + appendSpecific() + ">");
            sb.append(bc.getString() + "</div>");
        }
        return EVAL_PAGE;
    }

}
