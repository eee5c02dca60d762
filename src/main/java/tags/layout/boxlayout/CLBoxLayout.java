/*
 * Renders a ul element with class boxlayout whose li items are built by nested CLBoxLayoutItem
 * tags. Each item appends its markup through setBoxItemContent and reads the item size, selection
 * and vertical settings from this tag. At the end tag the gathered items are printed inside the
 * list, followed by a hidden input holding the default value when a name is set. release then puts
 * every field back to its initial value for the next use.
 */
package tags.layout.boxlayout;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseBodyTagSupport;

public class CLBoxLayout extends CLBaseBodyTagSupport {
	private String sBoxItemContent = null;
	/**
	 * Pixel sizes for items that set no size of their own; 0 means no size is written.
	 */
	private int iItemWidth;
	private int iItemHeight;
	private boolean isAllowSelection = true;
	private boolean isMultiSelection = false;
	private String sDefaultValue = null;
	private boolean isVertical = false;

	public CLBoxLayout() {
		super();
	}

	public boolean isAllowSelection() {
		return isAllowSelection;
	}

	public void setIsAllowSelection(boolean allowSelection) {
		this.isAllowSelection = allowSelection;
	}

	public boolean getMultiSelection() {
		return isMultiSelection;
	}

	public void setIsMultiSelection(boolean isMultiSelection) {
		this.isMultiSelection = isMultiSelection;
	}

	public int getItemWidth() {
		return iItemWidth;
	}

	public void setItemWidth(int itemWidth) {
		this.iItemWidth = itemWidth;
	}

	public int getItemHeight() {
		return iItemHeight;
	}

	public void setItemHeight(int itemHeight) {
		this.iItemHeight = itemHeight;
	}

	public String getBoxItemContent() {
		return (sBoxItemContent == null) ? "" : sBoxItemContent;
	}

	public void setBoxItemContent(String sBoxItemContent) {
		this.sBoxItemContent = sBoxItemContent;
	}

	public void setDefaultValue(String sDefaultValue) {
		this.sDefaultValue = sDefaultValue;
	}

	public void setIsVertical(boolean isVertical) {
		this.isVertical = isVertical;
	}

	public boolean isVertical() {
		return this.isVertical;
	}

	public int doStartTag() {
		return EVAL_BODY_BUFFERED;
	}

	public int doEndTag() throws javax.servlet.jsp.JspException {
		JspWriter out = pageContext.getOut();
		try {
			StringBuffer tag = new StringBuffer();
			String divName = "ul";
			tag.append("<" + divName + " class='boxlayout' " + appendAttribute("id", this.id) + appendSpecific());
			// The flag is written as the text true or false.
			tag.append(" isMultiSelection='" + isMultiSelection + "'");
			tag.append(">");
			tag.append(getBoxItemContent());

			// add default value
			if (this.sName != null) {
				// The name is used as both the name and the id of the hidden input. It is escaped
				// once and the result is reused for both.
				String sEscapedName = escapeAttribute(this.sName);
				tag.append("<input type='hidden' name='" + sEscapedName + "' id='" + sEscapedName + "' value='"
						+ ((sDefaultValue != null) ? escapeAttribute(sDefaultValue) : "") + "'/>");
			}
			tag.append("</" + divName + ">");
			out.print(tag);

			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	/**
	 * Encodes the five characters that could close a quoted attribute or start markup, so a&b'c
	 * becomes a&amp;b&#39;c. A null argument fails on length(), which is why the default value is
	 * checked before the call.
	 */
	private static String escapeAttribute(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Release all allocated resources.
	 */
	public void release() {
		super.release();
		this.sBoxItemContent = null;
		this.iItemWidth = 0;
		this.iItemHeight = 0;
		this.isAllowSelection = true;
		this.isMultiSelection = false;
		this.isVertical = false;
		this.sDefaultValue = null;

	}
}
