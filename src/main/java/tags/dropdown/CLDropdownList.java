/*
 * Renders a table-based dropdown as a JSP tag. doStartTag opens an empty sContent buffer, the tag
 * body runs, and doEndTag writes the header from getDropDownBox followed by the buffered rows and
 * the closing tags. Tags in the same package can append rows to that buffer and read or advance
 * iIndex through the package-private members between the start and end tags. The header holds an
 * optional hidden field, a label row with image, label and caret cells, and a second row that
 * opens the inner list table the buffered rows fill.
 */
package tags.dropdown;

import tags.CLTagConstants;
import tags.CLStyleManagerView;
import tags.base.CLBaseTagSupport;

@SuppressWarnings("serial")
public class CLDropdownList extends CLBaseTagSupport {
	private String sAlign = null;

	protected String sFldName = null;
	protected String sLabel = null;
	protected String sListValue = null;
	protected int iSelectedIndex = -1;
	private String sImageSrc = null;
	private String sItemOnClick = null;
	private String sLabelOnClick = null;
	private String sDrpDwnImgClass = null;
	protected String sSelectValue = null;
	protected String sImgSpecific = null;
	protected boolean isCombotype = false;
	protected boolean sHideLabel = false;

	private StringBuffer sContent;
	protected int iIndex = 0;
	/**
	 * Chooses the default caret class in getDropDownBox; it starts true and release restores it to
	 * true.
	 */
	protected boolean isFontIcon = true;

	StringBuffer getContent() {
		return sContent;
	}

	void setContent(StringBuffer sContent) {
		this.sContent = sContent;
	}

	public void setLabel(String sLabel) {
		this.sLabel = sLabel;
	}

	public void setItemOnClick(String sItemOnClick) {
		this.sItemOnClick = sItemOnClick;
	}

	public String getItemOnClick() {
		return this.sItemOnClick;
	}

	public void setImageSrc(String sImageSrc) {
		this.sImageSrc = sImageSrc;
	}

	public void setAlign(String sAlign) {
		this.sAlign = sAlign;
	}

	public void setFldname(String sFldName) {
		this.sFldName = sFldName;
	}

	public void setListValue(String sListValue) {
		this.sListValue = sListValue;
	}

	public void setCombotype(boolean isCombotype) {
		this.isCombotype = isCombotype;
	}

	public void setLabelOnClick(String sLabelOnClick) {
		this.sLabelOnClick = sLabelOnClick;
	}

	public void setHidelabel(boolean sHideLabel) {
		this.sHideLabel = sHideLabel;
	}

	public void setSelectedIndex(int iSelectedIndex) {
		this.iSelectedIndex = iSelectedIndex;
	}

	public void setDrpDwnImgClass(String sDrpDwnImgClass) {
		this.sDrpDwnImgClass = sDrpDwnImgClass;
	}

	public String getSelectValue() {
		return sSelectValue;
	}

	public void setSelectValue(String sSelectValue) {
		this.sSelectValue = sSelectValue;
	}

	public String getImgSpecific() {
		return sImgSpecific;
	}

	public void setImgSpecific(String sImgSpecific) {
		this.sImgSpecific = sImgSpecific;
	}

