package tags.base;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import tags.util.ClassUtil;
import tags.util.RequestUtil;

/**
 * Base tag with output, debug and bean lookup helpers; IO and reflection failures surface as
 * JspException.
 */
public class BaseTag extends TagSupport {

    protected String debug = null;

    public String getDebug() {
        return debug;
    }

    public void setDebug(String debug) {
        this.debug = debug;
    }

    protected boolean isDebugOn() {
        // Debug output is on only for the exact lowercase string "true".
        return ("true".equals(getDebug()));
    }

    public void debug(String message) throws JspException {
        if (isDebugOn()) {
            System.out.print("Debug: ");
            System.out.println(message);
            System.out.flush();
        }
    }

    protected void write(String var) throws JspException {
        // A null string writes nothing, rather than the text "null".
        if (var == null) return;
        try {
            pageContext.getOut().print(var);
        } catch (IOException e) {
            throw new JspException("Could not write to JspWriter", e);
        }
    }

    protected void write(long var) throws JspException {
        try {
            pageContext.getOut().print(var);
        } catch (IOException e) {
            throw new JspException("Could not write to JspWriter", e);
        }
    }

    protected Object getBeanProperty(Object bean, String prop) throws JspException {
        Object returnValue;
        try {
            returnValue = ClassUtil.getBean(bean, prop);
        } catch (IllegalAccessException e) {
            throw new JspException("Error getting bean: ", e);
        } catch (InvocationTargetException e) {
            throw new JspException("Error getting bean: ", e);
        }
        return returnValue;
    }

    /**
     * Reflection failures from the lookup are wrapped in JspException so callers handle one
     * exception type.
     */
    protected Object getBean(String name, String scope, String prop) throws JspException {
        Object o;
        try {
            o = RequestUtil.findObject(pageContext, name, prop, scope);
        } catch (IllegalAccessException e) {
            throw new JspException("Error finding bean: ", e);
        } catch (InvocationTargetException e) {
            throw new JspException("Error finding bean: ", e);
        }
        return o;
    }

    /**
     * If you want to get a value out of a Map, set mapKey,
     * otherwise set prop or don't set it at all.
     */
    protected Object getBean(String name, String scope, String prop, String mapKey) throws JspException {
        Object o = getBean(name, scope, prop);
        // it must be a map to get the key value and it must have a key token.
        // otherwise, just return the o
        if (o instanceof Map && mapKey != null) {
            Map oMap = (Map) o;
            o = oMap.get(mapKey);
        }
        return o;
    }

    /**
     * Store an object into the requested scope.
     * The scope will be decided by:
     * 1. The scope property of the tag.
     * 2. The defaultScope property of the tags.
     * 3. If both of them are null, then scope is request.
     */
    protected void setBean(String name, String scope, String defaultScope, Object obj)
            throws JspException {
        // A null object is not stored, and any attribute already under that name is left as it
        // was.
        if (obj == null) return;
        if (name == null) {
            throw new JspException("Cannot store bean in any scope. Name was null");
        }

        String s = scope;
        if (s == null) {
            s = defaultScope;
        }
        if (s == null) {
            s = "request";
        }
        // Scope names are matched case-sensitively, so "Request" falls through to the exception.
        if ("request".equals(s)) {
            //Store object in the request.
            pageContext.getRequest().setAttribute(name, obj);

        } else if ("session".equals(s)) {
            //Store object in the session.
            pageContext.getSession().setAttribute(name, obj);

        } else if ("page".equals(s)) {
            //Store object in pageContext.
            pageContext.setAttribute(name, obj);

        } else if ("application".equals(s)) {
            //Store object in the servlet context.
            pageContext.getServletContext().setAttribute(name, obj);

        } else {
            throw new JspException("Could not set bean in any scope. " +
                    "Invalid scope: " + s +
                    ". Valid scopes are 'request', 'session', 'page', and 'application'."
            );
        }
    }
}
