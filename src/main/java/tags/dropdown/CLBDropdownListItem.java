/*
 * Renders one row of an enclosing CLBDropdownList. In doStartTag it finds that list and works out
 * this row's value, click handler and selected state. It then appends an <li> with a link to the
 * list's row buffer and advances the list's row counter. Each row takes its position from the
 * list's iIndex at the moment it runs, so rows are numbered in body order. Selecting a row writes
 * back into the list, changing its selected index and, in combo mode, its label, which the list
 * uses later when it builds its header.
 */
package tags.dropdown;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

@SuppressWarnings("serial")
public class CLBDropdownListItem extends CLBaseTagSupport {

	private String sImageSrc = null;
	private boolean isSelected = false;
	private boolean isShowImg = true;
	private String sValue = null;
	private String sImageHtml = null;

	private String sImageTdSpecific = null;

	protected String sImgClassName = null;
	String sRowSpecific = null;

	boolean isFontIcon = false;
	protected int iActionId = -1;

	public void setFontIcon(boolean isFontIcon) {
		this.isFontIcon = isFontIcon;
	}

	public void setValue(String sValue) {
		this.sValue = sValue;
	}

	public void setImageSrc(String sImageSrc) {
		this.sImageSrc = sImageSrc;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setIsShowImg(boolean isShowImg) {
		this.isShowImg = isShowImg;
	}

	public void setRowSpecific(String sRowSpecific) {
		this.sRowSpecific = sRowSpecific;
	}

	public String getImageHtml() {
		return sImageHtml;
	}

	public void setImageHtml(String sImageHtml) {
		this.sImageHtml = sImageHtml;
	}

	public String getImageTdSpecific() {
		return sImageTdSpecific;
	}

	public void setImageTdSpecific(String sImageTdSpecific) {
		this.sImageTdSpecific = sImageTdSpecific;
	}

	public int getActionId() {
		return iActionId;
	}

	public void setActionId(int iActionId) {
		this.iActionId = iActionId;
	}

	public String getImgClassName() {
		return sImgClassName;
	}

	public void setImgClassName(String sImgClassName) {
		this.sImgClassName = sImgClassName;
	}

	public void getMenuItemContent() throws JspException {
		CLBDropdownList objDropdownList = (CLBDropdownList) findAncestorWithClass(this, CLBDropdownList.class);
		StringBuffer buff = objDropdownList.getContent();
		boolean isItemSelected = false;

		String divID = "";
		String onclickFunctionstr = "";
		// Without an explicit value, the row's position becomes its value, so the third row gets
		// "2".
		if (sValue == null) {
			sValue = String.valueOf(objDropdownList.iIndex);
		}

		// Builds the item handler from the list's itemOnClick by adding this as the last argument:
		// "pick(a)" becomes "pick(a,this)", and "pick()" or a plain "pick" becomes "pick(this)".
		if (sOnClick == null) {
			if (objDropdownList.getItemOnClick() != null && objDropdownList.getItemOnClick().trim().length() > 0) {
				onclickFunctionstr = (objDropdownList.getItemOnClick().lastIndexOf(")") == -1 ? objDropdownList.getItemOnClick() + "("
						: objDropdownList.getItemOnClick().substring(0, objDropdownList.getItemOnClick().lastIndexOf(")")));
				if (onclickFunctionstr.substring(onclickFunctionstr.indexOf("(") + 1).trim().length() > 0) {
					onclickFunctionstr = (onclickFunctionstr + ",");
				}
				onclickFunctionstr = onclickFunctionstr + "this" + ")";
			}
		} else {
			onclickFunctionstr = sOnClick;
		}

		// A row counts as selected if its own selected attribute is set, if its value equals the
		// list's selectValue, or if its position equals the list's selected index. With
		// selectValue "b" and values a, b, c, the second row matches and the list's index becomes
		// 1; when several rows match, the last one processed wins.
		if ((objDropdownList.sSelectValue != null && objDropdownList.sSelectValue.equals(sValue))) {
			isSelected = true;
		}
		if (objDropdownList.iSelectedIndex >= 0) {
			if (objDropdownList.iIndex == objDropdownList.iSelectedIndex) {
				isSelected = true;
			}

		}

		if (isSelected) {
			objDropdownList.setSelectedIndex(objDropdownList.iIndex);
			isItemSelected = isSelected;
		}

		// In combo mode the list's label is replaced by the selected row's name, so the button
		// later shows the chosen entry.
		if (isItemSelected && objDropdownList.isCombotype) {
			objDropdownList.setLabel(sName);
		}

		boolean isDisable = false;

		// In non-combo mode, an item with neither its own onClick nor the list's itemOnClick is
		// rendered disabled and gets no onclick.
		if (objDropdownList.isCombotype == false) {
			if (onclickFunctionstr.trim().length() == 0) {
				isDisable = true;
			}

		}
		String strVisible;
		// isShowImg only hides the <img> through CSS visibility, which keeps its space; the
		// font-icon branch ignores it.
		if (isShowImg) {
			strVisible = "visibility:visible;";
		} else {
			strVisible = "visibility:hidden;";
		}

		// The link id is the list id plus "_item_" plus the row position. Enabled rows first call
		// bdropdownlist.selectBootstrapdropdown with the list's label id, the link and the combo
		// flag, then run the derived handler.
		buff.append("<li " + (isDisable ? "class=\"bDropdownLiItem disabled\"" : "class=\"bDropdownLiItem\"") + " "

				+ (sRowSpecific != null ? sRowSpecific : "") + " ><a  id='" + objDropdownList.getId() + "_item_"
				+ objDropdownList.iIndex + "'" + "  value=\"" + sValue + "\"  "
				+ (isDisable == true ? ""
						: ("onclick='bdropdownlist.selectBootstrapdropdown(\""
								+ objDropdownList.getId() + "_label\",this," + objDropdownList.isCombotype
								+ ");" + onclickFunctionstr + "'")));

		buff.append(">");

		// A font icon takes precedence over an image when both are configured.
		if (isFontIcon && sImgClassName != null) {
			buff.append("<i class=' " + sImgClassName + " listImageStyle'  ></i>");
		} else {
			if (sImageSrc != null && sImageSrc.trim().length() > 0) {

				buff.append("<img src='" + sImageSrc + "' "
						+ (sImageTdSpecific != null ? sImageTdSpecific : "") + " alt='' class='listImageStyle' " + "style='"
						+ strVisible + "' />");
			}
		}

		buff.append(sName + "</a></li>");

		// Stores the buffer back and advances the counter so the next row gets the following
		// position.
		objDropdownList.setContent(buff);
		objDropdownList.iIndex++;
	}

	/**
	 * Rows render entirely at the start tag and skip their body. The ancestor check makes a row
	 * placed outside a list throw, and that exception is caught and printed, so the page carries
	 * on without the row.
	 */
	public int doStartTag() throws JspException {
		try {
			CLBDropdownList objDropDown = (CLBDropdownList) findAncestorWithClass(this, CLBDropdownList.class);
			if (objDropDown == null) {
				throw new JspException("PopUp MenuItem Must be Inside Pop Up Menu Tag");
			}
			getMenuItemContent();
			// Releasing right away clears isSelected and the defaulted value, which would
			// otherwise carry into the next row if the handler is reused.
			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SKIP_BODY;
	}

	@Override
	public void release() {
		sImageSrc = null;
		isSelected = false;
		sValue = null;
		isFontIcon = false;
		super.release();
	}
}
