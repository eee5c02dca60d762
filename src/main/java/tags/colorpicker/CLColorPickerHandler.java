package tags.colorpicker;

import javax.servlet.jsp.JspException;

import tags.text.CLBase;

/**
 * <p>Es la clase encabezado de todas las demas implementaciones. En el doStartTag(), se procede a crear el objeto de tipo<br>
 * IColorPicker, segun las banderas isHtml5 e isOldColorPicker. Entonces se invoca al doStartTag(), doEndTag() del <br>
 * clColorPicker creado y se llama a release().
 * </p>
 *
 */
public class CLColorPickerHandler extends CLBase
{
	boolean isOldColorPicker = true;
	boolean isHtml5 = false;
	IColorPicker clColorPicker = null;
	String sOnChange = null;
	boolean isDisplayValue = true;
	
	public void setIsDisplayValue(boolean isDisplayValue)
	{
		this.isDisplayValue = isDisplayValue;
	}
	
	public void setIsOldColorPicker(boolean isOldColorPicker)
	{
		this.isOldColorPicker = isOldColorPicker;
	}
	
	public void setIsHtml5(boolean isHtml5)
	{
		this.isHtml5 = isHtml5;
	}
	
	public void setOnChange(String sOnChange)
	{
		this.sOnChange = sOnChange;
	}
	
	public int doStartTag() throws JspException 
	{	
		// isHtml5 takes precedence, and isOldColorPicker is checked only when it is false.
		if(isHtml5)
			clColorPicker = new CLHtml5ColorPicker(this, pageContext, sDefaultValue, sStyle, sOnChange, isDisplayValue);
		else
		{
			if(isOldColorPicker)
				clColorPicker = new CLColorPicker(this, pageContext);
			else
			{
				clColorPicker = new CLColorPicker3(this, pageContext,sStyle,sDefaultValue);
			}
		}
	
    	// Passes on whatever the chosen implementation returns.
    	return clColorPicker.doStartTag();
	}
	
	public int doEndTag() throws JspException
	{
		// This must run before release(), which sets clColorPicker to null.
		int nRet = clColorPicker.doEndTag();
		release();
		
		return nRet;
	}
	
	public void release()
	{
		super.release();
		
		// Restores the defaults so a reused tag instance starts with the old picker, without
		// HTML5 mode and without the onClkHandler an old picker added to sSpecific.
		isOldColorPicker = true;
		isHtml5 = false;
		clColorPicker = null;
		sOnChange = null;
		sSpecific = null;
	}
}
