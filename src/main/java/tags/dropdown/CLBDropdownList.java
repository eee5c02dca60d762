/*
 * Renders a Bootstrap-style dropdown as a JSP tag in two phases. doStartTag opens an empty
 * sContent buffer and lets the body run. Nested CLBDropdownListItem tags append their <li> rows to
 * that buffer and may change the list's label and selected index. doEndTag then builds the button
 * and the opening <ul> with getDropDownBox, joins them with the rows and writes the result.
 * Because the header is built only after the body has run, it reflects any selection the items
 * made.
 */
package tags.dropdown;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;

@SuppressWarnings("serial")
public class CLBDropdownList extends CLBaseTagSupport {
	private String sAlign = null;

	protected String sFldName = null;
	protected String sLabel = null;
	protected String sListValue = null;
	/**
	 * Zero-based position of the selected row, or -1 for none. Items compare it with iIndex and
	 * overwrite it when they are selected, and it is emitted as the list's prevRowIndex attribute.
	 */
	protected int iSelectedIndex = -1;
	private String sImageSrc = null;
	private String sItemOnClick = null;
	private String sLabelOnClick = null;
	private String sDrpDwnImgClass = null;
	/**
	 * Value to preselect: an item whose value equals this string marks itself selected.
	 */
	protected String sSelectValue = null;
	protected String sImgSpecific = null;
	protected String sImgClassName = null;
	protected int iActionId = -1;
	protected boolean isCombotype = false;
	protected boolean isBottomlblDropdown = false;
	protected boolean isActionBar = false;
	protected boolean isIconLabel = false;
	protected boolean sHideLabel = false;
	protected byte byAlign = 0; // 0 for left

	/**
	 * Row buffer created in doStartTag and set to null by release. Nested items append their rows
	 * to it through the package-private getContent and setContent between the start and end tags.
	 */
	private StringBuffer sContent;
	/**
	 * Count of rows appended so far. Each item uses it as its own position and default value, then
	 * increments it.
	 */
	protected int iIndex = 0;
	protected boolean isFontIcon = false;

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

	public void setIconLabel(boolean isIconLabel) {
		this.isIconLabel = isIconLabel;
	}

	public void setAlign(byte byAlign) {
		this.byAlign = byAlign;
	}

	public void setFontIcon(boolean isFontIcon) {
		this.isFontIcon = isFontIcon;
	}

