/*
 * Renders an upload form in two phases that share the sbContent buffer. doStartTag creates the
 * buffer and fills it with the form, file input, optional submit button, hidden fields and a
 * hidden placeholder area, but prints nothing. doEndTag appends the progress table and a hidden
 * iframe, prints the whole buffer and then releases it, so doStartTag must run first on the same
 * instance. Shared scripts and the stylesheet are written once per page, tracked by a page-context
 * attribute, and the form posts into the iframe named after the widget id.
 */
package tags.uploadbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

public class CLGeneralFileUpload implements IFileUpload{
	
	 CLUploadHandler	clUploadHandler		= null;
	 PageContext	clPageContext		= null;
	 StringBuffer sbContent = null;
	
	public CLGeneralFileUpload(CLUploadHandler clUploadHandler,PageContext clPageContext){
		this.clUploadHandler = clUploadHandler;
		this.clPageContext = clPageContext;
	}
	
	public int doStartTag() throws JspException {
		try {
			//JSP content
			sbContent = new StringBuffer();			

			// The "uploadResInc" page attribute is set after the first inclusion, so later widgets
			// on the same page skip the script and link tags.
			if(clUploadHandler.isIncludeScript && clPageContext.getAttribute("uploadResInc") == null){
				sbContent.append("<script src='" + clUploadHandler.getScriptPath() + "uploadbar.js'></script>");
				sbContent.append("<script src='" + clUploadHandler.getScriptPath() + "connect.js'></script>");
				sbContent.append("<link rel='stylesheet' href='" + clUploadHandler.getStylesPath() + "uploadbar.css'>");
				clPageContext.setAttribute("uploadResInc", "true");
			}
			
			// The first call stores "0"; later calls read the stored value plus one into the
			// local, e.g. a stored "0" gives 1, but the attribute itself is written only when
			// absent.
			int iCnt = 0;
			//Upload counter kept in the page context
			if(clPageContext.getAttribute("iCnt") == null){
				clPageContext.setAttribute("iCnt", iCnt + "");
			}else{
				iCnt = Integer.parseInt((String)clPageContext.getAttribute("iCnt")) + 1;
			}
			
			String sId = clUploadHandler.sId;
			clUploadHandler.addOnLoadScript("file-upload", "initUpload('" + sId + "','" + 
					((clUploadHandler.sButtionId == null) ? "uploadBt" : clUploadHandler.sButtionId) + "')");

		
			//Start form
			if(clUploadHandler.isIncludeForm){
				// The form targets uploadIframe_ plus the id, the iframe added in doEndTag, and
				// posts only if submitdata() returns true.
				sbContent.append("<form name='uploadForm_" + sId + "' action='upload.do' target='uploadIframe_" + sId + 
				"' method='post' enctype='multipart/form-data' onsubmit='return submitdata()'>");
			}
		
			sbContent.append("<table  cellpadding='0' cellspacing='0' border='0'  width='100%'  id='mainTab_" + sId + "'>");
			sbContent.append("<tr>");
			sbContent.append(" <td align='center'>");
			
			sbContent.append("<div  id='mainDiv_" + sId + "'>");
			sbContent.append("<table cellpadding='0' cellspacing='0' border='0' width='100%'>");
			sbContent.append("<tr>");
			//Caption
			sbContent.append("<td class='standard' align='right'>" + ((clUploadHandler.sCaption == null) ? "Attach a file:" : clUploadHandler.sCaption)+"</td>");
			
			sbContent.append("<td style='width:50%;'>");
			sbContent.append("<input type='file' name='upload' id='" + sId + "' >");
			sbContent.append("</td>");
			
			//Submit button
			
			if(clUploadHandler.isIncludeButton){

				sbContent.append("<td>");
				sbContent.append("<input style='margin-left:5px;' type=submit value='" + ((clUploadHandler.sButtionTitle == null)?"Upload" : clUploadHandler.sButtionTitle) +"'  name='uploadBt' id='"+((clUploadHandler.sButtionId == null)?"uploadBt" : clUploadHandler.sButtionId)+"'  class='standard' >"); 
				sbContent.append("</td>");
			}
			
			sbContent.append("</tr>");
			sbContent.append("<tr>");
			// A null destination is written as an empty value.
			sbContent.append("<td> <input type=hidden name='destPath'  value='" + ((clUploadHandler.sDestination == null) ? "" : clUploadHandler.sDestination) +"' id='destination_" + sId + "'>");
			sbContent.append("</td>");
			// The hdn_ field always starts empty.
			sbContent.append("<td> <input type=hidden name='uploadFileName' id='hdn_"+ sId + "'  value=''>");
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
			//Place holder section
			sbContent.append("<div  id='placeHolderMainDiv_" + sId + "' style='display: none;'>");
			sbContent.append("<table cellpadding='0' cellspacing='0' border='0'>");
			sbContent.append("<tr>");
			sbContent.append(" <td align='center'>");
			sbContent.append("<span id='placeHolder_" + sId + "'></span>");
			sbContent.append("</td>");
			sbContent.append("<td>&nbsp;");
			sbContent.append("</td>");
			
			if(clUploadHandler.isShowRemoveImage){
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
			
			if(clUploadHandler.isIncludeForm){
				sbContent.append("</form>");
			}
						
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return Tag.EVAL_PAGE;
	}

	public int doEndTag() throws JspException {
		
		try {

			String sId = clUploadHandler.sId;
			
			//Progress display
			sbContent.append("<div id='progressMainDiv_" + sId + "'>");
			// A width of 0 falls back to 180. A count of 0 gives count='20' on the table but
			// colspan='1' on the rows; a count of 5 gives 5 for both.
			sbContent.append("<div id='progressDiv_" + sId + "' style='display:none;margin-left:100px;margin-top:5px;table-layout:fixed; width:" + ((clUploadHandler.iWidth == 0) ? "180":clUploadHandler.iWidth + "") + "' >");
			sbContent.append("<table id='progressTab_" + sId + "'  cellpadding='0' cellspacing='0' border='0'  class='table_background' count='" + ((clUploadHandler.iCount == 0)?"20":clUploadHandler.iCount + "") + "' width='" + ((clUploadHandler.iWidth == 0)?"180":clUploadHandler.iWidth + "") + "' >");
			sbContent.append("<tbody id='tbody_" + sId + "'>");
			sbContent.append("<tr><td colspan='" + ((clUploadHandler.iCount == 0)?"1":clUploadHandler.iCount+"") + "'  id='fileName_" + sId + "' class='standard'></td></tr>");
			sbContent.append("<tr><td colspan='" + ((clUploadHandler.iCount == 0)?"1":clUploadHandler.iCount+"") + "' class='standard' id='progressBarText_" + sId + "'></td></tr>");
			sbContent.append("</tbody>");
			sbContent.append("</table>");
			sbContent.append("</div>");
			//Hidden iframe the upload form posts to
			sbContent.append("<iframe src='#' name='uploadIframe_" + sId + "' style='display:none;'></iframe>");
			sbContent.append("</div>");
			
			//Tail
			sbContent.append("</body>");
			sbContent.append("</html>");
			
			//Print the content!
			clPageContext.getOut().print(sbContent.toString());
			
			// Clears the buffer as well as both references once the content has been printed.
			release();
		}catch(Exception ex){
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
