package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

/**
 * Wraps its buffered body in a div with class dashletHeader and appends it to the enclosing
 * dashlet's buffer. Its place in the output follows its place in the page.
 */
public class CLDashletHeader extends CLBaseBodyTagSupport {


    public CLDashletHeader() {
        // Prints a line to standard output every time an instance is created.
        System.out.println("in dashboard header constructor");
    }

    public int doStartTag()
        throws JspException {
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag()
        throws JspException {
        // Throws JspException when not nested inside a CLDashlet.
        CLDashlet cldashlet = (CLDashlet)findAncestorWithClass(this, CLDashlet.class);
        if(cldashlet == null)
            throw new JspException("Dashlet Header must be inside Dashlet Tag");
        BodyContent bodycontent = getBodyContent();
        // An empty tag adds nothing. Otherwise the extended buffer is written back with setBuffer.
        if(bodycontent != null) {
            StringBuffer stringbuffer = cldashlet.getBuffer();
            stringbuffer.append("<div " + appendStyleClass("dashletHeader") + appendSpecific() + ">");
            stringbuffer.append(bodycontent.getString() + "</div>");
            cldashlet.setBuffer(stringbuffer);
        }
        return EVAL_PAGE;
    }

}
