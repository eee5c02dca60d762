package tags.base;

import javax.servlet.jsp.JspException;

/**
 * A caller's tag built on BaseTag: writes the property prop of the bean name found in scope.
 */
public class BeanTag extends BaseTag {

	private String sName = null;
	private String sScope = null;
	private String sProp = null;

	public void setName(String sName) {
		this.sName = sName;
	}

	public void setScope(String sScope) {
		this.sScope = sScope;
	}

	public void setProp(String sProp) {
		this.sProp = sProp;
	}

	public int doStartTag() throws JspException {
		write(String.valueOf(getBean(sName, sScope, sProp)));
		return SKIP_BODY;
	}
}
