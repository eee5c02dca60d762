/*
 * Renders one cell of a report row, picking the control by a numeric type code: a labelled select,
 * a text input, a clickable label table or a button. doStartTag requires an enclosing CLReportRow,
 * looks up the enclosing CLReportBar for image sizes, writes the opening td and the control, then
 * lets the body follow. doEndTag closes the td. Select option texts and String[][] values are
 * HTML-escaped.
 */
package tags.reportbar;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLReportItem extends CLBaseTagSupport {
	private static byte TYPE_CUSTOMTAG = 0, TYPE_SELECT = 1, TYPE_TEXT = 2,
			TYPE_LABEL = 3, TYPE_BUTTON = 4;
	private String sLabel = null,  sDefaultValue = null, sSize = null, sOnChange = null,
			imgSrc = null;
	private Object objValuesAsArray = null;
	/**
	 * Filled by Byte.parseByte in setType, so a non-numeric type throws there; it stays 0 when
	 * unset, and 0 or any code above 4 writes just the empty cell.
	 */
	private byte byType;
	private boolean createSeparator = false;

	public void setCreateSeparator(boolean createSeparator) {
		this.createSeparator = createSeparator;
	}

	public void setLabel(String sLabel) {
		this.sLabel = sLabel;
	}

	public void setType(String type) {
		byType = Byte.parseByte(type);
	}

	public void setImgSrc(String src) {
		imgSrc = src;
	}

	public void setSize(String sSize) {
		this.sSize = sSize;
	}

	public void setDefaultValue(String sDefaultValue) {
		this.sDefaultValue = sDefaultValue;
	}

	/**
	 * this attribute will only be used if Type is TYPE_SELECT
	 * @param objValuesAsArray entity to create options
	 */
	public void setValuesAsArray(Object objValuesAsArray) {
		this.objValuesAsArray = objValuesAsArray;
	}

	public void setOnChange(String sOnChange) {
		this.sOnChange = sOnChange;
	}

	public int doStartTag() throws JspException {
		CLReportRow clReportRow = (CLReportRow) findAncestorWithClass(this, CLReportRow.class);
		if (clReportRow == null) {
			throw new JspException("ReportItem  Must be Inside ReportRow Tag");
		}
		// Not null-checked because CLReportRow rejects a row outside a bar; the text, label and
		// button types read its image sizes.
		CLReportBar clReportBar = (CLReportBar) findAncestorWithClass(this, CLReportBar.class);

		try {
			JspWriter out = pageContext.getOut();
			StringBuffer sbReport = new StringBuffer();
			if (sDefaultValue == null) {
				sDefaultValue = "";
			}
			if (sLabel == null) {
				sLabel = "";
			}
			sbReport.append("<td "+handleHide()+(createSeparator ? " class='reportItemSeparator'":"")+">");
			if (byType == TYPE_SELECT) {
				int iTxt = 0;
				// The default value is the index of the option to select, and a blank one selects
				// index 0. A non-numeric value throws, is caught and printed below, and drops this
				// cell's markup while doEndTag still writes </td>.
				if (sDefaultValue.trim().length() > 0) {
					iTxt = Integer.parseInt(sDefaultValue);
				}
				sbReport.append(sLabel+"&nbsp;");
				sbReport.append("<select  "+appendOnClick(null)
						+ appendAttribute("onchange", sOnChange) + ">");

				if (objValuesAsArray != null) {


					// String[] and String[][] are both Object[], so the Object[] branch has to
					// stay last or it would catch every array.
					if (objValuesAsArray instanceof String[]) {
						String[] valuesList = (String[]) objValuesAsArray;
						for (int i = 0; i < valuesList.length; i++) {
							// Option values are positions, e.g. {"A","B"} with default "1" gives
							// value 1, text B, selected.
							if (i == iTxt) {
								sbReport
										.append("<option selected=\"selected\" value='"
												+ i + "'>" + escapeHtml(valuesList[i])
												+ "</option>");
							} else {
								sbReport.append("<option value='" + i + "'>"
										+ escapeHtml(valuesList[i]) + "</option>");
							}
						}

					}else if (objValuesAsArray instanceof String[][]) {
						String[][] valuesList = (String[][]) objValuesAsArray;
						for (int i = 0; i < valuesList.length; i++) {
							// Selection still goes by row position, not by column 0; each row
							// needs at least two elements.
							if (i == iTxt) {
								sbReport
										.append("<option selected=\"selected\" value='"
												+ escapeHtml(valuesList[i][0]) + "'>" + escapeHtml(valuesList[i][1])
												+ "</option>");
							} else {
								sbReport.append("<option value='" +escapeHtml(valuesList[i][0])+ "'>"
										+ escapeHtml(valuesList[i][1]) + "</option>");
							}
						}

					}  else if (objValuesAsArray instanceof Object[] ) {
						// No option is marked selected here, and each element's text comes from
						// String.valueOf.
						Object[] valuesList = (Object[]) objValuesAsArray;
						for (int i = 0; i < valuesList.length; i++) {
							sbReport.append("<option value='" + i + "'>"+ escapeHtml(valuesList[i]) + "</option>");
						}

					}
				}	sbReport.append("</select>&nbsp;");

			} else
			if (byType == TYPE_TEXT) {
				sbReport.append("<span>");
				addImage(sbReport, clReportBar.getImgWidth(), clReportBar
						.getImgHeight());
				sbReport.append(sLabel + "&nbsp;");
				sbReport
						.append("<input class='textfld' type='text' "
								+ appendAttribute("id", getId())
								+ appendAttribute("value", sDefaultValue)
								+ appendAttribute("size", sSize, "8") + ">");
				sbReport.append("</span>");
			} else
			if (byType == TYPE_LABEL) {
				sbReport
						.append("<table cellspacing='0' cellpadding='0' "
								+ appendStyleClass("reportItem")
								+ appendMouseOver("highlightReportItem(this)")
								+ appendMouseOut("clearHighlight(this)")
								+ appendAttribute(" onmousedown",
										"selectReportItem(this)")
								+ appendAttribute(" onmouseup",
										"clearHighlight(this)") + ">");
				sbReport
						.append("<tr  valign='middle' " + appendSpecific()
								+ appendAttribute("id", getId())
								+ appendOnClick(null)
								+ "><td  valign=\"middle\">");
				addImage(sbReport, clReportBar.getImgWidth(), clReportBar
						.getImgHeight());

				sbReport.append("&nbsp;" + sLabel + "&nbsp;");
				sbReport.append("</td></tr></table >");
			}else
			if (byType == TYPE_BUTTON) {
				sbReport.append("<span>");
				addImage(sbReport, clReportBar.getImgWidth(), clReportBar
						.getImgHeight());
				sbReport.append(sLabel + "&nbsp;");
				sbReport
						.append("<input class='btn' type='button' "
								+ appendAttribute("id", getId())
								+ appendOnClick(null)
								+ appendAttribute("value", sDefaultValue)
								+ appendAttribute("size", sSize, "8") + ">");
				sbReport
				.append("</span>");
			}
			out.println(sbReport.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			out.println("</td>");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	/**
	 * String.valueOf turns a null element into the text "null" before escaping.
	 */
	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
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
	 * Adds an img only when imgSrc was set, prefixing it with the image path.
	 */
	private void addImage(StringBuffer sbReport, String sImgWidth,
			String sImgHeight) {
		if (imgSrc != null)
			sbReport.append("<img "
					+ appendAttribute("width", sImgWidth)
					+ appendAttribute("height", sImgHeight)
					+ appendAttribute("src", getImagePath() + imgSrc) + ">");
	}
}
