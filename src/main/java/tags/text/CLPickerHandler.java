/*
 * Renders a dropdown picker widget as nested HTML tables, plus an onload call to the client-side
 * clPicker script. Attributes arrive through the setters. Nested item tags call addLabel during
 * the body, so their rows collect in sItemValues before doEndTag runs. doEndTag then registers
 * clPicker.init with the tag id and four URLs, writes the markup built by appendPicker, and calls
 * release to clear the per-use state.
 */
package tags.text;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLPickerHandler extends CLBaseTagSupport {
    
	private String sIconTitle = null;
	private String sApplyTitle = null;
	private String sCancelTitle = null;
	private String sOnApply = null;
	private String sOnCancel = null;
	private String sLabelUrl = null;
	private String sCreateUrl = null;
	private String sManageUrl = null;
	private String sApplyUrl = null;
	private boolean bIsMultiSelect = false;
	
	/**
	 * sItemValues holds the joined row markup of all nested items; it stays null until the first
	 * addLabel and is reset by release.
	 */
	protected StringBuffer sItemKeys = null;
	protected StringBuffer sItemValues = null;
	
	
	public String getIconTitle() {
		return sIconTitle;
	}

	public void setIconTitle(String iconTitle) {
		sIconTitle = iconTitle;
	}

	public String getApplyTitle() {
		return sApplyTitle;
	}

	public void setApplyTitle(String applyTitle) {
		sApplyTitle = applyTitle;
	}
	
	public String getCancelTitle() {
		return sCancelTitle;
	}

	public void setCancelTitle(String cancelTitle) {
		sCancelTitle = cancelTitle;
	}
	
	public String getOnApply() {
		return sOnApply;
	}

	public void setOnApply(String onApply) {
		sOnApply = onApply;
	}

	public String getOnCancel() {
		return sOnCancel;
	}

	public void setOnCancel(String onCancel) {
		sOnCancel = onCancel;
	}

	public boolean isIsMultiSelect() {
		return bIsMultiSelect;
	}

	public void setIsMultiSelect(boolean isMultiSelect) {
		bIsMultiSelect = isMultiSelect;
	}

	public String getCreateUrl() {
		return sCreateUrl;
	}

	public void setCreateUrl(String createUrl) {
		sCreateUrl = createUrl;
	}

	public String getLabelUrl() {
		return sLabelUrl;
	}

	public void setLabelUrl(String labelUrl) {
		sLabelUrl = labelUrl;
	}

	public String getManageUrl() {
		return sManageUrl;
	}

	public void setManageUrl(String manageUrl) {
		sManageUrl = manageUrl;
	}
	
	public String getApplyUrl() {
		return sApplyUrl;
	}

	public void setApplyUrl(String applyUrl) {
		sApplyUrl = applyUrl;
	}
	
	public void addLabel(String sLabel) {
		if(sItemValues == null) {
			sItemValues = new StringBuffer("");
		}
		sItemValues.append(sLabel);
	}

	/**
	 * EVAL_BODY_INCLUDE lets nested item tags run and add their rows before doEndTag assembles the
	 * widget.
	 */
	public int doStartTag() throws JspException {
		try {
			JspWriter out = pageContext.getOut();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Builds the whole widget in one pass: a clickable header row, then a hidden body row with a
	 * search box, the item list and the footer rows. Each element id is the tag id plus a suffix,
	 * so id "tags" gives "tags_tdheader" and "tags_trPicker", and several pickers on one page get
	 * distinct ids.
	 */
	private String appendPicker() {
		StringBuffer sb = new StringBuffer();
		// Null title and handler fields become empty strings, since joining null would write the
		// text "null" into the markup; this overwrites the fields themselves.
		sIconTitle = sIconTitle != null? sIconTitle:"";
		sOnApply = sOnApply != null? sOnApply:"";
		sOnCancel = sOnCancel != null? sOnCancel:"";
		//main table starts
		sb.append("<table class='dvmain' cellspacing=0 cellpadding=0 >");
		sb.append("<tr><td>");
		sb.append("<table id='"+id+"_tdheader' class='pickerHeader' cellspacing=0 border=0 cellpadding=2 width=100%>");
		sb.append("<tr onclick='clPicker.show(\""+id+"\","+bIsMultiSelect+");'>");
		sb.append("<td>"+sIconTitle+"</td><td ><div id='"+id+"_dropdownimg' class ='arrow-down'>&nbsp;&nbsp;&nbsp;</div></td>");
		sb.append("</tr>");
		sb.append("</table>");
		sb.append("</td></tr>");
		// body table starts
		sb.append("<tr class='hide' id='"+id+"_trPicker'><td>");
		sb.append("<table class='picker' border=0 cellpadding=0 cellspacing=1>");
		sb.append("<tr><td class='tdBorder'>");
		
		// search table
		sb.append("<div class='search-border'>");
		sb.append("<table width=100% cellspacing=0 cellpadding=0>");
		sb.append("<tr><td>");
		sb.append("<input type='text' size=12 class='searchInput' id='"+id+"_tfItem' onkeyup='clPicker.searchLabel(\""+id+"\","+bIsMultiSelect+");'>");
		sb.append("</td><td class='search-img'>");
		sb.append("</td></tr>");
		sb.append("</table>");
		sb.append("</div>");		
		// search table ends
		
		sb.append("</td></tr>");
		//more labels div 
		sb.append("<tr><td  id='"+id+"_tdItems'>");
		sb.append("<div id='"+id+"_dvItems' class='labels'>");
		sb.append("<table id='"+id+"_tblItems' class='"+(bIsMultiSelect?"tdBorder":"")+"'  width='100%' border=0 cellspacing=0 cellpadding=2>");
		// With no nested items, one hidden placeholder row with an empty key attribute is written
		// instead. It takes the checkbox form in multi-select mode and the clickable-cell form
		// otherwise.
		sb.append(sItemValues!=null? sItemValues.toString():
			(bIsMultiSelect?
					("<tr style='display:none;' onmouseover='clPicker.active(this);'  onmouseout='clPicker.inActive(this);'><td width=10% align='right'><input type='checkbox' onclick='clPicker.pickedLabels(this,\""+id+"\")' ></td><td width=90% key=''></td></tr>"):
					("<tr style='display:none;' onmouseover='clPicker.active(this);'  onmouseout='clPicker.inActive(this);'><td width=5%>&nbsp;</td><td width=95% onclick='clPicker.onClkLabel(this,\""+id+"\")' key=''></td></tr>")
			));
		sb.append("</table>");
		sb.append("</div>");
		sb.append("</td></tr>");
		//add new Label div
		sb.append("<tr id='"+id+"_trexistLabel' class='footer hide'><td id='"+id+"_existLabel'></td></tr>");
		sb.append("<tr id='"+id+"_trsearchLabel' onclick='clPicker.onClkCreate(\""+id+"\");' class='footer hide'><td><div class='dvSearchItem' id='"+id+"_searchLabel'></div></td></tr>");		
    	// The caller's onApply script runs after the built-in call in the same handler, e.g.
    	// onclick='clPicker.onClkApply("tags");save()'. The link text falls back to "Apply" when
    	// no title was set.
    	sb.append("<tr id='"+id+"_footer'  class='hide'><td>" +
    			"<span class='footer'><a href='#' onclick='clPicker.onClkApply(\""+id+"\");"+sOnApply+"'>"+(sApplyTitle!= null? sApplyTitle:"Apply")+"</a>" +
    			"</span>" +
    			"</td></tr>");
    	sb.append("<tr id='"+id+"_footer3'  class='hide'><td><span class='footer'><a href='#' onclick='clPicker.onClkCancel(\""+id+"\");"+sOnCancel+"'>"+(sCancelTitle != null? sCancelTitle:"Cancel")+"</a>" +
    			"</span>" +
    			"</td></tr>");  
    	// The Create and Manage footers start visible only in multi-select mode; otherwise they
    	// carry the hide class.
    	sb.append("<tr id='"+id+"_footer1' class='"+(bIsMultiSelect?"show":"hide")+"' ><td>" +
    			"<span class='footer'><a href='#'" +
                "onclick='clPicker.onClkCreate(\""+id+"\");' >Create</a>" +
                "</span>" +
                "</td></tr>");
    	sb.append("<tr id='"+id+"_footer2' class='"+(bIsMultiSelect?"show":"hide")+"' ><td>" +
				"<span class='footer'><a href='#'" +
                "onclick='clPicker.onClkManage(\""+id+"\");' >Manage</a>" +
        		"</span>" +
        		"</td></tr>");		                          
		sb.append("</table>");
		sb.append("</td></tr>");
		//body table ends		
		sb.append("</table>");
		//main table ends
		return sb.toString();
	}
	
	public int doEndTag() throws JspException {
		try {
			JspWriter out = pageContext.getOut();
			// Builds a JavaScript array literal of the four URLs in label, create, manage, apply
			// order, e.g. ['/l','/c','/m','/a'].
			String urls = "['"+sLabelUrl+"','"+sCreateUrl+"','"+sManageUrl+"','"+sApplyUrl+"']";
			addOnLoadScript(id,"clPicker.init('"+id+"',"+urls+");");
			// Any exception while writing is printed and swallowed, so the page goes on with
			// EVAL_PAGE even if the widget was not written.
			out.println(appendPicker());
			// release runs after writing, so the cleared fields do not carry into the next use of
			// this handler instance.
			release();			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return EVAL_PAGE;
	}
	
	public void release() {
		sItemKeys = null;
		sItemValues = null;
		sIconTitle = null;
		sApplyTitle = null;
		sCancelTitle = null;
		sOnApply = null;
		sOnCancel = null;
		bIsMultiSelect = false;
		id = null;		
	}
}
