/*
 * Builds one li element for the enclosing CLBoxLayout and appends it to that layout's item content
 * instead of writing to the page. The start tag rejects use outside a box layout. The end tag
 * takes the size from the item's own width and height or from the layout's defaults, and places
 * the layout's selection handler ahead of the item's own onclick. It then fills the item with
 * either a label table or the buffered body. Finally release clears the item's attributes.
 */
package tags.layout.boxlayout;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.base.CLBaseBodyTagSupport;

public class CLBoxLayoutItem extends CLBaseBodyTagSupport {
	private int iWidth = 0;
	private int iHeight = 0;
	private String sImgStyleClass = null;
	private String sLabel = null;
	private String sImgSpecific = null;
	private String sLabelSpecific = null;

	public CLBoxLayoutItem() {
		super();
	}

	public void setImgStyleClass(String sImgStyleClass) {
		this.sImgStyleClass = sImgStyleClass;
	}

	public void setLabel(String sLabel) {
		this.sLabel = sLabel;
	}

	public void setImgSpecific(String sImgSpecific) {
		this.sImgSpecific = sImgSpecific;
	}

	public void setLabelSpecific(String sLabelSpecific) {
		this.sLabelSpecific = sLabelSpecific;
	}

	public void setWidth(int iWidth) {
		this.iWidth = iWidth;
	}

	public void setHeight(int iHeight) {
		this.iHeight = iHeight;
	}

	public int doStartTag() throws JspException {
		try {
			// check if Box layout
			if (findAncestorWithClass(this, CLBoxLayout.class) == null) {
				// Rethrown as a JspException, so the page fails here rather than in doEndTag,
				// where the ancestor is used directly.
				throw new Exception("BoxLayoutItem tag must be inside BoxLayout");
			}
		} catch (Exception e) {
			throw new JspException(e.getMessage(), e);
		}

		return EVAL_BODY_BUFFERED;
	}

	public int doAfterBody() {
		return EVAL_PAGE;
	}

	/**
	 * Return EVAL_PAGE since remainder of page must be evaluated.
	 */

	public int doEndTag() throws javax.servlet.jsp.JspException {
		CLBoxLayout boxLayout = (CLBoxLayout) findAncestorWithClass(this, CLBoxLayout.class);
		BodyContent bodyContent = getBodyContent();

		StringBuffer tag = new StringBuffer();
		String divName = "li";
		tag.append("<" + divName + " " + appendSpecific());
		int w = 0;
		int h = 0;
		// A size of 0 or below falls back to the layout's value. For example, width 0 with a
		// layout item width of 80 gives width:80px;. When both are 0 the style attribute stays
		// empty.
		if (this.iWidth > 0) {
			w = this.iWidth;
		} else {
			w = boxLayout.getItemWidth();
		}
		if (this.iHeight > 0) {
			h = this.iHeight;
		} else {
			h = boxLayout.getItemHeight();

		}
		tag.append(" style='");
		if (w > 0) {
			tag.append("width:" + w + "px;");
		}
		if (h > 0) {
			tag.append("height:" + h + "px;");
		}
		if (boxLayout.isVertical()) {
			tag.append("display:table-row;");
		}
		tag.append("'");
		String sCode = "";
		if (boxLayout.isAllowSelection()) {
			// With selection allowed and vertical set, this gives
			// clBoxLayout.onClkItem(this,true,event); and the item's own onclick follows in the
			// same attribute.
			sCode = "clBoxLayout.onClkItem(this," + boxLayout.isVertical() + ",event);";
		}
		if (sOnClick != null) {
			sCode += sOnClick;
		}
		tag.append(appendAttribute("onclick", sCode));
		tag.append(">");

		// A label replaces the body. An image class adds an icon cell of 25% in front of a label
		// cell of 75%.
		if (sLabel != null) {
			tag.append("<table cellspacing='0' cellpadding='0' width='100%' height='100%' >");
			tag.append("<colgroup>");

			if (sImgStyleClass != null) {
				tag.append("<col width='25%'><col width='75%'>");
			} else {
				tag.append("<col width='100%'>");
			}
			tag.append("</colgroup>");
			tag.append("<tr>");
			if (sImgStyleClass != null) {
				tag.append("<td><i class='" + sImgStyleClass + "' " + ((sImgSpecific != null) ? sImgSpecific : "")
						+ "></i></td>");
			}
			tag.append("<td align='left' " + ((sLabelSpecific != null) ? sLabelSpecific : "") + ">" + sLabel
					+ "</td></tr>");
			tag.append("</table>");
		} else {
			tag.append(bodyContent.getString());
		}
		tag.append("</" + divName + ">");

		// Appending keeps the items in the order their tags appear.
		boxLayout.setBoxItemContent(boxLayout.getBoxItemContent() + tag);

		// release all variables back to initial values
		release();
		return EVAL_PAGE;
	}

	/**
	 * Release all allocated resources.
	 */
	public void release() {
		super.release();
		this.iWidth = 0;
		this.iHeight = 0;
		this.sImgStyleClass = null;
		this.sLabel = null;
		this.sImgSpecific = null;
		this.sLabelSpecific = null;

	}
}
