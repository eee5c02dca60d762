package tags.uploadbar;

import javax.servlet.jsp.JspException;

/**
 * <p>Common interface of the upload renderers that CLUploadHandler creates.
 * 
 */
public interface IFileUpload
{
	/**
	 * The handler creates one implementation per tag use and forwards doStartTag and doEndTag to it.
	 */
	int doStartTag() throws JspException;
	int doEndTag() throws JspException;
	void release();
}