	public int doStartTag() {
		try {

			sContent = new StringBuffer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() {
		try {
			// Header and closing markup are built only at the end tag, after the body has filled
			// sContent.
			pageContext.getOut().write(getDropDownBox());
			sContent.delete(0, sContent.length());
			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	public String getDropDownBox() {

		String sDrpDwnImgClass = "";
		// The default caret class comes from isFontIcon, but any non-blank drpDwnImgClass
		// attribute overrides it.
		if (isFontIcon) {
			sDrpDwnImgClass = "fa fa-caret-down";
		} else {
			sDrpDwnImgClass = "dropDwnImg";
		}

		if (this.sDrpDwnImgClass != null && this.sDrpDwnImgClass.trim().length() > 0) {
			sDrpDwnImgClass = this.sDrpDwnImgClass;
		}
		StringBuffer objBuf = new StringBuffer();
		// The scripts and stylesheet are emitted only for the first dropdown on the page that has
		// isIncludeScript, and the page attribute then marks them as written. CLBDropdownList sets
		// the same key, so whichever of the two tags renders first marks the page.
		if (isIncludeScript && pageContext.getAttribute("popupmenu") == null) {
			objBuf.append("<script type='text/javascript' src='" + getScriptPath() + "jquery-1.3.2.js'></script>");
			objBuf.append("<script type='text/javascript' src='" + getScriptPath() + "dropdownlist.js'></script>");
			objBuf.append("<link rel='stylesheet' type='text/css' href='" + getStylesPath() + "dropdownlist.css'>");
			pageContext.setAttribute("popupmenu", "true");
		}
		// A hidden form field named by fldname carries listValue; it is written only when fldname
		// is non-blank.
		if (sFldName != null && sFldName.trim().length() > 0) {
			objBuf.append("<input type='hidden' id='" + sFldName + "' name='" + sFldName + "' value='" + sListValue
					+ "' >");
		}

		objBuf.append("<table id='" + id + "toptbl' border=0 cellpadding='0' cellspacing='0' "
				+ (sAlign != null ? (" align='" + sAlign + "'") : "") + " class='"
				+ CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.DROP_DOWN) + " " + (sStyleClass != null ? (sStyleClass) : "")
				+ "' onmouseover='dropdownlist.showMouseOverDiv(this,\"" + sStyleClass
				+ "\")'  onmouseout='dropdownlist.showMouseOutDiv(this,\"" + sStyleClass + "\")'"
				+ "" + appendSpecific() + " >");

		// A hidden label row stays in the markup with display:none, so its id remains available.
		if (sHideLabel) {
			objBuf.append("<tr id='" + id + "Label' style='display:none;'>");
		} else {
			objBuf.append("<tr id='" + id + "Label' >");
		}
		// The image and label cells are independent: either, both or neither may appear before the
		// caret cell.
		if (sImageSrc != null) {
			objBuf.append("<td " + (sImgSpecific != null ? sImgSpecific : "") + "><img src='" + sImageSrc
					+ "' alt=''></td>");
		}
		if (sLabel != null) {
			// Clicking the label first runs dropdownlist.labelOnClick with the tag id, then any
			// custom labelOnClick script.
			objBuf.append("<td class='dropdown_label' " + "onclick='dropdownlist.labelOnClick(\"" + id
					+ "\",this,event,\"" + sStyleClass + "\");" + (sLabelOnClick != null ? (sLabelOnClick) : "") + "' "
					+ appendAttribute("value", sListValue) + " >" + sLabel + "</td>");
		}
		// The caret cell opens the list through dropdownlist.mopen.
		objBuf.append("<td align='right'  onclick='dropdownlist.mopen(\"" + id + "\",event,this,\"" + sStyleClass
				+ "\")' class='dropdown_img' ><i class='" + sDrpDwnImgClass + "'>&nbsp;&nbsp;</i></td></tr>");

		objBuf.append("<tr class='drpDwnMainTr' ><td class='drpDwnMainTd' colspan=2 width=100%> ");
		// The inner list table is left open here; its rows come from sContent and the markup
		// appended just below closes it. prevRowIndex carries iSelectedIndex as it stands at the
		// end tag.
		objBuf.append(
				"<div style='position:relative;' ><table width='100%' id='" + id + "List' combotype='" + isCombotype
						+ "' prevRowIndex=" + iSelectedIndex + " cellpadding='0' cellspacing='0' border='0' class='popDiv'  >");

		sContent.append("</table></div></td></tr></table>");

		return (objBuf.toString() + sContent.toString());
	}

	@Override
	public void release() {
		super.release();
		this.sAlign = null;

		this.sFldName = null;
		this.sLabel = null;
		this.sListValue = null;
		this.iSelectedIndex = -1;
		this.sImageSrc = null;
		this.sItemOnClick = null;
		this.sLabelOnClick = null;
		this.sDrpDwnImgClass = null;
		this.sSelectValue = null;
		this.sImgSpecific = null;
		this.isCombotype = false;
		this.sHideLabel = false;
		sContent = null;
		this.iIndex = 0;
		this.isFontIcon = true;

	}
}
