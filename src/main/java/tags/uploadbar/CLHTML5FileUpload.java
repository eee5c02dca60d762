/*
 * Renders the HTML5 upload widget for a JSP tag and does all of its work in doEndTag. doStartTag
 * only returns EVAL_PAGE. doEndTag reads the fields of the shared CLUploadHandler and builds one
 * table per upload row. It writes the markup to the page output, queues a clHTML5Upload.init call
 * through addOnLoadScript, and then releases both references. In multi-upload mode it emits one
 * row per existing attachment, plus one empty row while under the limit; otherwise it emits a
 * single row. Defaults such as the caption, image size and placeholder image are written back into
 * the handler, so later rows and the init call see them.
 */
package tags.uploadbar;

import java.net.URLEncoder;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import tags.CLTagConstants;

/**
 * Holds the handler and page context passed to the constructor until release clears them, so it
 * supports only one doEndTag per instance.
 */
public class CLHTML5FileUpload implements IFileUpload {
  CLUploadHandler clUploadHandler = null;
  PageContext 	  clPageContext	= null;
  
  public CLHTML5FileUpload(CLUploadHandler clUploadHandler, PageContext clPageContext) {
    this.clUploadHandler = clUploadHandler;
    this.clPageContext = clPageContext;
  }
  
  public int doStartTag() throws JspException {
    return Tag.EVAL_PAGE; 
  }
  
  /**
  * <p>
  * Implement doEndTag method with following actions <br>
  * (i) Construct the HTML string of the upload rows <br>
  * (ii) Register the clHTML5Upload init script <br>
  * (iii) Print the HTML and release the references <br>
  * </p>
  * @throws JspException
  */
  public int doEndTag() throws JspException {
    try {
      StringBuffer sbSource = new StringBuffer();

      if(clUploadHandler.isIncludeForm)
         sbSource.append("<form name='uploadfile' enctype='multipart/form-data' method='post'>");

      if(clUploadHandler.sCaption == null) { 
    	  clUploadHandler.sCaption = "Attach File";
      }
      
      String sExtraMsg = "";
      // iMaxSize is treated as kilobytes and shown in the label. For example, 512 gives "512kb",
      // and 3000 gives 3000/1024 = 2, so "2mb", because integer division truncates.
      if(clUploadHandler.iMaxSize < 1024) {

        sExtraMsg = clUploadHandler.iMaxSize+"kb";
      }
      else {

        sExtraMsg = clUploadHandler.iMaxSize/1024+"mb";
      }

      String sOrgId = clUploadHandler.getId();
      String sId = sOrgId;
        
      byte byAttCount = 0;
      Object[] arrAttachments = null;
        
      // Existing attachments are read only in multi-upload mode. Each element is an Object[] with
      // the file name at [0] and a Byte stored index at [1].
      if(clUploadHandler.isAllowMultiUploads && clUploadHandler.getAttachments() != null) {

        arrAttachments = clUploadHandler.getAttachments();
        byAttCount = (byte) arrAttachments.length;
      }

      // With no attachments, or in single mode, the count is forced to 1 so one empty upload row
      // still renders.
      if(byAttCount == 0) {
    	  byAttCount = 1;
    	  arrAttachments = null;
      }
      
      String sFstId = sId;
      boolean isNameFilled = false;
      String sFileName = "";
      byte byFstIndex = 0;
      byte byLstIndex = 0;
        
      // One slot per initial row, holding the 1-based stored index of each filled row. Slots for
      // empty rows stay 0. The array is passed to init as-is.
      byte[] byArrIndex =  new byte[byAttCount];
        
      for(byte byInd=0;byInd < byAttCount; byInd++) {

        if(clUploadHandler.isAllowMultiUploads) {

          // Row ids get a bracketed index. For example, id "upl" gives "upl[0]", "upl[1]", and so
          // on. These are used for every element id and JS callback in the row.
          sId = sFstId+"["+byInd+"]";
          if(arrAttachments != null) {

            // For example, the row {"a.pdf", (byte)4} gives byFstIndex 4, byArrIndex[i] = 5, and a
            // hidden .index value of 5.
            Object[] obRow = (Object[]) arrAttachments[byInd];
                    
	        sFileName = (String) obRow[0];
                byFstIndex = (Byte)obRow[1];
                isNameFilled = true;
                byLstIndex = byInd;
                byArrIndex[byLstIndex] = (byte)(byFstIndex+1); 
	      }
        }
        else {

          // Single mode fills from the handler's sFileName only when it is non-blank. Here byInd
          // is always 0, so the stored index becomes 1.
          sFileName = ""; 
	      if(clUploadHandler.sFileName != null && clUploadHandler.sFileName.trim().length() > 0) {

            sFileName = clUploadHandler.sFileName;
            byFstIndex = byInd;
            isNameFilled = true;
            byLstIndex = byInd;
            byArrIndex[byLstIndex] = (byte)(byFstIndex+1); 
          }
	    }

	    // An attachment name can be null, and the extra empty row sets it to null, so it is
	    // normalised to "" before rendering.
	    if(sFileName ==  null)
            sFileName = "";
	    
        sbSource.append("<table height='100%' width='100%' id='tbl"+sId+"'>");
        sbSource.append("<colgroup></colgroup>");
        sbSource.append("<tr onmouseover='clHTML5Upload.onMOverFileName(\""+sId+"\",event)'"+
                          " onmouseout='clHTML5Upload.onMOutFileName(\""+sId+"\",event)'");
            
        // byType: 1 = file name, 2 = thumbnail image, 3 = image
        if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE) {

          // A preview image always needs a source, so a blank sImgSrc falls back to
          // placeholder.png. It is stored in the handler and reused by later rows.
          if(clUploadHandler.sImgSrc == null || clUploadHandler.sImgSrc.trim().length() == 0)
            clUploadHandler.sImgSrc = clUploadHandler.getGlobalImagePath()+"placeholder.png";
        }
        else {

          // For non-preview types, the file-name row stays hidden until a name exists. The preview
          // row is always visible.
          if(!isNameFilled)
            sbSource.append(" style='display:none;'");
        }

        sbSource.append(">");
        if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE || clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.IMAGE) {

          // A zero width or height replaces both values: 100x75 for PREVIEW_IMAGE, 25x22 for
          // IMAGE. Both are written into the handler.
          if(clUploadHandler.iImageWidth == 0 || clUploadHandler.iImageHeight == 0) {

            if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE) {

            clUploadHandler.iImageWidth = 100;
              clUploadHandler.iImageHeight = 75;
            }
            else {

              clUploadHandler.iImageWidth = 25;  
              clUploadHandler.iImageHeight = 22;
            }
          }
            
          sbSource.append("<td><img alt='Image' id='preview_"+sId+"' class='imgpreview'");
          sbSource.append(" src='"+clUploadHandler.sImgSrc+"'");
          sbSource.append(" width='"+clUploadHandler.iImageWidth+"'");
          sbSource.append(" height='"+clUploadHandler.iImageHeight+"'");
          if(clUploadHandler.isZoom)
            sbSource.append(" onclick='clHTML5Upload.zoomImage(\""+sId+"\")'");
          sbSource.append("></td>");
            
        }
        sbSource.append("<td width='90%' >");

