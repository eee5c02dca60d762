/*
 * Captures one picker entry: the buffered body becomes the label text, and the int key becomes a
 * key attribute on a table row. That row is handed to the enclosing CLPickerHandler through
 * addLabel. The row takes a checkbox form when that picker is in multi-select mode and a
 * clickable-cell form otherwise; an item outside any picker raises JspException.
 */
package tags.text;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

public class CLPickerItem extends CLBaseBodyTagSupport {

	private int iKey;
	
	public int getKey() {
		return iKey;
	}

	public void setKey(int k) {
		iKey = k;
	}

	public int doStartTag() throws JspException {
		return EVAL_BODY_BUFFERED;
	}
	
	public int doEndTag() throws JspException {
		CLPickerHandler picker = (CLPickerHandler) findAncestorWithClass(this, CLPickerHandler.class);
		StringBuffer sb = new StringBuffer();
		if (picker == null) {
			throw new JspException("ItemTag must be part of Pickertag");
		}
		String sTagName = bodyContent.getString();
		if(!picker.isIsMultiSelect()){
			sb.append("<tr onmouseover='clPicker.active(this);'  onmouseout='clPicker.inActive(this);'><td width=5%>&nbsp;</td><td width=95% " +
					"onclick='clPicker.onClkLabel(this,\""+picker.getId()+"\")' key='"+iKey+"'>"+sTagName+"</td></tr>");
		}else{
			sb.append("<tr onmouseover='clPicker.active(this);'  onmouseout='clPicker.inActive(this);'><td width=16% align='right'><input type='checkbox' " +
					" onclick='clPicker.pickedLabels(this,\""+picker.getId()+"\")' ></td>" +
							"<td width=84% key='"+iKey+"'>"+sTagName+"</td></tr>");
		}
		picker.addLabel(sb.toString());
		return EVAL_PAGE;
	}
}
