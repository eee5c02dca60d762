/*
 * Renders the SWFUpload-based widget entirely in doStartTag; doEndTag only releases the
 * references. doStartTag normalises handler fields, turning blank names and image sources into
 * null and defaulting crop sizes to 200. It then builds an html/head/body fragment: script and
 * style includes appear once per page, followed by a single table whose layout depends on byType.
 * Hidden inputs and placeholders for the button and progress bar follow. It writes the fragment to
 * the page output and queues an initSWFUpload.onLoadSWFUpload call under the fixed key
 * "file-upload". doStartTag must run before doEndTag, which nulls both references.
 */
package tags.uploadbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import tags.CLTagConstants;

public class CLSWFFileUpload implements IFileUpload {
  CLUploadHandler clUploadHandler = null;
  PageContext 	  clPageContext	= null;
  
  public CLSWFFileUpload(CLUploadHandler clUploadHandler, PageContext clPageContext) {
    this.clUploadHandler = clUploadHandler;
    this.clPageContext = clPageContext;
  }
  
  public int doStartTag() throws JspException {

    try {
      StringBuffer sbSource = new StringBuffer();
        
      sbSource.append("<html>");
      sbSource.append("<head>");

      // The page-scope attribute uploadResInc makes the scripts and stylesheet load only once per
      // page, even when several upload tags render on it.
      if(clUploadHandler.isIncludeScript && clPageContext.getAttribute("uploadResInc") == null) {

        sbSource.append("<script src='"+(clUploadHandler.getScriptPath())+"swfupload.js'></script>");
        sbSource.append("<script src='"+(clUploadHandler.getScriptPath())+"fileprogress.js'></script>");
        sbSource.append("<script src='"+(clUploadHandler.getScriptPath())+"initUpload.js'></script>");
        sbSource.append("<link rel='stylesheet' href='"+(clUploadHandler.getStylesPath())+"uploadbar.css'>");

        clPageContext.setAttribute("uploadResInc","true");
      }

      String sId = clUploadHandler.getId();
      // A blank name becomes null, so every later null check treats it as no file. In all other
      // cases, including null, sButtonText is rebuilt as a download link around the escaped name,
      // but it is rendered only when sFileName is non-null.
      if(clUploadHandler.sFileName != null && clUploadHandler.sFileName.trim().length()==0) 
        clUploadHandler.sFileName = null;
      else
	    clUploadHandler.sButtonText = "<a href=\""+clUploadHandler.sDownloadUrl+"\" class=\"txtOverflow\">"+escapeHtml(clUploadHandler.sFileName)+"</a>";
	      
      // An empty image source becomes null, so later checks fall back to "#" or defaultimg.gif.
      if(clUploadHandler.sImgSrc != null && clUploadHandler.sImgSrc.trim().length()==0)
        clUploadHandler.sImgSrc = null;
        
      // When cropping is on, a non-positive crop width or height defaults to 200. The values are
      // passed to onLoadSWFUpload.
      if(clUploadHandler.isCropper) {

          if(clUploadHandler.iCropImgWidth <= 0)
            clUploadHandler.iCropImgWidth = 200;

          if(clUploadHandler.iCropImgHeight <= 0)
            clUploadHandler.iCropImgHeight = 200;
      }
      
      sbSource.append("</head>");
      sbSource.append("<body>");
      if(clUploadHandler.isIncludeForm)
        sbSource.append("<form name='uploadfile' action='' method='post' enctype='multipart/form-data' >");
        
      sbSource.append("<table cellpadding='0' cellspacing='0' border='0' id='uploadTab_"+sId+"'>");
      sbSource.append("<tr>");
          
      // The imgPading class applies only when no sAttachImageUrl is set. The mouse handlers toggle
      // the file-name display for this id.
      sbSource.append("<td "+(clUploadHandler.sAttachImageUrl == null ? "class='imgPading'" : "")); 
      sbSource.append(" onmouseover=\"initSWFUpload.showFileName('"+sId+"',true)\"");
      sbSource.append(" onmouseout=\"initSWFUpload.showFileName('"+sId+"',false)\"");
      sbSource.append(" id='"+sId+"' "+(clUploadHandler.isBorder ? "style='border:1px solid #DEDEDE;'" : "")+">");
            
      sbSource.append("<div>");

      // byType: 1 = file name, 2 = thumbnail image, 3 = image
      sbSource.append("<div id='file_"+sId+"' "+(clUploadHandler.byType != CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE && clUploadHandler.sFileName == null ? "class='fileDiv'" : "")+">");

      sbSource.append("<table cellpadding='0' cellspacing='0' border='0'  align='center'>");
          
      // FILE and IMAGE share one row layout; IMAGE adds a thumbnail cell in front.
      if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.FILE || clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.IMAGE) {
        sbSource.append("<tr>");
        if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.IMAGE) {
          sbSource.append("<td  valign=bottom class='thumbImg' style='"); 
          sbSource.append(""+(clUploadHandler.sFileName == null ? "display:none" : "display:block")+"' id='previewId_"+sId+"' >");
          // The thumbnail defaults to 30x30 when a size is 0, and uses src "#" when there is no
          // image. Its cell is hidden until a file name exists.
          sbSource.append("<img alt='Image preview here' width='"+(clUploadHandler.iImageWidth == 0 ? "30" : clUploadHandler.iImageWidth+"")+"' height='"+(clUploadHandler.iImageHeight == 0 ? "30" : clUploadHandler.iImageHeight+"")+"' id='preview_"+sId+"' src='"+(clUploadHandler.sImgSrc == null ? "#" : clUploadHandler.sImgSrc)+"'"); 
          sbSource.append(" onclick="+(clUploadHandler.isZoom ? "initSWFUpload.zoomImage('"+sId+"')" : "")+">");
          sbSource.append("</td>");
        }
        sbSource.append("<td  valign=bottom>");
        // The placeholder shows the download link from sButtonText only when a file name is
        // present.
        sbSource.append("&nbsp;<span id='placeHolder_"+sId+"' style='padding-left:8px;"+(clUploadHandler.sFileName == null ? "display:none" : "display:block")+"'>"+(clUploadHandler.sFileName != null ? clUploadHandler.sButtonText : "")+"</span>");
        sbSource.append("</td>");

        if(clUploadHandler.isShowRemoveImage) this.appendRemoveImage(sbSource);

      }
      else if(clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE) {

        sbSource.append("<tr>");
        sbSource.append("<td id='previewId_"+sId+"' >");
        // The preview image defaults to 100x100 and falls back to defaultimg.gif under
        // getImagePath.
        sbSource.append("<img alt='Image preview here' class='previewImg' width='"+(clUploadHandler.iImageWidth == 0 ? "100" : clUploadHandler.iImageWidth+"")+"' height='"+(clUploadHandler.iImageHeight == 0 ? "100" : clUploadHandler.iImageHeight+"")+"' id='preview_"+sId+"' src='"+(clUploadHandler.sImgSrc == null ? clUploadHandler.getImagePath()+"defaultimg.gif" : clUploadHandler.sImgSrc)+"'"); 
        sbSource.append(" onclick="+(clUploadHandler.isZoom ? "initSWFUpload.zoomImage('"+sId+"')" : "")+">");
        sbSource.append("</td>");
        sbSource.append("</tr>");
        sbSource.append("<tr>");
        sbSource.append("<td>");
        // The tabLayout1 class marks the no-file state and tabLayout the state with a file.
        sbSource.append("<table id='placeHolderTab_"+sId+"'class='"+(clUploadHandler.sFileName == null ? "tabLayout1" : "tabLayout")+"' cellpadding='0' cellspacing='0' border='0' >");
        sbSource.append("<tr>");
        sbSource.append("<td width=79px>");
        sbSource.append("<span id='placeHolder_"+sId+"' style='"+(clUploadHandler.sFileName == null ? "display:none" : "display:block")+"'>"+(clUploadHandler.sFileName != null ? clUploadHandler.sButtonText : "")+"</span>");
        sbSource.append("</td>");

        if(clUploadHandler.isShowRemoveImage) this.appendRemoveImage(sbSource);

        sbSource.append("</tr>");
        sbSource.append("</table>");
        sbSource.append("</td>");
      }
      