        if(clUploadHandler.isAllowMultiUploads) {

          // Multi-upload hidden inputs are named sHiddenFileName[i].name, .removeFile and .index.
          // The .index value is byFstIndex+1, so each row posts its own name, removal flag and
          // stored index.
          String sHiddenId = clUploadHandler.sHiddenFileName+"["+byInd+"]";

          sbSource.append("<input type='hidden' uploadFile='true' name='"+sHiddenId+".name' id='"+sId+".name' value='"+escapeHtml(sFileName)+"'>");
          sbSource.append("<input type='hidden' name='"+sHiddenId+".removeFile' id='"+sId+".removeFile' value=''>");
          sbSource.append("<input type='hidden' uploadFileIndex='true' name='"+sHiddenId+".index' id='"+sId+".index' value='"+(byFstIndex+1)+"'>");
        }
        else {

	      // Single mode posts the same escaped name twice: once as uploadFileName and once under
	      // sHiddenFileName.
	      sbSource.append("<input type='hidden' uploadFile='true' name='uploadFileName' id='uploadFileName_"+sId+"' value='"+escapeHtml(sFileName)+"'>");
          sbSource.append("<input type='hidden' name='"+clUploadHandler.sHiddenFileName+"' id='"+clUploadHandler.sHiddenFileName+"_"+sId+"'  value='"+escapeHtml(sFileName)+"'>");
        }
            
