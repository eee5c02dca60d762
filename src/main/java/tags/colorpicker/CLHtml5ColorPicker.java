/*
 * Renders a one-row table that pairs a read-only input holding the colour value with a native
 * type='color' input. Choosing a colour runs clColorPicker.setColor in the browser with the tag
 * id, the new value and the onChange expression. CLColorPickerHandler creates it in HTML5 mode,
 * and doEndTag writes the markup and then nulls the references and strings, so each instance
 * serves one tag use.
 */
package tags.colorpicker;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import tags.CLStyleManagerView;
import tags.CLTagConstants;

public class CLHtml5ColorPicker implements IColorPicker
{
	CLColorPickerHandler clColorPicker = null;
	PageContext clPageContext = null;
	String sDefaultValue = null;
	String sStyle = null;
	String sOnChange = null;
	boolean isDisplayValue = true;
	
	public CLHtml5ColorPicker(CLColorPickerHandler clColorPicker, PageContext clPageContext, String sDefaultValue, String sStyle, String sOnChange, boolean isDisplayValue)
	{
		this.clColorPicker = clColorPicker;
		this.clPageContext = clPageContext;
		this.sDefaultValue = sDefaultValue;
		this.sStyle = sStyle;
		this.sOnChange = sOnChange;
		this.isDisplayValue = isDisplayValue;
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
			String sVal = sDefaultValue != null ? sDefaultValue : "";
			
			sb.append("<table class='color-table' width='100%' cellspacing='0' cellpadding='0'>");
			
			//solo para el estilo de vista 1
			if(CLStyleManagerView.getViewStyle() == CLTagConstants.Widget.ViewStyle.BOOTSTRAP)
			{
				sb.append("<colgroup width='75%,25%'></colgroup>");
			}
			
			sb.append("<tbody><tr><td>");
			
			sb.append("<input class='inputFieldColor "+CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.TEXT)+"' value='"+sVal+"' ");
			
			// When isDisplayValue is false, the value input is hidden and the colour input below
			// is stretched to width 100%.
			if(isDisplayValue){ sb.append("type='text' "); }
			else{ sb.append("type='hidden' "); }
			
			sb.append("readonly='' ");
			sb.append(CLColorPickerHandler.appendAttribute("id", sID));
			sb.append(clColorPicker.appendSpecific());
			sb.append(clColorPicker.appendStyle(sStyle));
			sb.append(CLColorPickerHandler.appendAttribute("onClick", clColorPicker.sOnClick));
			sb.append(new StringBuilder().append(CLColorPickerHandler.appendAttribute("name", clColorPicker.sName)).append("/>").toString());
			sb.append("</td>");
			
			sb.append("<td>");
			
			sb.append("<input class='inputColor "+CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.TEXT)+"'  id='"+sID+"InputColor' type='color' value='"+sVal+"' ");
			if(isDisplayValue == false)
				sb.append(" style='width:100%' ");
			// sOnChange is inserted as a raw script argument, and a null value is written as the
			// word null by Java concatenation, e.g. id c1 gives
			// onchange='clColorPicker.setColor("c1",this.value,null);'.
			sb.append(" onchange='clColorPicker.setColor(\""+sID+"\",this.value,"+sOnChange+");'/>");
			sb.append("</td></tr></tbody></table>");
			out.write(sb.toString());
			// Runs only after a successful write; on IOException the trace is printed and the
			// fields stay set.
			release();
		}
		catch (IOException e) { e.printStackTrace();}
		
		return Tag.EVAL_PAGE;
	}
	
	public void release()
	{
		clColorPicker = null;
		clPageContext = null;
		sOnChange = null;
		sStyle = null;
		sDefaultValue = null;
	}
}
