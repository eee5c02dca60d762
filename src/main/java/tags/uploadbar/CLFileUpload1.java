/*
 * Builds the markup of a file-upload widget in a buffer over two calls and prints it at the end.
 * doStartTag creates the buffer and adds the script and style includes, the form, the file input,
 * the optional button and the remove link. doEndTag adds the progress area and the hidden iframe,
 * then writes everything to the page. Settings such as id, caption, button, destination, width and
 * count are read from the shared upload handler. doStartTag must run before doEndTag because it
 * creates the buffer, and release clears the handler, context and buffer once the output is
 * written.
 */
package tags.uploadbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

public class CLFileUpload1 implements IFileUpload {

	CLUploadHandler clUploadHandler = null;
	PageContext clPageContext = null;
	StringBuffer sbContent = null;
		
	public CLFileUpload1(CLUploadHandler clUploadHandler,PageContext clPageContext) {
		this.clUploadHandler = clUploadHandler;
		this.clPageContext = clPageContext;		 		 
	}
	
	public int doStartTag() throws JspException {
		try {
			sbContent = new StringBuffer();
			// The includes are written once per page; the "uploadResInc" page attribute records
			// that they have been added.
			if(clUploadHandler.isIncludeScript && clPageContext.getAttribute("uploadResInc") == null) {
				sbContent.append("<script src='" + clUploadHandler.getScriptPath() + "uploadbar.js'></script>");
				sbContent.append("<script src='" + clUploadHandler.getScriptPath() + "connect.js'></script>");
				sbContent.append("<link rel='stylesheet' href='" + clUploadHandler.getStylesPath() + "uploadbar.css'>");
				clPageContext.setAttribute("uploadResInc","true");
			}
			int iCount = 0;
			// The counter is kept as a string attribute: when it is absent it is seeded with "0",
			// otherwise its value is parsed and incremented into the local variable.
			if(clPageContext.getAttribute("iCnt") == null) {				
				clPageContext.setAttribute("iCnt",iCount + "");
			}else {
				iCount = Integer.parseInt((String)clPageContext.getAttribute("iCnt"));
				iCount++;				
			}
			
			String sId = clUploadHandler.getId();				
			// The onload call receives the widget id and the button id, using "uploadBt" when none
			// is set, the same default the submit button below takes.
			clUploadHandler.addOnLoadScript("file-upload","initUpload('" + sId + "','" + (clUploadHandler.sButtionId == null ? "uploadBt" : clUploadHandler.sButtionId) + "')");
			
			if(clUploadHandler.isIncludeForm) {
				// The form targets the frame named uploadIframe_ plus the id, which doEndTag
				// emits, so the submit response loads into that hidden frame instead of replacing
				// the page.
				sbContent.append("<form name='uploadForm_" + sId + "' action='upload.do' target='uploadIframe_" + sId + "' method='post' enctype='multipart/form-data' onsubmit='return submitdata()'>");		
			}
			sbContent.append("<table  cellpadding='0' cellspacing='0' border='0'  width='100%'  id='mainTab_" + sId + "'>");
			sbContent.append("<tr>");
			sbContent.append(" <td align='center'>");	
			sbContent.append("<div  id='mainDiv_" + sId + "'>");
			sbContent.append("<table cellpadding='0' cellspacing='0' border='0' width='100%'>");
			sbContent.append("<tr>");
			sbContent.append("<td class='standard' align='right'>" + (clUploadHandler.sCaption == null ? "Attach a file:" : clUploadHandler.sCaption)  +"</td>");
			sbContent.append("<td style='width:50%;'>");
			sbContent.append("<input type='file' name='upload' id='" + sId + "' >");
			sbContent.append("</td>");
			if(clUploadHandler.isIncludeButton) {
				sbContent.append("<td>");
				sbContent.append("<input style='margin-left=5px;' type=submit value='" + (clUploadHandler.sButtionTitle == null ? "Upload" : clUploadHandler.sButtionTitle) + "'  name='uploadBt' id='" + 
						(clUploadHandler.sButtionId == null ? "uploadBt" : clUploadHandler.sButtionId) + "'  class='standard' >");
				sbContent.append("</td>");
			}
			sbContent.append("</tr>");
			sbContent.append("<tr>");
			// The hidden destination field carries the handler's destination, or an empty value
			// when none is set.
			sbContent.append("<td> <input type=hidden name='destPath'  value='" + (clUploadHandler.sDestination == null ? "" : clUploadHandler.sDestination) + "' id='destination_" + sId + "'>");
			sbContent.append("</td>");
			sbContent.append("<td> <input type=hidden name='uploadFileName' id='hdn_" + sId + "'  value=''>");
			sbContent.append("</td>");
			sbContent.append("<td>");			
			sbContent.append("</td>");
			sbContent.append("</tr>");
			sbContent.append("</table>");
			sbContent.append("</div>");
			sbContent.append("</td>");
			sbContent.append("</tr>");
			sbContent.append("<tr>");
			sbContent.append("<td>");			
			sbContent.append("<div  id='placeHolderMainDiv_" + sId + "' style='display: none;'>");
			sbContent.append("<table cellpadding='0' cellspacing='0' border='0'>");
			sbContent.append("<tr>");
			sbContent.append(" <td align='center'>");
			sbContent.append("<span id='placeHolder_" + sId + "'></span>");
			sbContent.append("</td>");
			sbContent.append("<td>&nbsp;");
			sbContent.append("</td>");
			// The remove link passes the widget id to removeLink.
			if(clUploadHandler.isShowRemoveImage) {
				sbContent.append("<td>");
				sbContent.append("<span id='removeLink_" + sId + "'>");
				sbContent.append("&nbsp;<a href='#' onclick='removeLink(\"" + sId + "\")'>Remove</a>");
				sbContent.append("</span>");
				sbContent.append("</td>");
			}
			sbContent.append("</tr>");
			sbContent.append("</table>");
			sbContent.append("</div>");
			sbContent.append("</td>");
			sbContent.append("</tr>");
			sbContent.append("</table>");
			if(clUploadHandler.isIncludeForm) {
				sbContent.append("</form>");	
			}
		}catch(Exception ex) {
			ex.printStackTrace();		
		}
		return Tag.EVAL_PAGE;
	}	
	
	
	public int doEndTag() throws JspException {
		try {
			String sId = clUploadHandler.getId();
			sbContent.append("<div id='progressMainDiv_" + sId + "'>");			
			// A width of zero falls back to 180, so iWidth 0 gives a width of 180 and iWidth 250
			// gives 250.
			sbContent.append("<div id='progressDiv_" + sId + "' style='display:none;margin-left:100px;margin-top:5px;table-layout:fixed; width:" + (clUploadHandler.iWidth == 0 ? "180" : (clUploadHandler.iWidth + "")) + "' >");
			// The count attribute defaults to 20 when iCount is zero, while the colspan of the two
			// rows below defaults to 1; iCount 5 gives count 5 and colspan 5.
			sbContent.append("<table id='progressTab_" + sId + "'  cellpadding='0' cellspacing='0' border='0'  class='table_background' count='" + (clUploadHandler.iCount == 0 ? "20" : (clUploadHandler.iCount + "")) + 
					"' width='" + (clUploadHandler.iWidth == 0 ? "180" : (clUploadHandler.iWidth + "")) + "' >");
			sbContent.append("<tbody id='tbody_" + sId + "'>");			                  	
			sbContent.append("<tr><td colspan='" + (clUploadHandler.iCount == 0 ? "1" : (clUploadHandler.iCount + "")) + "' " + " id='fileName_" + sId + "'" + " class='standard'></td></tr>");			
			sbContent.append("<tr><td colspan='" + (clUploadHandler.iCount == 0 ? "1" : (clUploadHandler.iCount + "")) + "' class='standard'" + " id='progressBarText_" + sId + "'></td></tr>");			
			sbContent.append("</tbody>");	
			sbContent.append("</table>");							
			sbContent.append("</div>");            			
			sbContent.append("<iframe src='#' name='uploadIframe_" + sId + "' style='display:none;'></iframe>");
			sbContent.append("</div>");			
			sbContent.append("</body>");
			sbContent.append("</html>");
			// Nothing reaches the page until this print: the markup from both calls goes out at
			// once, after which release drops the references.
			clPageContext.getOut().print(sbContent.toString());
			release();
 		}catch(Exception ex) {
			ex.printStackTrace();		
		}
		return Tag.EVAL_PAGE;		
  	}	
	
	public void release() {
		clUploadHandler = null;
		clPageContext = null;
		sbContent = null;
	}
	
}
