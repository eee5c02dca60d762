/*
 * Renders a report-customization dialog as a JSP tag. The start tag writes the dialog's script and
 * stylesheet includes at most once per page, and the end tag writes the full dialog markup. The
 * markup is built from nested CLPanel objects whose doStartTag/doEndTag pairs are called by hand
 * around the HTML printed between them, so each pair must stay balanced and in order. Most element
 * ids end with the tag id, and the id plus iReportId are left in a hidden div at the end.
 */
package tags.customizereport;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;
import tags.panel.handler.CLPanel;

public class CLCustReportHandler extends CLBaseTagSupport {

	/**
	 * Report this dialog is for; it is only written into the hidden custreportid div at the end of
	 * doEndTag, and stays 0 when the attribute is not set.
	 */
	int iReportId = 0;

	public void setReportId(int iReportId) {
		this.iReportId = iReportId;
	}

	// Tab Function Specifiers
	static final byte GET_TABLES = 0x01;
	/**
	 * These codes are concatenated into onClick handlers as decimal text, so GET_TABLES renders
	 * getDataFromServer(1) and GET_COLUMNS renders getDataFromServer(3); the client script must
	 * agree on these numbers.
	 */
	static final byte GET_LAYOUTS = 0x02;
	static final byte GET_COLUMNS = 0x03;

	public CLCustReportHandler() {
	}

