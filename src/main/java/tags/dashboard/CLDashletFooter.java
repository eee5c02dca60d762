package tags.dashboard;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

/**
 * Wraps its buffered body in a div with class dashletFooter and appends it to the enclosing
 * dashlet's buffer.
 */
public class CLDashletFooter extends CLBaseBodyTagSupport {

    static Class class$tags$dashboard$CLDashlet;

    public int doStartTag()
        throws JspException {
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag()
        throws JspException {
        // Throws JspException when not nested inside a CLDashlet.
        CLDashlet cldashlet = (CLDashlet)findAncestorWithClass(this, class$tags$dashboard$CLDashlet != null ? class$tags$dashboard$CLDashlet : (class$tags$dashboard$CLDashlet = loadClass("tags.dashboard.CLDashlet")));
        if(cldashlet == null)
            throw new JspException("Dashlet Footer must be inside Dashlet Tag");
        BodyContent bodycontent = getBodyContent();
        // Unlike CLDashletHeader, this neither calls setBuffer nor calls release(). It only
        // appends to the buffer returned by getBuffer().
        if(bodycontent != null) {
            StringBuffer stringbuffer = cldashlet.getBuffer();
            stringbuffer.append((new StringBuffer()).append("<div ").append(appendStyleClass("dashletFooter")).append(appendSpecific()).append(">").toString());
            stringbuffer.append((new StringBuffer()).append(bodycontent.getString()).append("</div>").toString());
        }
        return EVAL_PAGE;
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
