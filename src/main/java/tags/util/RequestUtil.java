/*
 * Looks up, stores and removes named attributes in the four JSP scopes, named by the strings
 * "page", "request", "session" and "application". findObject can also read a property of the found
 * bean through ClassUtil.getBean. A null scope means a search across all scopes when reading, but
 * the request scope when storing or removing.
 */
package tags.util;

import java.lang.reflect.InvocationTargetException;

import javax.servlet.jsp.PageContext;

public class RequestUtil {

  /**
   * With a null property the bean itself is returned; otherwise ClassUtil.getBean is called with
   * the bean even if none was found, and its reflection exceptions reach the caller.
   */
  public static Object findObject(PageContext pageContext, String id, String property, String scope) throws IllegalAccessException, InvocationTargetException {
		Object bean = findObject(pageContext, id, scope);
		if (property != null) {
			return ClassUtil.getBean(bean, property);
		} else {
			return bean;
		}
	}

	public static Object findObject(PageContext pageContext, String id, String scope) {

		Object bean = null;

		if (scope == null) {
			// no scope given: search request, session, page, then application
			bean = pageContext.getRequest().getAttribute(id);
			if (bean != null) {
				return bean;
			}
			bean = pageContext.getSession().getAttribute(id);
			if (bean != null) {
				return bean;
			}
			bean = pageContext.getAttribute(id);
			if (bean != null) {
				return bean;
			}
			bean = pageContext.getServletContext().getAttribute(id);
			if (bean != null) {
				return bean;
			}
		} else {
			// Scope names are matched case-sensitively; an unrecognized name gives null rather
			// than an error.
			if (scope.equals("request")) {
				bean = pageContext.getRequest().getAttribute(id);
			} else if (scope.equals("session")) {
				bean = pageContext.getSession().getAttribute(id);
			} else if (scope.equals("page")) {
				bean = pageContext.getAttribute(id);
			} else if (scope.equals("application")) {
				bean = pageContext.getServletContext().getAttribute(id);
			} else {
				bean = null;
			}
		}

		return bean;
	}

	public static void storeObject(PageContext pageContext, String id, String scope, Object value) {
		// An unrecognized scope stores nothing and raises no error; removeObject below behaves the
		// same way.
		if (scope == null || scope.equals("request")) {
			pageContext.getRequest().setAttribute(id, value);
		} else if (scope.equals("session")) {
			pageContext.getSession().setAttribute(id, value);
		} else if (scope.equals("page")) {
			pageContext.setAttribute(id, value);
		} else if (scope.equals("application")) {
			pageContext.getServletContext().setAttribute(id, value);
		}
	}

	public static void removeObject(PageContext pageContext, String id, String scope) {
		if (scope == null || scope.equals("request")) {
			pageContext.getRequest().removeAttribute(id);
		} else if (scope.equals("session")) {
			pageContext.getSession().removeAttribute(id);
		} else if (scope.equals("page")) {
			pageContext.removeAttribute(id);
		} else if (scope.equals("application")) {
			pageContext.getServletContext().removeAttribute(id);
		}
	}


}