	/**
	 * Only emits resources and returns SKIP_BODY, so any body of the tag is discarded. The
	 * CustReportResInc page attribute marks the includes as done for the rest of the page, and
	 * nothing is written when isIncludeScript is false. Failures are printed and swallowed so the
	 * page keeps rendering.
	 */
	public int doStartTag() throws JspException {

		try {

			// include the resources only once per page
			if (pageContext.getAttribute("CustReportResInc") == null && isIncludeScript) {

				JspWriter out = pageContext.getOut();
				out.println("<script type='text/javascript' src='" + getScriptPath() + "dialog/dialogapi.js'></script>\n");
				out.println("<script type='text/javascript' src='" + getScriptPath() + "dialog/custreportdialog.js'></script>\n");
				out.println("<script type='text/javascript' src='" + getScriptPath() + "dialog/dialogdrag.js'></script>\n");
				out.println("<script type='text/javascript' src='" + getScriptPath() + "reportcustomize.js'></script>\n");
				out.println("<script type='text/javascript' src='" + getScriptPath() + "connect.js'></script>\n");
				out.println("<script type='text/javascript' src='" + getScriptPath() + "utilities.js'></script>\n");
				out.println("<script type='text/javascript' src='" + getScriptPath() + "reportcustscript.js'></script>\n");
				out.println("<link rel='stylesheet' type='text/css' href='" + getStylesPath() + "commonstyles.css'>\n");
				out.println("<link rel='stylesheet' type='text/css' href='" + getStylesPath() + "panelstyles.css'>\n");
				out.println("<link rel='stylesheet' href='" + getStylesPath() + "dialogLayer_winxp.css'>\n");
				out.println("<link rel='stylesheet' href='" + getStylesPath() + "custreportstyles.css'>");
				pageContext.setAttribute("CustReportResInc", "true");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return SKIP_BODY;
	}

	/**
	 * Writes the whole dialog in one pass: a titled main panel, then an inner panel holding a
	 * two-cell table (left for table and column selection, right for layout, fonts and the column
	 * strip), then the Ok/Cancel/Apply row. Exceptions are printed and swallowed, so output
	 * written before a failure stays on the page.
	 */
	public int doEndTag() throws JspException {
		try {
			// Get the JSP writer object
			JspWriter out = pageContext.getOut();
			out.println("<div id='divMain" + id + "' align='center'>");

			// Each CLPanel gets the page context before doStartTag, and its doEndTag comes only
			// after all markup meant to sit inside it.
			CLPanel pnlMain = new CLPanel();
			pnlMain.setPageContext(pageContext);
			pnlMain.setId("main" + id);
			pnlMain.setIsStyled(true);
			pnlMain.setValign("center");
			pnlMain.setTitle("Customize");
			pnlMain.setWidth("700");
			pnlMain.doStartTag();

			out.println("<br>");
			
			CLPanel pnlInMain = new CLPanel();
			pnlInMain.setPageContext(pageContext);
			pnlInMain.setIsScrollable(false);
			pnlInMain.doStartTag();

			out.println("<table id='tableMain" + id + "'>");
			out.println("<tr>");
			out.println("<td id='leftCell" + id +"' width='30%' valign='top'>");
			out.println("<table id='tabLeft" + id +"'>");
			out.println("<tr>");
			out.println("<td>");

			CLPanel pnlleft = new CLPanel();
			pnlleft.setPageContext(pageContext);
			pnlleft.setId("panelLeft" + id);
			pnlleft.setStyleClass("fontStyle");
			pnlleft.setIsScrollable(false);
			pnlleft.setTitle("Available fields");
			pnlleft.setValign("top");

			pnlleft.doStartTag();

			out.println("<br>Select Table:");
			// Clicking the tables list calls the client with GET_TABLES; the Ok button below calls
			// it with GET_COLUMNS.
			out.println("<select id='tables' onClick='getDataFromServer(" + GET_TABLES + ")'>");
			out.println("</select>");
			out.println("<br>");
			out.println("<span style='align:right;'>");
			out.println("<input type='button' value='  Ok  ' onClick='getDataFromServer(" + GET_COLUMNS + ")'>");
			out.println("</span><br><br>");
			// Double-click passes this select element to the client function insertNewItem.
			out.println("<select id='columnsCombo' size='12' style='width:160px;' ondblclick='insertNewItem(this)'>");
			out.println("</select>");

			out.println("<br><br>");

			pnlleft.doEndTag();

			out.println("</td></tr></table>");

			out.println("</td>");
			out.println("<td id='rightCell" + id +"'>");

			out.println("<table class='fontStyle'>");
			out.println("<tr>");
			out.println("<td>Select Layout:");
			out.println("<select id='layouts' name='layouts'>");
			out.println("</select>");
			out.println("<input type='checkbox' id='defaultLayout'> Set this as Default layout");
			out.println("</td></tr>");
			out.println("<tr><td>&nbsp;</td></tr>");
			out.println("<tr><td>");



			CLPanel pnlFont = new CLPanel();
			pnlFont.setPageContext(pageContext);
			pnlFont.setIsHeader(false);
			pnlFont.setValign("center");
			pnlFont.setWidth("435");
			pnlFont.doStartTag();

			out.println("<br>");

			out.println("<input type='button' value='Header Font'>");
			out.println("<input type='button' value='Headings Font'>");
			out.println("<input type='button' value='Body Font'>");

			out.println("<br><br>");

			pnlFont.doEndTag();


			out.println("</td></tr>");
			out.println("<tr>");
			out.println("<td>&nbsp;</td>");
			out.println("</tr>");
			out.println("<tr><td>");


			CLPanel pnlFind = new CLPanel();
			pnlFind.setPageContext(pageContext);
			pnlFind.setIsHeader(false);
			pnlFind.setIsScrollable(false);
			pnlFind.setWidth("435");

			pnlFind.doStartTag();

			out.println("<br>");

			// Starts with one empty row whose id carries the tag id, so each dialog's row can be
			// found separately.
			out.println("<div id='divId"+ id + "\' class='scroll'>");
			out.println("<table id='tableID" + id + "' class='tableStyle' cellpadding='1' style='height:51px;' border='5'>");
			out.println("<tr id='parentID" + id + "'></tr>");

			out.println("</table>");
			out.println("</div>");


			out.println("<br>");
			
			/* Header for second dialog */
			out.println("<div id='SWindow'>");
			out.println("<div id='titlebar'>");
			out.println("<img id='closebox' src='res/images/closeBox_winxp.jpg' onclick='closeSDialog()'>");
			out.println("<span id='STitlebar'>STitlebar</span>");
			out.println("</div>");
			
			/* Body(dialog content) for second dialog. */
			out.println("<iframe id='contentFrame' src='' frameborder='0' vspace='0' hspace='0' scrolling='auto'></iframe>");
			out.println("</div>");
			
			pnlFind.doEndTag();

			out.println("</td></tr>");
			out.println("<tr>");
			out.println("<td align='right'>");
			out.println("<br>");
			out.println("<input type='button' value='Delete column' onClick='deleteColumn()'>");
			out.println("<input type='button' value='   Filter   '>");
			out.println("</td></tr>");

			out.println("</table>");
			out.println("</td>");
			out.println("</tr>");
			out.println("</table>");
			pnlInMain.doEndTag();
			
			out.println("<br>");
			out.println("<div align='right'>");
			// Returning the result of createSubmitContent lets that client function cancel the
			// submit by returning false.
			out.println("<input type='submit' value='    Ok    ' onClick='return createSubmitContent()'>");
			out.println("<input type='reset' value=' Cancel '>");
			out.println("<input type='button' value=' Apply '>");
			out.println("</div>");

			pnlMain.doEndTag();
			out.println("</div>");
			
			// Tag id and report id joined by a comma, e.g. id r1 and report 42 give the text
			// r1,42.
			out.println("<div id='custreportid' style='display:none;'>" + id + "," + iReportId + "</div>");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return EVAL_PAGE;
	}

}
