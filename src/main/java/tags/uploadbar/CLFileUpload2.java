/*
 * Builds the HTML for one upload widget from the settings held on a CLUploadHandler and prints it
 * in doEndTag; doStartTag emits nothing. The markup has an upload row with a file input and a
 * file-name row, and only one of them is visible, chosen by whether sFileName is non-blank. Image
 * types add a preview image, and the file type adds an attachment icon. Browser behaviour is wired
 * through inline handlers on clFileUpload plus a clFileUpload.init call registered with
 * addOnLoadScript under the widget id. After printing, release clears both references, so each
 * instance renders once.
 */
package tags.uploadbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import tags.CLTagConstants;

public class  CLFileUpload2 implements IFileUpload{
	
	 CLUploadHandler	clUploadHandler		= null;
	 PageContext	clPageContext		= null;
	
	public CLFileUpload2(CLUploadHandler clUploadHandler,PageContext clPageContext){
		this.clUploadHandler = clUploadHandler;
		this.clPageContext = clPageContext;
	}
	
	public int doStartTag() throws JspException {
		return Tag.EVAL_PAGE;
	}

	public int doEndTag() throws JspException {
		
		try {
			
			StringBuffer 	sbResult = new StringBuffer();
			
			if(clUploadHandler.isIncludeForm){
				sbResult.append("<form name='uploadfile' enctype='multipart/form-data' method='post'>");
			}
			
			if(clUploadHandler.sCaption == null){
				clUploadHandler.sCaption = "Upload";
			}
			
			// A name of only spaces counts as absent: "  " leaves fileName as "" and keeps the
			// upload row visible instead of the file-name row.
			boolean isFileExist = false;
			String fileName = "";
			if(clUploadHandler.sFileName != null && clUploadHandler.sFileName.trim().length() > 0){
				fileName = clUploadHandler.sFileName;
				isFileExist = true;
			}
			String sId = clUploadHandler.getId();
			
			sbResult.append("<table height='100%' id='tbl" + sId + "'>");
			
			sbResult.append("<colgroup></colgroup>");
				
			//Upload row
			sbResult.append("<tr" + (isFileExist ? " style='display:none;'" : "") + ">");
			sbResult.append("<td valign='top'>" +
			                		"<label id='lblUpload_" + sId + "' class='UploadLabel' for='" + sId + "'>"
			                			+ clUploadHandler.sCaption + 
			                		"</label>");
			
			  sbResult.append("<input class='UploadFile' type='file' name='upload' id='" + sId + "' onchange='clFileUpload.startUploading(this);' /></td></tr>");
			    
			//Filename row
			sbResult.append("<tr onmouseover='clFileUpload.onMOverFileName(\"" + sId + "\",event)'" + 
				     		" onmouseout='clFileUpload.onMOutFileName(\"" + sId + "\",event)'" + (isFileExist ? "" : " style='display:none;'") + ">");
			
			//Image types get a default preview size when none is set
			if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE || clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.IMAGE){
				// Defaults apply when either dimension is 0 and replace both, e.g. PREVIEW_IMAGE
				// with width 200 and height 0 becomes 100x100, while IMAGE becomes 30x30; the new
				// sizes stay on the handler.
				if (clUploadHandler.iImageWidth == 0 || clUploadHandler.iImageHeight == 0){
					if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE){
						clUploadHandler.iImageWidth = 100;
						clUploadHandler.iImageHeight = 100;
					}else{
						clUploadHandler.iImageWidth = 30;
						clUploadHandler.iImageHeight = 30;
					}
				}
				
				sbResult.append("<td>");
				//Image preview
				sbResult.append("<img alt='Image' id='img_" + sId + "' class='imgpreview'");
				//Place holder
				sbResult.append(" src='" + ((clUploadHandler.sImgSrc == null) ? "#" : escapeHtml(clUploadHandler.sImgSrc)) + "'");
				
				sbResult.append(" style='width:" + clUploadHandler.iImageWidth + "px;");
				sbResult.append("height:" + clUploadHandler.iImageHeight + "px;'");
		
				if(clUploadHandler.isZoom){
					sbResult.append(" onclick='clFileUpload.zoomImage(\"" + sId + "\")'");
				}
				
				sbResult.append(">");
				sbResult.append("</td>");
			}
			
			sbResult.append("<td width='90%' >");
			
