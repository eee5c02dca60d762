/*
 * Title tag that must sit inside a title bar. It buffers its body and at end passes the text to
 * the enclosing CLDashletTitleBar's appendTitleToBuffer, which writes it into the dashlet's
 * buffer.
 */
package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLDashletTitle extends CLBaseBodyTagSupport {


    public int doStartTag()
        throws JspException {
        // The check runs at start, so a misplaced tag fails before its body is evaluated. doEndTag
        // relies on this and looks up the title bar without checking again.
        CLDashletTitleBar oDashletTitleBar = (CLDashletTitleBar)findAncestorWithClass(this, CLDashletTitleBar.class);
        if(oDashletTitleBar == null)
            throw new JspException("Dashlet Title must be inside DashletTitleBar Tag");
        else
            return EVAL_BODY_BUFFERED;
    }

    public int doEndTag()
        throws JspException {
        CLDashletTitleBar oDashletTitleBar = (CLDashletTitleBar)findAncestorWithClass(this, CLDashletTitleBar.class);
        BodyContent bc = getBodyContent();
        // With no body content the title bar falls back to its title attribute.
        oDashletTitleBar.appendTitleToBuffer(bc != null ? bc.getString() : null);
        // Released only after the title has been handed over.
        release();
        return EVAL_PAGE;
    }

    public void release() {
        super.release();
    }

}
