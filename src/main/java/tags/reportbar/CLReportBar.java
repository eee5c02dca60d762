/*
 * Writes the frame of a report bar around its body. doStartTag opens an outer full-width table and
 * the start of an inner row table that nested row and item tags fill. doEndTag closes that inner
 * table and appends optional Previous and Next cells before closing the frame. Image width and
 * height default to "18" and are exposed through getters, so nested items read the same sizes from
 * this ancestor. The stylesheet link is written at most once per page.
 */
package tags.reportbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLReportBar extends CLBaseTagSupport {
	private String sNextSrc, sPreviousSrc, sImgWidth, sImgHeight;

	public String getImgWidth() {
		return sImgWidth;
	}

	public void setImgWidth(String imgWidth) {
		sImgWidth = imgWidth;
	}

	public String getImgHeight() {
		return sImgHeight;
	}

	public void setImgHeight(String imgHeight) {
		sImgHeight = imgHeight;
	}

	public void setNextSrc(String sNextSrc) {
		this.sNextSrc = sNextSrc;
	}

	public void setPreviousSrc(String sPreviousSrc) {
		this.sPreviousSrc = sPreviousSrc;
	}

	public int doStartTag() throws JspException {
		try {
			StringBuffer sbReport = new StringBuffer();
			JspWriter out = pageContext.getOut();
			// The defaults are stored in the fields, so child items that call getImgWidth or
			// getImgHeight after this start tag also see 18 when no attribute was given.
			if (sImgWidth == null)
				sImgWidth = "18";
			if (sImgHeight == null)
				sImgHeight = "18";
			// Setting reportBarInc right after writing the link makes a second bar on the same
			// page skip it; nothing is written when isIncludeScript is false.
			if (pageContext.getAttribute("reportBarInc") == null && isIncludeScript) {
				sbReport.append("<link rel='stylesheet' href='" + getStylesPath()+ "reportbar.css'>");pageContext.setAttribute("reportBarInc", "true");
			}
			sbReport.append("<table " +(id!= null?" id='"+id+"'":"")+" class='reportbar' cellspacing='0' cellpadding='0'  width='100%' >")
					.append(" <tr ><td>&nbsp;</td><td align='left'><table class='reportbarRow' cellspacing='0' cellpadding='0' border='0'>");
			out.println(sbReport.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_BODY_INCLUDE;
	}

	public int doEndTag() throws JspException {
		try {
			JspWriter out = pageContext.getOut();
			StringBuffer sbReport = new StringBuffer();
			sbReport.append("</table></td>");
			// A null source means no cell for that direction; an empty string still adds the cell,
			// only without an onclick.
			if (sPreviousSrc != null)
				addImage(sbReport, "prev.png", sPreviousSrc, "Previous");
			if (sNextSrc != null)
				addImage(sbReport, "next.png", sNextSrc, "Next");
			sbReport.append("<td>&nbsp;</td>");
			sbReport.append("</tr></table>");
			out.println(sbReport.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}
	/**
	 * Builds one navigation cell whose image and label share displayName; a non-blank src becomes
	 * the first argument of getSrc in the onclick handler.
	 */
	private void addImage(StringBuffer sbReport,String image,String src,String displayName) {
		sbReport.append("<td align='right' valign='top' width='5%'>")
		.append("<table class='mainDiv' cellspacing='0' cellpadding='0' align='right' onmouseover='highlightReportItem(this)' onmouseout='clearHighlight(this)' ")
		.append(appendAttribute(" onmousedown", "selectReportItem(this)"))
		.append(appendAttribute("onmouseup","clearHighlight(this)"))
		.append(((src.trim().length()==0)?""
				: " onclick='getSrc(\"" + src + "\",false)'"));
		sbReport.append("><tr><td  align='right'> <img "
				+ appendAttribute("width", sImgWidth)
				+ appendAttribute("height", sImgHeight)
				+ appendAttribute("src", getImagePath() + image)
				+ "title='" + displayName + "'></td><td width='99%'>" + displayName
				+ "</td>" + "</tr></table></td>");
	}

	public int doEndTag_old() throws JspException {
		try {
			JspWriter out = pageContext.getOut();
			StringBuffer sbReport = new StringBuffer();
			sbReport.append("</table></td>");

			if (sPreviousSrc != null)
				addImage(sbReport, "prev.png", sPreviousSrc, "Previous");
			if (sNextSrc != null)
				addImage(sbReport, "next.png", sNextSrc, "Next");
			sbReport.append("<td>&nbsp;</td>");
			sbReport.append("</tr></table>");
			out.println(sbReport.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}
}
