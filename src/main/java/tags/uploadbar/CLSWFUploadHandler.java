/*
 * Renders a JSP tag that places an upload widget on the page. It writes the upload scripts and
 * stylesheet once per page and registers a page-load call that starts the client-side uploader
 * with the tag's attributes. It then prints the placeholder markup that script works on. The
 * setters hold attribute values set before doStartTag runs, and doStartTag reads them in a single
 * pass and returns EVAL_PAGE.
 */
package tags.uploadbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLSWFUploadHandler extends CLBaseTagSupport {

    /**
     * Attribute values are kept as the raw strings given to the tag and are copied into the load
     * script without parsing.
     */
    String sMaxSize = null;
    String sUploadUrl = null;
    String sDeleteUrl = null;
    String sFileTypes = null;
    String sFileTypesDesc = null;
    String sWidth = null;
    String sDestination = null;
    String sHeight = null;
    String sUploadDoneFunc = null;
    String sAttachCaption = null;
    boolean isAllowMultiUploads;
    /**
     * Starts false, so the widget is printed without its own form element unless the page sets it.
     */
    boolean isIncludeForm=false;

    public String getMaxSize() {
        return sMaxSize;
    }

    public void setMaxSize(String sMaxSize) {
        this.sMaxSize = sMaxSize;
    }

    public String getUploadUrl() {
        return sUploadUrl;
    }

    public void setUploadUrl(String sUploadUrl) {
        this.sUploadUrl = sUploadUrl;
    }

    public String getDeleteUrl() {
        return sDeleteUrl;
    }

    public void setDeleteUrl(String sDeleteUrl) {
        this.sDeleteUrl = sDeleteUrl;
    }

    public String getFileTypes() {
        return sFileTypes;
    }

    public void setFileTypes(String sFileTypes) {
        this.sFileTypes = sFileTypes;
    }

    public String getFileTypesDesc() {
        return sFileTypesDesc;
    }

    public void setFileTypesDesc(String sFileTypesDesc) {
        this.sFileTypesDesc = sFileTypesDesc;
    }

    public String getWidth() {
        return sWidth;
    }

    public void setWidth(String sWidth) {
        this.sWidth = sWidth;
    }

    public String getDestination() {
        return sDestination;
    }

    public void setDestination(String sDestination) {
        this.sDestination = sDestination;
    }

    public boolean isAllowMultiUploads() {
        return isAllowMultiUploads;
    }

    public void setAllowMultiUploads(boolean isAllowMultiUploads) {
        this.isAllowMultiUploads = isAllowMultiUploads;
    }

    public String getHeight() {
        return sHeight;
    }

    public void setHeight(String sHeight) {
        this.sHeight = sHeight;
    }

    public String getUploadDoneFunc() {
        return sUploadDoneFunc;
    }

    public void setUploadDoneFunc(String sUploadDoneFunc) {
        this.sUploadDoneFunc = sUploadDoneFunc;
    }

    public String getAttachCaption() {
        return sAttachCaption;
    }

    public void setAttachCaption(String sAttachCaption) {
        this.sAttachCaption = sAttachCaption;
    }

    public boolean getIsIncludeForm() {
        return isIncludeForm;
    }

    public void setIsIncludeForm(boolean isIncludeForm) {
        this.isIncludeForm = isIncludeForm;
    }

    public int doStartTag() throws JspException {
         JspWriter out = pageContext.getOut();
         try {
             if(isIncludeScript) {
                 // The page-scope flag uploadResInc limits the includes to the first tag on a page
                 // that reaches here. CLUploadFileHandler checks and sets the same key, so
                 // whichever of the two renders first decides which script set is written.
                 if(pageContext.getAttribute("uploadResInc")==null) {
                    out.println("<script src='"+getScriptPath()+"swfupload.js'></script>");
                    out.println("<script src='"+getScriptPath()+"fileHandlers.js'></script>");
                    out.println("<script src='"+getScriptPath()+"fileprogress.js'></script>");
                    out.println("<script src='"+getScriptPath()+"initUpload.js'></script>");
                    out.println("<link rel='stylesheet' href='"+getStylesPath()+"uploadbar.css'>");
                    pageContext.setAttribute("uploadResInc", "true");
                 }
             }
             // Arguments are positional for initSWFUpload.onLoadSWFUpload. Every value except the
             // last two is wrapped in single quotes, so a null field arrives as the quoted text
             // null. The done callback and attach caption are instead passed as a bare JavaScript
             // null when unset. For example, sUploadDoneFunc set to done gives 'done', while an
             // unset one gives null.
             addOnLoadScript("file-upload","initSWFUpload.onLoadSWFUpload('"+sUploadUrl+"','"+sDestination+"','"+sMaxSize+"','"+sFileTypes+"','"+sFileTypesDesc+"','"+
                         sWidth+"','"+sHeight+"',"+(sUploadDoneFunc==null?null:"'"+sUploadDoneFunc+"'")+","+(sAttachCaption==null?null:"'"+sAttachCaption+"'")+")");
             if(isIncludeForm)
             out.println("<form name='uploadfile' action='' method='post' enctype='multipart/form-data' >");
             out.println("<table>");
             out.println("<tr>");
             out.println("<td>");
             out.println("<div>");
             // The ids below (file, spanButtonPlaceholder, fsUploadProgress, hidFileID) are fixed
             // rather than suffixed per tag, so the client script finds them by these exact names.
             out.println("<div id='file' class='fileDiv'>");
             out.println("<span></span>");
             out.println("<span class='removeSpan'>");
             out.println("<a href='#' onclick='initSWFUpload.removeLink()'>Remove</a>");
             out.println("</span>");
             out.println("</div>");
             out.println("<span id='spanButtonPlaceholder'></span>");
             out.println("<div class='flash' id='fsUploadProgress' class='uploadProgress'></div>");
             out.println("<input type='hidden' name='hidFileID' id='hidFileID' value='' >");
             out.println("</div>");
             out.println("</td>");
             out.println("</tr>");
             out.println("</table>");
             if(isIncludeForm)
             out.println("</form>");
         }catch(Exception e) { e.printStackTrace();}
         return EVAL_PAGE;
    }
}
