/*
 * Writes a Bootstrap-style picker: a div with id dv- plus the tag id, wrapping a text input and an
 * addon swatch. Every call first emits link and script tags for its stylesheets, jQuery, Bootstrap
 * and ColorPicker2.js. The start-up call colorPicker.createColorPickers is registered through the
 * handler, keyed by the div id. Attribute values are read from the CLColorPickerHandler passed in,
 * while the style and initial value come from the constructor.
 */
package tags.colorpicker;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public class CLColorPicker2 implements IColorPicker
{
	CLColorPickerHandler clColorPicker = null;
	PageContext clPageContext = null;
	String sDefaultValue = null;
	String sStyle =null;
	
	
	public CLColorPicker2(CLColorPickerHandler clColorPicker, PageContext clPageContext,String sStyle, String sDefaultValue)
	{
		this.clColorPicker = clColorPicker;
		this.clPageContext = clPageContext;
		this.sDefaultValue = sDefaultValue;
		this.sStyle = sStyle;
	}
	
	public int doStartTag() throws JspException 
	{
    	// 6 is the value of Tag.EVAL_PAGE.
    	return 6;
	}
	
	public int doEndTag() 
	{
		
		try 
		{
			
			JspWriter out = clPageContext.getOut();
			StringBuffer sb = new StringBuffer();
			String sID = clColorPicker.getId();
			// A null default becomes an empty string, so neither the value attribute nor the
			// swatch background prints the word null.
			String sVal = sDefaultValue != null ? sDefaultValue : "";
			sb.append("<link rel='stylesheet' type='text/css' href='default/res/styles/colorStyles/bootstrap.css' >");
			sb.append("<link rel='stylesheet' type='text/css' href='default/res/styles/ColorPicker.css' >");
			sb.append("<script type='text/javascript' src='res/scripts/jquery-1.7.2.js'></script>");
			sb.append("<script type='text/javascript' src='res/scripts/Bootstrap.js'></script>");
			sb.append("<script type='text/javascript' src='res/scripts/ColorPicker2.js'></script>");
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
			clColorPicker.addOnLoadScript("dv-" + sID, "colorPicker.createColorPickers('dv-" + sID + "','hex','" + sID + "')");
			// An IOException is only printed below and not rethrown, so a failed write still
			// returns 0.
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
