/*
 * Renders a picture field as HTML when the tag closes. The output is a div holding the image, and
 * in edit mode also a text input for the image URL and a one-row table that pairs the image with a
 * hidden span whose click calls clPicture.onClkDelImg. The setters only store attributes. doEndTag
 * reads them, writes the markup and then calls release, so a reused instance starts from null URL
 * and edit mode off. Every place the URL reaches the markup goes through escapeHtml.
 */
package tags.picture;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLPicture extends CLBaseTagSupport {
	// property
	private boolean isEditMode = false;
	private String sUrl = null;

	public void setisEditMode(boolean isEditMode) {
		this.isEditMode = isEditMode;
	}

	public void setUrl(String sUrl) {
		this.sUrl = sUrl;
	}

	public int doStartTag() {
		return EVAL_BODY_INCLUDE;

	}

	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			StringBuffer sbReport = new StringBuffer();
			sbReport
					.append(" <div  name=dv" + sName + " id=dv" + id + ">");
			if (isEditMode) {
				// The input is hidden only when a URL is already present and not blank; a URL of "
				// " trims to length 0, so the input stays visible.
				String displayValue = ((sUrl != null && sUrl.trim().length() != 0)) ? "display:none"
						: "";
				sbReport
						.append(" <input type='text' name="
								+ sName
								+ " id="
								+ id
								+ " onBlur='clPicture.onBlurGetImage(this,\""
								+ id
								+ "\",event)' value='"
								+ ((sUrl != null) ? escapeHtml(sUrl) : "")
								+ "'"
								+ " style='"
								+ displayValue
								+ "' "
								+ appendSpecific() + ">");

				sbReport
						.append(" <table border=0 cellpadding=0 cellspacing=0 onmouseover='clPicture.onShowImage(\"sp"
								+ id
								+ "\",true)'"
								+ " onmouseout='clPicture.onShowImage(\"sp"
								+ id + "\",false);' >");
				sbReport.append("  <tr> <td> ");
			}
			// A blank or null URL gives no img at all, leaving the div (or the table cell in edit
			// mode) empty.
			if (sUrl != null && sUrl.trim().length() > 0) {
				sbReport.append("<img id=img" + id + " name=img" + sName
						+ " src='" + escapeHtml(sUrl) + "'"
						+ " onload='clPicture.setImageDimension(\"img" + id
						+ "\")'>");

			}
			if (isEditMode) {
				sbReport.append(" </td>");
				sbReport
						.append(" <td align='right' valign='top' > <span class='sModule s-cross_small' id=sp"
								+ id
								+ " style='cursor:pointer;display:none' onclick='clPicture."
								+ "onClkDelImg(this,\""
								+ id
								+ "\")'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span>");
				sbReport.append(" </td></tr></table>");
			}
			sbReport.append("  </div>");
			out.print(sbReport.toString());
			// Called after printing so the URL and edit flag do not carry over to the next use of
			// this handler instance.
			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return EVAL_PAGE;
	}

	public void release() {
		super.release();
		sUrl = null;
		isEditMode = false;
	}

	/**
	 * Replaces the five HTML-special characters with entities, e.g. a'b<c becomes a&#39;b&lt;c;
	 * the argument must not be null, since s.length() is called first.
	 */
	private static String escapeHtml(String s) {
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
}