        if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.FILE) {

          sbSource.append("<span>");
          sbSource.append("<img alt='' src='"+clUploadHandler.getGlobalImagePath()+"attachment.png' style='display:inline;'>");
          sbSource.append("</span>");
        }
             
        sbSource.append("<span class='fileName' id='fileName_"+sId+"'");
        // PREVIEW_IMAGE shows the image instead of the name, so the name span is hidden.
        if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE)
          sbSource.append(" style='display:none;'");
        sbSource.append(">");

        if(isNameFilled) {

          if(clUploadHandler.sDownloadUrl != null) {

            // The parameters are joined with '&', so sDownloadUrl is expected to carry a query
            // string already. The file name is URL-encoded as a query value.
            sbSource.append("<a href='"+clUploadHandler.sDownloadUrl+"&uploadFileName="+URLEncoder.encode(sFileName, "UTF-8")+"&index="+(byFstIndex+1)+"'"+
                            " onclick='app.onClkDownloadUrl(event)' class='txtOverflow'");
            // The link text is HTML-escaped while the href value is URL-encoded. For example,
            // "a&b.txt" becomes "a%26b.txt" in the href and "a&amp;b.txt" as text.
            sbSource.append(" >"+escapeHtml(sFileName));
            sbSource.append("</a>");
          }
          else {

            sbSource.append(escapeHtml(sFileName));
          }
        }
        
        sbSource.append("</span>");
        
        if(clUploadHandler.isShowRemoveImage) {

          // The remove icon starts hidden and calls clHTML5Upload.onClkRemoveFile with the row id.
          sbSource.append("<img alt='' id='remove_"+sId+"' src='"+(clUploadHandler.getImagePath())+"closeDlg.gif' style='cursor:pointer;display:none;'");
          sbSource.append(" onclick='clHTML5Upload.onClkRemoveFile(\""+sId+"\")'");
          sbSource.append(">");
        }

        sbSource.append("</td>");
        sbSource.append("</tr>");

        // The picker row is the complement of the name row: it is hidden when a name is filled and
        // shown otherwise.
        sbSource.append("<tr");
        if(isNameFilled)
          sbSource.append(" style='display:none;'");
        sbSource.append(">");
        // The label's for attribute matches the file input id sId, so clicking the caption targets
        // this row's input.
        sbSource.append("<td valign='top' colspan='2' align='left'><label id='lblUpload_"+sId+"' class='UploadLabel' for='"+sId+"'>"+clUploadHandler.sCaption+"</label>");

        if(clUploadHandler.isGoogleDrive)
          sbSource.append("<span class='UploadLabel' style='padding: 2px;'><img src='"+(clUploadHandler.getGlobalImagePath())+"GooglePicker.jpg' alt=''  id=googlePicker_"+sId+" width='20px' height='20px' onclick='clHTML5Upload.initPicker(this,"+sId+")'></span>");
        
        // Shows the size limit computed from iMaxSize, for example "(Max:2mb)".
        sbSource.append("<span style='font-size:9px;margin-left:8px;'>(Max:"+sExtraMsg+")</span>");
            
        sbSource.append("<input class='UploadFile' type='file' name='upload' id='"+sId+"'");
            
        // In multi mode the input accepts several files at once; each change starts
        // clHTML5Upload.startUploading.
        if(clUploadHandler.isAllowMultiUploads)
          sbSource.append(" multiple='true'");
            
          sbSource.append(" onchange='clHTML5Upload.startUploading(this);' />");

        sbSource.append("</td></tr></table>");


        // Adds one more empty upload row after the existing attachments, up to the limit
        if((byInd+1) == byAttCount && arrAttachments != null && clUploadHandler.isAllowMultiUploads && byAttCount < clUploadHandler.getMultiUploadLimit()) {

          byAttCount = (byte)(byAttCount+1);
          // The empty row's hidden .index is the last attachment's stored index plus 2. For
          // example, a last index of 4 gives byFstIndex 5 and a value of 6.
          byFstIndex = (byte)(byFstIndex+1);

          isNameFilled = false;

          arrAttachments = null;
          sFileName = null;            
        }
      }

      if(clUploadHandler.isIncludeForm)
        sbSource.append("</form>");
            
      StringBuffer sBuffer = new StringBuffer();
          
      // The arguments are positional, so their order and count matter. Strings and other values go
      // through getJSString, some with a true flag, and the literal false fills a fixed slot.
      sBuffer.append("clHTML5Upload.init(");
      sBuffer.append(clUploadHandler.getJSString(sOrgId)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sUploadUrl)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sDestination)+",");
      sBuffer.append(clUploadHandler.iMaxSize+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sFileTypes)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sFileTypesDesc)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.iWidth)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.iHeight)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sUploadDoneFunc,true)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sCaption,true)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.byType)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.isBorder)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sFileName)+",");
      sBuffer.append(clUploadHandler.isCropper+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sHiddenFileName)+",");
      sBuffer.append(clUploadHandler.iCropImgWidth+",");
      sBuffer.append(clUploadHandler.iCropImgHeight+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sAttachImageUrl)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sAttachImageCallback)+",");
      sBuffer.append(clUploadHandler.isShowRemoveImage+",");
      sBuffer.append(clUploadHandler.isAllowMultiUploads+",");
      sBuffer.append("false,");
      sBuffer.append(clUploadHandler.getJSString(byArrIndex)+",");
      sBuffer.append(clUploadHandler.getJSString(clUploadHandler.byMultiUploadLimit));
      sBuffer.append(")");
          
      // The key uses sId as left by the loop. In multi mode that is the last row's id, for example
      // "upl[2]", not sOrgId.
      clUploadHandler.addOnLoadScript("upload"+sId, sBuffer.toString());
          
      /* Printing the final source to the out object of the page context object */
      clPageContext.getOut().print(sbSource.toString());
      release();
    }
    catch(Exception e) {
	    e.printStackTrace();
    }
    return Tag.EVAL_PAGE;
  }

  /**
  * <p>
  * Clears the references to the upload handler and the page context.
  * </p>
  */
  public void release() {
    // After this, any further doEndTag call on the instance has no handler to read.
    clUploadHandler = null;
    clPageContext	  = null;
  }

  /**
   * Escapes the five characters that can break quoted attribute values or markup. For example,
   * "a'b" becomes "a&#39;b". A null value becomes the text "null".
   */
  private static String escapeHtml(String sValue) {
    String sText = String.valueOf(sValue);
    // The buffer starts at the input length and grows as entities lengthen the text.
    StringBuilder sb = new StringBuilder(sText.length());
    for(int i = 0; i < sText.length(); i++) {
      char c = sText.charAt(i);
      switch(c) {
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
