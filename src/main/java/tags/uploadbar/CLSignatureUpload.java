/*
 * Builds the markup and start-up script for a signature-capture upload control on behalf of a
 * CLUploadHandler tag. It reads that handler's fields directly and writes through the given page
 * context. doEndTag fills in defaults on the handler, then assembles a table with a preview image,
 * hidden file-name inputs, an Add Signature label and a hidden file input. It appends a floating
 * dialog holding a canvas container and Ok/Reset buttons. Two client init calls are registered as
 * a load script, and the HTML is printed last.
 */
package tags.uploadbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import tags.CLTagConstants;

public class CLSignatureUpload implements IFileUpload {

    /**
     * Both references are set by the constructor and cleared by release, so an instance serves a
     * single doEndTag call.
     */
    CLUploadHandler clUploadHandler = null;
    PageContext clPageContext = null;

    public CLSignatureUpload(CLUploadHandler clUploadHandler, PageContext clPageContext) {
        this.clUploadHandler = clUploadHandler;
        this.clPageContext = clPageContext;
    }

    /**
     * Nothing is written at the start tag; all output is deferred to doEndTag.
     */
    public int doStartTag() throws JspException {

        return Tag.EVAL_PAGE;
    }

    public int doEndTag() throws JspException {
        try {
            StringBuffer sb = new StringBuffer();
            if (clUploadHandler.isIncludeForm) {
                sb.append("<form name='uploadfile' enctype='multipart/form-data' method='post'>");
            }
            // Writes the default back onto the handler, so the caption later passed to
            // clHTML5Upload.init is also Attach File when unset.
            if (clUploadHandler.sCaption == null) {
                clUploadHandler.sCaption = "Attach File";
            }
            String size = "";
            // Values below 1024 are shown as kb; larger ones are divided by 1024 with integer
            // division, so 512 gives 512kb and 1536 gives 1mb.
            if (clUploadHandler.iMaxSize < 1024) {
                size = clUploadHandler.iMaxSize + "kb";
            } else {
                size = (clUploadHandler.iMaxSize / 1024) + "mb";
            }
            boolean isFileAdded = false;
            String sFileName = "";
            // A name made only of whitespace counts as no file. When a name is present, the
            // preview row is shown and the Add Signature row is hidden.
            if (clUploadHandler.sFileName != null && clUploadHandler.sFileName.trim().length() > 0) {
                sFileName = clUploadHandler.sFileName;
                isFileAdded = true;
            }
            String id = clUploadHandler.getId();

            sb.append("<table id='tbl" + id + "'>");
            sb.append("<colgroup></colgroup>");
            sb.append("<tr");
            // Preview images default to placeholder.png and signatures to bSpace.gif, each under
            // the global image path, only when no image source was given.
            if (clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE) {
                if (clUploadHandler.sImgSrc == null || clUploadHandler.sImgSrc.trim().length() == 0) {
                    clUploadHandler.sImgSrc = clUploadHandler.getGlobalImagePath() + "placeholder.png";
                }
            }
            // The first row is hidden unless the type is SIGNATURE or a file name is already
            // present, so for a signature the row is always visible.
            if (clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.SIGNATURE) {
                if (clUploadHandler.sImgSrc == null || clUploadHandler.sImgSrc.trim().length() == 0) {
                    clUploadHandler.sImgSrc = clUploadHandler.getGlobalImagePath() + "bSpace.gif";
                }
            } else if (isFileAdded == false) {
                sb.append(" style='display:none;'");
            }
            sb.append(" onmouseover='clHTML5Upload.onMOverFileName(\"" + id + "\",event)' onmouseout='clHTML5Upload.onMOutFileName(\"" + id + "\",event)'");
            sb.append(">");
            // Only these three image-like types get a preview cell. With zoom on, clicking the
            // image calls clHTML5Upload.zoomImage for this id.
            if (clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.PREVIEW_IMAGE || clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.IMAGE
                    || clUploadHandler.byType == CLTagConstants.UPLOAD_TYPE.SIGNATURE) {
                sb.append("<td>");
                sb.append("<img id='preview_" + id + "' class='previewSignature'");
                sb.append(" src='" + clUploadHandler.sImgSrc + "'");
                if (clUploadHandler.isZoom) {
                    sb.append(" onclick='clHTML5Upload.zoomImage(\"" + id + "\")'");
                }
                sb.append(">");

                sb.append("</td>");
            }
            sb.append("<td width='90%' >");
            //hold file name
            sb.append("<input type='hidden' name='uploadFileName' id='uploadFileName_" + id + "' value='" + escapeHtml(sFileName) + "'>");
            //file name upload
            sb.append("<input type='hidden' name='" + clUploadHandler.sHiddenFileName + "' id='" + clUploadHandler.sHiddenFileName + "_" + id + "'  value='" + escapeHtml(sFileName) + "'>");
            sb.append("</td>");
            sb.append("</tr>");
            sb.append("<tr");
            if (isFileAdded) {
                sb.append(" style='display:none;'");
            }
            sb.append(">");
            sb.append("<td valign='top' colspan='2' align='left'>" + "<" + "label"
                    + " id='lblUpload_" + id + "'" + " class='UploadLabel'");
            sb.append("onclick='clSignature.onClkSignatureDialog(\"" + id + "\")'");
            sb.append(">" + "Add Signature");
            sb.append("</label>");
            sb.append("<" + "span style='font-size:9px;margin-left:8px;'>(Max:" + size + ")</span>");


            // The file input stays hidden and takes the bare id, while every other element id is
            // that id plus a prefix. The label's click goes to clSignature.onClkSignatureDialog
            // for this id.
            sb.append("<" + "input type='file' name='upload' id='" + id + "'");
            if (clUploadHandler.isAllowMultiUploads) {
                sb.append(" multiple='true'");
            }
            sb.append(" style='display:none;'/>");
            sb.append("</td>");
            sb.append("</tr>");
            sb.append("</tr>");

            sb.append("<tr onmouseover='clHTML5Upload.onMOverFileName(\"" + id + "\",event)' onmouseout='clHTML5Upload.onMOutFileName(\"" + id + "\",event)'");
            sb.append(">");

            sb.append("<td valign='top' colspan='2'>");
            sb.append("<span class='fileName' id='fileName_" + id + "'");
            sb.append(" style='display:none;'");
            sb.append(">");

            // The file name is escaped for HTML. With a download URL it becomes a link, otherwise
            // plain text, and the span starts hidden either way.
            if (isFileAdded) {
                if (clUploadHandler.sDownloadUrl != null) {
                    sb.append("<a href='" + escapeHtml(clUploadHandler.sDownloadUrl) + "' class='txtOverflow'");
                    sb.append(" >" + escapeHtml(sFileName));
                    sb.append("</a>");
                } else {
                    sb.append(escapeHtml(sFileName));
                }
            }
            sb.append("</span>");
            // With isShowRemoveImage off, a non-breaking space holds the cell instead of the
            // hidden remove icon.
            if (clUploadHandler.isShowRemoveImage) {
                sb.append("<img alt='' id='remove_" + id + "' src='" + clUploadHandler.getImagePath() + "closeDlg.gif' style='cursor:pointer;display:none;'");
                sb.append(" onclick='clHTML5Upload.onClkRemoveFile(\"" + id + "\")'");
                sb.append(">");
            } else {
                sb.append("&nbsp;");
            }
            sb.append("</td>");
            sb.append("</tr>");
			sb.append("<tr>");
            sb.append("<td>");
	        sb.append("</td>");
            sb.append("</tr>");
            sb.append("</table>");
            // The signature dialog starts hidden, absolutely positioned and sized 370 by 181
            // pixels. canvas_ plus the id is an empty container for the client, and the close, Ok
            // and Reset controls call clSignature handlers with this id.
            sb.append("<div style='display:none;position:absolute;border:1px solid #cccccc;padding-bottom:1px;width:370px;height:181px' "+
                "class='signatureContainer' id=dvSignature_"+id+" >");
                sb.append("<div class='signatureHeader dialogHeader'>");
                    sb.append("<span class=''>");
                        sb.append(" :: Capture Signature ::");
                    sb.append("</span>");
                    sb.append("<span class='crm crm-square-cancel' onclick='clSignature.onClkClose(\""+id+"\")' style='float:right'></span>");
                sb.append("</div>");
                sb.append("<div id=canvas_"+id+" style='border:1px solid #3a87ad;margin:25px;position:relative'>");
                sb.append("</div>");
                sb.append("<div style='text-align:right;' class='signatureFooter'>");
                sb.append("<span style='cursor: default;' onclick='clSignature.onClkSaveSig(\""+id+"\")' class='nButton '>Ok</span>");
                sb.append("&nbsp;");
                sb.append("<span style='cursor: default;' onclick='clSignature.onClkClearSig(\""+id+"\")' class='nButton'>Reset</span>");
                sb.append("</div>");
            sb.append("</div>");

            if (clUploadHandler.isIncludeForm) {
                sb.append("</form>");
            }
            //build init script
            StringBuffer sbInit = new StringBuffer();
            // clSignature.init receives the id and the handler's width and height as its three
            // arguments.
            sbInit.append("clSignature.init(");
            sbInit.append(clUploadHandler.getJSString(id) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.iWidth) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.iHeight));
            sbInit.append(")");
            sbInit.append(";");


