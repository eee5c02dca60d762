/*
 * Writes a div with id dv- plus the tag id, wrapping a text input and an addon swatch, and emits
 * no link or script tags. The page must therefore already provide the colorPicker3 object whose
 * createColorPickers call is registered here, keyed by the div id. CLColorPickerHandler creates it
 * when neither HTML5 mode nor the old picker is chosen, passing the style and initial value
 * separately from the attributes it reads off the handler.
 */
package tags.colorpicker;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class CLColorPicker3 implements IColorPicker
{
	CLColorPickerHandler clColorPicker = null;
	PageContext clPageContext = null;
	String sDefaultValue = null;
	String sStyle =null;
	
	
	public CLColorPicker3(CLColorPickerHandler clColorPicker, PageContext clPageContext,String sStyle, String sDefaultValue)
	{
		this.clColorPicker = clColorPicker;
		this.clPageContext = clPageContext;
		this.sDefaultValue = sDefaultValue;
		this.sStyle = sStyle;
	}
	
	public int doStartTag() throws JspException 
	{
    	return 6;
	}
	
	public int doEndTag() 
	{
		
		try 
		{
			
			JspWriter out = clPageContext.getOut();
			StringBuffer sb = new StringBuffer();
			String sID = clColorPicker.getId();
			// A null default becomes an empty string for both the input value and the swatch
			// background colour.
			String sVal = sDefaultValue != null ? sDefaultValue : "";
			sb.append("<div class='input-group colorpicker-component colorpicker-element' id='dv-" + sID + "'>");
			sb.append("<input  class='form-control' value='" + sVal + "' type='text'   ");			
			sb.append(clColorPicker.appendSpecific());
			sb.append(CLColorPickerHandler.appendAttribute("id", sID));
			sb.append(CLColorPickerHandler.appendAttribute("onClick", clColorPicker.sOnClick));
			sb.append(clColorPicker.appendStyle(sStyle));
			sb.append(CLColorPickerHandler.appendAttribute("name", clColorPicker.sName) + "/>");
			sb.append("<span class='input-group-addon'  >");
			sb.append("<i style='background-color:" + sVal + ";' id='spId'  ></i>");
			sb.append("</span>");
			sb.append("</div>");
			clColorPicker.addOnLoadScript("dv-" + sID, "colorPicker3.createColorPickers('dv-" + sID + "','hex','" + sID + "')");
			out.write(sb.toString());
		}
		catch (IOException e) { e.printStackTrace();}
		
		return 0;
	}
	
	public void release()
	{
		clColorPicker = null;
		clPageContext = null;
	}
}