	public void setActionBar(boolean isActionBar) {
		this.isActionBar = isActionBar;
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

	public String getImgClassName() {
		return sImgClassName;
	}

	public void setImgClassName(String sImgClassName) {
		this.sImgClassName = sImgClassName;
	}

	public void setBottomlblDropdown(boolean isBottomlblDropdown) {
		this.isBottomlblDropdown = isBottomlblDropdown;
	}

	public int getActionId() {
		return iActionId;
	}

	public void setActionId(int iActionId) {
		this.iActionId = iActionId;
	}

	/**
	 * Starts a fresh row buffer before the body is evaluated, because items append to it while the
	 * body runs.
	 */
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

			// getDropDownBox both reads and extends sContent, so it must run once per tag, after
			// every item has appended its row.
			pageContext.getOut().write(getDropDownBox());
			sContent.delete(0, sContent.length());
			// Resets the label, selection, row buffer and counter so a reused handler does not
			// carry this list's state into the next one.
			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	public String getDropDownBox() {

		String sDrpDwnImgClass = "";

		if (this.sDrpDwnImgClass != null && this.sDrpDwnImgClass.trim().length() > 0) {
			sDrpDwnImgClass = this.sDrpDwnImgClass;
		}
		StringBuffer buff = new StringBuffer();

		// Marks the page so the dropdown resources are only handled once
		if (isIncludeScript && pageContext.getAttribute("popupmenu") == null) {
			pageContext.setAttribute("popupmenu", "true");

		}

		// Standalone mode builds a container div with a button. The button shows the image if
		// sImageSrc is non-blank, else the font icon if isFontIcon and sImgClassName are set, else
		// the label text followed by a caret.
		if (isActionBar == false) {
			buff.append("<table><tr><td><div class='container-fluid' id=\"" + id + "_container\" > "
					+ "<div class='dropdown bdropdownDiv' id=\"" + id + "_dropdown\"><button id=\"" + id + "_button\" "
					+ appendSpecific() + " class='btn  btn-default dropdown-toggle bdropdownButton "
					+ (sStyleClass != null ? (sStyleClass) : "") + "' onclick='"
					+ (sLabelOnClick != null ? sLabelOnClick : "") + "' "
					+ " type='button' data-toggle='dropdown'>");
			if (sImageSrc != null && sImageSrc.trim().length() > 0) {
				buff.append("<img src=\"" + sImageSrc + "\" class=\"labelImageStyle\" "
						+ (sImgSpecific != null ? sImgSpecific : "") + " />");

			} else if (isFontIcon && sImgClassName != null) {
				buff.append("<i class='" + sImgClassName + " labelImageStyle'></i>");
			} else {
				buff.append("<span id=\"" + id + "_label\" class='lblBdSpan'>" + sLabel + "</span>");
				buff.append("<span class='caret bDropDownCaret'></span>");
			}

			buff.append("</button>");
		}
		// For actionBar
		else {

			// Action-bar mode with the label inside the button. The navbar floats left only when
			// byAlign equals ALIGN_LEFT and goes right for any other value. The label span follows
			// the image or icon when the label is non-blank.
			if (isBottomlblDropdown == false) {

				if (byAlign == CLTagConstants.LAYOUT.ALIGN_LEFT) {
					buff.append(
							"<ul class=\"nav navbar-nav  navbar-left navAction\"> <li class=\"dropdown nav-item liTagstyle\" > "
									+ "<button id=\"" + id + "_button\"" + " class='dropdown-toggle btn-default bdropdownButton "
									+ (sStyleClass != null ? (sStyleClass) : "") + "'"
									+ " onclick=\"" + (sLabelOnClick != null ? sLabelOnClick : "") + "\" "
									+ " type='button' data-toggle='dropdown'>");
				} else {
					buff.append("<ul class=\"nav navbar-nav  navbar-right navAction\"> "
							+ "<li class=\"dropdown nav-item liTagstyle\"  > " + "<button id=\"" + id + "_button\""
							+ " class='dropdown-toggle btn btn-default bdropdownButton "
							+ (sStyleClass != null ? (sStyleClass) : "") + "' onclick='"
							+ (sLabelOnClick != null ? sLabelOnClick : "") + "'"
							+ "  type='button' data-toggle='dropdown'>");
				}

				if (sImageSrc != null && sImageSrc.trim().length() > 0) {
					buff.append("<img src=\"" + sImageSrc + "\" class=\"labelImageStyle\" "
							+ (sImgSpecific != null ? sImgSpecific : "") + " />");

				} else if (isFontIcon && sImgClassName != null) {
					buff.append("<i class='" + sImgClassName + " labelImageStyle' ></i>");
				}

				if (sLabel != null && sLabel.trim().length() > 0) {
					buff.append("<span id=\"" + id + "_label\" class='lblBdSpan'>" + sLabel + "</span>");
				}

				buff.append("</button>");

			} else {

				// Bottom-label variant: the label becomes the button's title tooltip instead of
				// visible text, and the icon branch does not require isFontIcon.
				String lbltooltip = "";
				if (sLabel != null && sLabel.trim().length() > 0) {
					lbltooltip = "title=\"" + sLabel + "\"";
				}

				if (byAlign == CLTagConstants.LAYOUT.ALIGN_LEFT) {
					buff.append(
							"<ul class=\"nav navbar-nav  navbar-left navAction\"> <li class=\"dropdown nav-item liTagstyle\" >");
				} else {
					buff.append("<ul class=\"nav navbar-nav  navbar-right navAction\"> "
							+ "<li class=\"dropdown nav-item liTagstyle\"  > ");
				}

				buff.append("<button " + lbltooltip + " id=\"" + id
						+ "_button\" class=\"dropdown-toggle btn btn-default bdropdownButton "
						+ (sStyleClass != null ? (sStyleClass) : "") + "\" onclick='"
						+ (sLabelOnClick != null ? sLabelOnClick : "") + "'" + " type='button' data-toggle='dropdown' >");

				if (sImageSrc != null && sImageSrc.trim().length() > 0) {
					buff.append("<img src=\"" + sImageSrc + "\" class=\"labelImageStyle\" "
							+ (sImgSpecific != null ? sImgSpecific : "") + " />");

				} else if (sImgClassName != null) {
					buff.append("<i class='" + sImgClassName + " labelImageStyle' ></i>");
				}
				buff.append("</button>");

			}

		}

		// The list is opened here but closed below inside sContent, so the rows the items already
		// appended sit between the two. prevRowIndex carries the selection the items settled on.
		buff.append("<ul class='dropdown-menu navAction-dropdown' id=\"" + id + "_List\" combotype='" + isCombotype
				+ "' prevRowIndex=\"" + iSelectedIndex + "\">");
		// LI TAGS are appended in ItemTags
		if (isActionBar == false) {
			sContent.append("</ul></div></div></td></tr> ");
			// An extra centred row shows the label under the image. It is written only when an
			// image is set and isBottomlblDropdown is on, and never in action-bar mode.
			if (sImageSrc != null && sImageSrc.trim().length() > 0 && isBottomlblDropdown) {
				sContent.append("<tr><td align=\"center\">" + sLabel + "</td></tr>");
			}
			sContent.append("</table> ");
		} else {
			// Closes the menu list, the nav item and the navbar list opened above.
			sContent.append(" </ul></li></ul>");
		}

		return (buff.toString() + sContent.toString());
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
		this.isFontIcon = false;

	}
}
