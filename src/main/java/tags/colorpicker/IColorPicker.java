package tags.colorpicker;

import javax.servlet.jsp.JspException;

/**
 * <p>Encabezado para todas las implementaciones del Color Picker.
 * 
 */
public interface IColorPicker
{
	/**
	 * The handler creates one implementation per tag and forwards doStartTag and doEndTag to it.
	 */
	int doStartTag() throws JspException;
	int doEndTag() throws JspException;
	void release();
}