            // The 21 arguments are positional and must stay in this order to match
            // clHTML5Upload.init. iMaxSize, isCropper, the two crop sizes and the last two flags
            // are appended as raw Java values; the rest go through getJSString.
            sbInit.append("clHTML5Upload.init(");
            sbInit.append(clUploadHandler.getJSString(id) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sUploadUrl) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sDestination) + ",");
            sbInit.append(clUploadHandler.iMaxSize + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sFileTypes) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sFileTypesDesc) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.iWidth) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.iHeight) + ",");
            // The two-argument getJSString form is used only for the done callback and the
            // caption.
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sUploadDoneFunc, true) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sCaption, true) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.byType) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.isBorder) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sFileName) + ",");
            sbInit.append(clUploadHandler.isCropper + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sHiddenFileName) + ",");
            sbInit.append(clUploadHandler.iCropImgWidth + ",");
            sbInit.append(clUploadHandler.iCropImgHeight + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sAttachImageUrl) + ",");
            sbInit.append(clUploadHandler.getJSString(clUploadHandler.sAttachImageCallback) + ",");
            sbInit.append(clUploadHandler.isShowRemoveImage + ",");
            sbInit.append(clUploadHandler.isAllowMultiUploads);
            sbInit.append(")");
            // The load script is keyed by upload plus the id, so each control on a page registers
            // its own entry. It is registered before the markup is printed.
            clUploadHandler.addOnLoadScript("upload" + id, sbInit.toString());
            clPageContext.getOut().print(sb.toString());
            // Clears both references after printing, so a later call on this instance fails on the
            // null handler and only prints the stack trace.
            release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Tag.EVAL_PAGE;
    }

    public void release() {
        clUploadHandler = null;
        clPageContext = null;
    }

    /**
     * Returns "" for null. Both quote characters are escaped, so values fit inside the
     * single-quoted attributes used here; for example, a'b & c becomes a&#39;b &amp; c.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
