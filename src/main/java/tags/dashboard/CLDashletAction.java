package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

/**
 * Wraps its buffered body in a span and appends it to the enclosing dashlet's buffer.
 */
public class CLDashletAction extends CLBaseBodyTagSupport {

    static Class class$tags$dashboard$CLDashlet;

    public int doStartTag()
        throws JspException {
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag()
        throws JspException {
        // Throws JspException when not nested inside a CLDashlet. The CLDashlet class is looked up
        // once and kept in the static field.
        CLDashlet cldashlet = (CLDashlet)findAncestorWithClass(this, class$tags$dashboard$CLDashlet != null ? class$tags$dashboard$CLDashlet : (class$tags$dashboard$CLDashlet = loadClass("tags.dashboard.CLDashlet")));
        if(cldashlet == null)
            throw new JspException("Dashlet Action must be inside Dashlet Tag");
        BodyContent bodycontent = getBodyContent();
        // An empty tag has no body content and adds nothing to the dashlet.
        if(bodycontent != null) {
            StringBuffer stringbuffer = cldashlet.getBuffer();
            stringbuffer.append((new StringBuffer()).append("<span ").append(appendSpecific()).toString());
            stringbuffer.append(">");
            stringbuffer.append((new StringBuffer()).append(bodycontent.getString()).append("</span>").toString());
            cldashlet.setBuffer(stringbuffer);
        }
        release();
        return EVAL_PAGE;
    }

    public void release() {
        super.release();
    }

    // Resolves a tag class by name for the ancestor lookups above.
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }
}
