/*
 * Renders the older picker: one text input with class color, whose start-up is left to a
 * jscolor.initColorPicker call registered through the handler. CLColorPickerHandler builds it with
 * itself and the page context, then calls its doStartTag and doEndTag. All attribute state is read
 * from the handler and written back to it, so doEndTag must run before the handler's release
 * resets sSpecific and the other fields.
 */
package tags.colorpicker;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import tags.text.CLBase;

public class CLColorPicker extends CLBase implements IColorPicker
{
	CLColorPickerHandler clColorPicker = null;
	PageContext clPageContext = null;
	
	public CLColorPicker(CLColorPickerHandler clColorPicker, PageContext clPageContext)
	{
		this.clColorPicker = clColorPicker;
		this.clPageContext = clPageContext;
	}
	
	public int doStartTag() throws JspException 
	{
    	return EVAL_PAGE;
	}
	
	public int doEndTag() throws JspException 
	{
		try
		{
			StringBuffer sb = new StringBuffer();
			
			String sID = clColorPicker.getId();
			JspWriter out = clPageContext.getOut();
			
			clColorPicker.sStyleClass = "color";
			//el onClick se pasa al atributo specific como onClkHandler
			if(clColorPicker.sOnClick != null)
			{
				if(clColorPicker.sSpecific == null)
					clColorPicker.sSpecific = ""; 

				// Moves the click handler into sSpecific as onClkHandler and then clears sOnClick,
				// so the onClick attribute appended below gets null instead of the same handler a
				// second time.
				clColorPicker.sSpecific += " onClkHandler='" + clColorPicker.sOnClick + "'";

				clColorPicker.sOnClick = null;
			}
			
			sb.append
			(
				" <input id=" + sID + " class='color'"+
				" isOldPicker='1'" +
				CLColorPickerHandler.appendAttribute("value", clColorPicker.sDefaultValue, "ff3300") +
				CLColorPickerHandler.appendAttribute("name", clColorPicker.sName) +
				" style='color: rgb(0, 0, 0); background-image: none; background-color: rgb(255, 255, 255);'" +
				clColorPicker.appendSpecific() +
				CLColorPickerHandler.appendAttribute("onClick", clColorPicker.sOnClick) + "/>"
			);
			clColorPicker.addOnLoadScript(sID, "jscolor.initColorPicker('" + sID + "')");
			out.print(sb.toString());
			release();
		}
		catch(IOException e){ throw new JspException(e.getMessage());}
		
		return EVAL_PAGE;
	}
	
	public void release()
	{
		clColorPicker = null;
		clPageContext = null;
	}
}