			// PREVIEW_IMAGE gets no file-name span, only the preview cell above; FILE and IMAGE
			// get the span, and only FILE adds the attachment icon.
			if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.FILE || clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.IMAGE){
				
				//Attachment icon only for type 1
				if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.FILE){
					sbResult.append("<span>");
						sbResult.append("<img alt='' src='" + clUploadHandler.getGlobalImagePath() +  "attachment.png' style='display:inline;'>");
					sbResult.append("</span>");
				}
				
				sbResult.append("<span class='fileName' id='fileName_" + sId + "'>");
			    
			    //Add the filename
			    if(isFileExist){
			    	
			    	// With a download URL the name becomes a link with hover handlers; otherwise
			    	// it is printed as escaped plain text.
			    	if(clUploadHandler.sDownloadUrl != null){
				    	//Filename as a download link
				    	sbResult.append("<a href='" + escapeHtml(clUploadHandler.sDownloadUrl) + "' class='txtOverflow'" + 
				    					" onmouseover='clFileUpload.onMOverDownload(\"" + sId + "\",this)'");
				    	sbResult.append(" onmouseout='clFileUpload.onMOutDownload(\"" + sId + "\",this)'>" + 
				    					escapeHtml(fileName));
				    	sbResult.append("</a>");
			    	}else{
			    		sbResult.append(escapeHtml(fileName));//No hyper link style
			    	}
			    }
			    
			    sbResult.append("</span>");
		     }
			    
			    //Append the remove image
			    if(clUploadHandler.isShowRemoveImage){
			    	// The remove icon is always rendered hidden (display:none) and calls
			    	// onClkRemoveFile with the widget id when clicked.
			    	sbResult.append("<img alt='' id='remove_" + sId + "' src='" + clUploadHandler.getImagePath() + "closeDlg.gif' style='cursor:pointer;display:none;'");
			    	sbResult.append(" onclick='clFileUpload.onClkRemoveFile(\"" + sId + "\")'");
			    	sbResult.append(">");
			    }
		     
			sbResult.append("</td>");
			sbResult.append("</tr></table>");
			
			// Both hidden inputs carry the same escaped file name; the second takes its name from
			// sHiddenFileName, and its id is that name plus "_" and the widget id.
			sbResult.append("<input type='hidden' name='uploadFileName' id='uploadFileName_"+ sId + "' value='" + escapeHtml(fileName) + "'>");
			
			   //Hidden field holding the file name
			sbResult.append("<input type='hidden' name='" + clUploadHandler.sHiddenFileName + "' id='" + clUploadHandler.sHiddenFileName + "_" + sId + "'  value='" + escapeHtml(fileName) +"'>");
			
			if(clUploadHandler.isIncludeForm){
				sbResult.append("</form>");
			}
			
			StringBuffer sbScript = new StringBuffer();
			
			// Arguments are positional, so their order here must match the parameter order of
			// clFileUpload.init; the caption and done-callback go through the two-argument
			// getJSString overload.
			sbScript.append("clFileUpload.init(" );
			sbScript.append(clUploadHandler.getJSString(sId) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sUploadUrl) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sDestination) + ",");
			sbScript.append(clUploadHandler.iMaxSize + "," );
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sFileTypes) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sFileTypesDesc) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.iWidth) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.iHeight) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sUploadDoneFunc,true) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sCaption,true) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.byType) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.isBorder) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sFileName) + ",");
			sbScript.append(clUploadHandler.isCropper + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sHiddenFileName) + ",");
			sbScript.append(clUploadHandler.iCropImgWidth + ",");
			sbScript.append(clUploadHandler.iCropImgHeight + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sAttachImageUrl) + ",");
			sbScript.append(clUploadHandler.getJSString(clUploadHandler.sAttachImageCallback) + ",");
			sbScript.append(clUploadHandler.isShowRemoveImage);
			sbScript.append(")");
			
			// Keying the script by "upload" plus the id gives each widget id its own onload entry.
			clUploadHandler.addOnLoadScript("upload" + sId, sbScript.toString());
                       
			clPageContext.getOut().print(sbResult.toString());
			
			// Both fields are null after this, so a second doEndTag call on the same instance
			// would fail inside the try block.
			release();
	
		}catch(Exception ex){
			// Any failure, including a write error, is only printed, and the tag still returns
			// EVAL_PAGE so the page carries on.
			ex.printStackTrace();
		}
		return Tag.EVAL_PAGE;
	}

	public void release() {
		
		clUploadHandler = null;
		clPageContext = null;
		
	}

	/**
	 * Encodes the five HTML-special characters and maps null to "", e.g. O'Brien & Co becomes
	 * O&#39;Brien &amp; Co.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return "";
		}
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

}
