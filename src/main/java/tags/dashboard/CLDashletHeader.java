/*
 * Header tag nested in a dashlet. It buffers its body and at end appends it to the dashlet's
 * buffer inside a div built with the dashletHeader style class, then passes the buffer back
 * through setBuffer.
 */
package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLDashletHeader extends CLBaseBodyTagSupport {


    public CLDashletHeader() {
        System.out.println("in dashboard header constructor");
    }

    public int doStartTag()
        throws JspException {
        // Buffered so doEndTag can copy the body into the dashlet's buffer instead of the page.
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag()
        throws JspException {
        CLDashlet oDashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        if(oDashlet == null)
            throw new JspException("Dashlet Header must be inside Dashlet Tag");
        BodyContent bc = getBodyContent();
        // With no body content nothing is appended.
        if(bc != null) {
            StringBuffer sb = oDashlet.getBuffer();
            sb.append("<div " + appendStyleClass("dashletHeader") + appendSpecific() + ">");
            sb.append(bc.getString() + "</div>");
            oDashlet.setBuffer(sb);
        }
        return EVAL_PAGE;
    }

}