      sbSource.append("</tr>");
      sbSource.append("</table>");
      sbSource.append("</div>");

      //Place holder to draw the SWFUpload Image Button.
      sbSource.append("<span id='spanButtonPlaceholder_"+sId+"'></span>");

      //Place holder to draw the progress bar.
      sbSource.append("<div class='flash' id='fsUploadProgress_"+sId+"' class='uploadProgress'></div>");
      // Both hidden inputs carry the escaped file name, or "" when there is none.
      sbSource.append("<input type=hidden name='uploadFileName' id='uploadFileName_"+sId+"'  value='"+(clUploadHandler.sFileName == null ? "" : escapeHtml(clUploadHandler.sFileName))+"'>");
      sbSource.append("<input type=hidden name='"+clUploadHandler.sHiddenFileName+"' id='"+clUploadHandler.sHiddenFileName+"_"+sId+"'  value='"+(clUploadHandler.sFileName == null ? "" : escapeHtml(clUploadHandler.sFileName))+"'>");

      // The fileType input posts byType with the form.
      sbSource.append("<input type=hidden name='fileType' id='fileType_"+sId+"'  value='"+clUploadHandler.byType+"'>");
      sbSource.append("</div>");
      
      sbSource.append("</td>");
      sbSource.append("</tr>");
      sbSource.append("</table>");
      sbSource.append("</body>");
      sbSource.append("</html>");
      
