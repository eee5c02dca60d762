/*
 * Body tag that must sit inside a dashlet tag. It buffers its body, and at end it appends that
 * body wrapped in a span to the enclosing dashlet's buffer, then hands the buffer back through
 * setBuffer.
 */
package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLDashletAction extends CLBaseBodyTagSupport {


    /**
     * Buffering lets doEndTag read the body as a string instead of having it written straight to
     * the page.
     */
    public int doStartTag()
        throws JspException {
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag()
        throws JspException {
        CLDashlet oDashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        if(oDashlet == null)
            throw new JspException("Dashlet Action must be inside Dashlet Tag");
        BodyContent bc = getBodyContent();
        // With no body content nothing is appended, not even an empty span.
        if(bc != null) {
            StringBuffer sb = oDashlet.getBuffer();
            sb.append("<span " + appendSpecific());
            sb.append(">");
            sb.append(bc.getString() + "</span>");
            oDashlet.setBuffer(sb);
        }
        release();
        return EVAL_PAGE;
    }

    public void release() {
        super.release();
    }

}