      if(clUploadHandler.isIncludeForm)
        sbSource.append("</form>");
          
      StringBuffer sBuffer = new StringBuffer();
          
        // The arguments are positional, so their order matters. isBorder, isCropper, the crop
        // sizes and isAllowMultiUploads are emitted raw; the other values go through getJSString.
        sBuffer.append("initSWFUpload.onLoadSWFUpload(");
        sBuffer.append(clUploadHandler.getJSString(sId)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sUploadUrl)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sDestination)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.iMaxSize)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sFileTypes)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sFileTypesDesc)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.iWidth)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.iHeight)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sUploadDoneFunc,true)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sCaption,true)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.byType)+",");
        sBuffer.append(clUploadHandler.isBorder+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sFileName)+",");
        sBuffer.append(clUploadHandler.isCropper+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sHiddenFileName)+",");
        sBuffer.append(clUploadHandler.iCropImgWidth+",");
        sBuffer.append(clUploadHandler.iCropImgHeight+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sAttachImageUrl)+",");
        sBuffer.append(clUploadHandler.getJSString(clUploadHandler.sAttachImageCallback)+",");
        sBuffer.append(clUploadHandler.isAllowMultiUploads);
        sBuffer.append(")");

	    // The key does not include sId, unlike the id-based targets inside the call.
	    clUploadHandler.addOnLoadScript("file-upload",sBuffer.toString());
        
        /* Printing the final source to the out object of the page context object */
        clPageContext.getOut().print(sbSource.toString());        
    }
    catch(Exception e) {
	    e.printStackTrace();
    }

    return Tag.EVAL_PAGE;
  }
  
  /**
  *<p>
  * Releases the references held by this renderer.
  */
  public int doEndTag() throws JspException {

    // Only clears references; all rendering was done in doStartTag.
    release();
    return Tag.EVAL_PAGE;
  }

  /**
   * <p>
   * Clears the references to the upload handler and the page context.
   * </p>
  */
  public void release() {
    clUploadHandler = null;
    clPageContext	  = null;
  }

  /**
   * Adds the remove-icon cell, hidden until a file name exists; clicking it calls
   * initSWFUpload.removeLink with the handler id.
   */
  private void appendRemoveImage(StringBuffer sbSource) {

    sbSource.append("<td valign=bottom>");
    sbSource.append("<span style='margin-bottom:-3px;"+(clUploadHandler.sFileName == null ? "display:none" : "display:block")+"' id='removeLink_"+clUploadHandler.getId()+"'>");
    sbSource.append("<img alt='' style='cursor:hand;' src='"+clUploadHandler.getImagePath()+"closeDlg.gif' onclick=\"initSWFUpload.removeLink('"+clUploadHandler.getId()+"')\">");
    sbSource.append("</span>");
    sbSource.append("</td>");
  }

  /**
   * Escapes &, <, >, double and single quotes into entities; null becomes the text "null".
   */
  private static String escapeHtml(String sValue) {
    String sText = String.valueOf(sValue);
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
