/*
 * Gathers the upload field's settings from tag attributes into package-private fields and leaves
 * all output to one renderer, which receives this handler and the page context. doStartTag must
 * run before doEndTag, since it creates the renderer that doEndTag uses. doEndTag then resets
 * every field through release, so a reused handler starts its next tag from the defaults rather
 * than the last page's values. getJSString formats values as JavaScript literals.
 */
package tags.uploadbar;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;
import tags.util.CLTagUtils;

/**
 * <p>Upload field. In doStartTag() an IFileUpload renderer is created: byType SIGNATURE gives<br>
 * CLSignatureUpload, otherwise the flags isHtml5, isSWFUpload and isOldUpload choose. Then the<br>
 * doStartTag(), doEndTag() of the renderer are invoked and release() is called.
 * </p>
 *
 */
public class CLUploadHandler extends CLBaseTagSupport
{
	boolean isHtml5 = false;
	boolean isSWFUpload = false;
	/**
	 * Defaults to true, so with neither isHtml5 nor isSWFUpload set the general renderer is
	 * chosen; a page gets CLFileUpload2 only by setting this to false.
	 */
	boolean isOldUpload = true;
	/**
	 * The renderer of the current tag use: set in doStartTag, read in doEndTag and nulled by
	 * release.
	 */
	IFileUpload clFileUpload = null;

	String sId = null;
	/**
	 * Of the type values, only SIGNATURE changes which renderer doStartTag creates.
	 */
	byte byType = CLTagConstants.UPLOAD_TYPE.FILE;
	int iMaxSize = 0;
	int iWidth = 0;
	int iHeight = 0;
	int iCount = 0;
	int iImageWidth = 0;
	int iImageHeight = 0;
	int iCropImgWidth = 0;
	int iCropImgHeight = 0;
	/**
	 * A byte, so the limit a page can set runs from -128 to 127.
	 */
	byte byMultiUploadLimit = 0;
	boolean isIncludeForm = false;
	boolean isIncludeButton = false;
	boolean isShowRemoveImage = false;
	boolean isZoom = false;
	boolean isBorder = false;
	boolean isCropper = false;
	boolean isAllowMultiUploads = false;
	boolean isGoogleDrive = false;
	String sCaption = null;
	String sButtionId = null;
	String sButtionTitle = null;
	String sDestination = null;
	String sFileName = null;
	String sHiddenFileName = null;
	String sImgSrc = null;
	String sDownloadUrl = null;
	String sUploadUrl = null;
	String sFileTypes = null;
	String sFileTypesDesc = null;
	String sUploadDoneFunc = null;
	String sAttachImageUrl = null;
	String sAttachImageCallback = null;
	String sButtonText = null;
	Object[] arrAttachments = null;
	
	public void setIsHtml5(boolean isHtml5)
	{
		this.isHtml5 = isHtml5;
	}
	
	public void setIsSWFUpload(boolean isSWFUpload)
	{
		this.isSWFUpload = isSWFUpload;
	}
	
	public void setIsOldUpload(boolean isOldUpload)
	{
		this.isOldUpload = isOldUpload;
	}
	
	/**
	 * Passes the id to the superclass as well and keeps its own copy in sId, which release clears.
	 */
	public void setId(String sId)
	{
		super.setId(sId);
		this.sId = sId;
	}
	
	public void setType(byte byType)
	{
		this.byType = byType;
	}
	
	public void setMaxSize(int iMaxSize)
	{
		this.iMaxSize = iMaxSize;
	}
	
	public void setWidth(int iWidth)
	{
		this.iWidth = iWidth;
	}
	
	public void setHeight(int iHeight)
	{
		this.iHeight = iHeight;
	}
	
	public void setCount(int iCount)
	{
		this.iCount = iCount;
	}
	
	public void setImageWidth(int iImageWidth)
	{
		this.iImageWidth = iImageWidth;
	}
	
	public void setImageHeight(int iImageHeight)
	{
		this.iImageHeight = iImageHeight;
	}
	
	public void setCropImgWidth(int iCropImgWidth)
	{
		this.iCropImgWidth = iCropImgWidth;
	}
	
	public void setCropImgHeight(int iCropImgHeight)
	{
		this.iCropImgHeight = iCropImgHeight;
	}
	
	public void setMultiUploadLimit(byte byMultiUploadLimit)
	{
		this.byMultiUploadLimit = byMultiUploadLimit;
	}
	
	public byte getMultiUploadLimit()
	{
		return byMultiUploadLimit;
	}
	
	public void setIsIncludeForm(boolean isIncludeForm)
	{
		this.isIncludeForm = isIncludeForm;
	}
	
	public void setIsIncludeButton(boolean isIncludeButton)
	{
		this.isIncludeButton = isIncludeButton;
	}
	
	public void setIsShowRemoveImage(boolean isShowRemoveImage)
	{
		this.isShowRemoveImage = isShowRemoveImage;
	}
	
	public void setIsZoom(boolean isZoom)
	{
		this.isZoom = isZoom;
	}
	
	public void setIsBorder(boolean isBorder)
	{
		this.isBorder = isBorder;
	}
	
	public void setIsCropper(boolean isCropper)
	{
		this.isCropper = isCropper;
	}
	
	public void setIsAllowMultiUploads(boolean isAllowMultiUploads)
	{
		this.isAllowMultiUploads = isAllowMultiUploads;
	}
	
	public void setIsGoogleDrive(boolean isGoogleDrive)
	{
		this.isGoogleDrive = isGoogleDrive;
	}
	
	public void setCaption(String sCaption)
	{
		this.sCaption = sCaption;
	}
	
	public void setButtionId(String sButtionId)
	{
		this.sButtionId = sButtionId;
	}
	
	public void setButtionTitle(String sButtionTitle)
	{
		this.sButtionTitle = sButtionTitle;
	}
	
	public void setDestination(String sDestination)
	{
		this.sDestination = sDestination;
	}
	
	public void setFileName(String sFileName)
	{
		this.sFileName = sFileName;
	}
	
	public void setHiddenFileName(String sHiddenFileName)
	{
		this.sHiddenFileName = sHiddenFileName;
	}
	
	public void setImgSrc(String sImgSrc)
	{
		this.sImgSrc = sImgSrc;
	}
	
	public void setDownloadUrl(String sDownloadUrl)
	{
		this.sDownloadUrl = sDownloadUrl;
	}
	
	public void setUploadUrl(String sUploadUrl)
	{
		this.sUploadUrl = sUploadUrl;
	}
	
	public void setFileTypes(String sFileTypes)
	{
		this.sFileTypes = sFileTypes;
	}
	
	public void setFileTypesDesc(String sFileTypesDesc)
	{
		this.sFileTypesDesc = sFileTypesDesc;
	}
	
	public void setUploadDoneFunc(String sUploadDoneFunc)
	{
		this.sUploadDoneFunc = sUploadDoneFunc;
	}
	
	public void setAttachImageUrl(String sAttachImageUrl)
	{
		this.sAttachImageUrl = sAttachImageUrl;
	}
	
	public void setAttachImageCallback(String sAttachImageCallback)
	{
		this.sAttachImageCallback = sAttachImageCallback;
	}
	
	/**
	 * Each attachment is an Object[] holding {String file name, Byte index}; read in multi-upload mode.
	 */
	public void setAttachments(Object[] arrAttachments)
	{
		this.arrAttachments = arrAttachments;
	}
	
	/**
	 * Returns the array as stored, not a copy; it is null until a page sets it and again after
	 * release.
	 */
	public Object[] getAttachments()
	{
		return arrAttachments;
	}
	
	public String getJSString(Object obj)
	{
		return getJSString(obj, false);
	}
	
	/**
	 * As CLTagUtils.getJavaScriptString, except that a byte[] becomes a JS array: {1,2} gives [1,2].
	 */
	public String getJSString(Object obj, boolean isForDblQuotes)
	{
		// Only byte[] is handled here; bytes are signed, so {-1, 16} gives [-1,16], and an empty
		// array gives [].
		if(obj instanceof byte[])
		{
			byte[] byArr = (byte[])obj;
			StringBuffer sbArr = new StringBuffer("[");
			for(int i = 0; i < byArr.length; i++)
				sbArr.append((i == 0 ? "" : ",") + byArr[i]);
			return sbArr.append("]").toString();
		}
		// Every other value, null included, is formatted by CLTagUtils.
		return CLTagUtils.getJavaScriptString(obj, isForDblQuotes);
	}
	
	/**
	 * A new renderer is built on each call, so no renderer state carries over from an earlier use
	 * of this handler.
	 */
	public int doStartTag() throws JspException 
	{	
		// The signature type has its own renderer; otherwise isHtml5 takes precedence, then
		// isSWFUpload, and isOldUpload is checked only when both are false.
		if(byType == CLTagConstants.UPLOAD_TYPE.SIGNATURE)
			clFileUpload = new CLSignatureUpload(this, pageContext);
		else if(isHtml5)
			clFileUpload = new CLHTML5FileUpload(this, pageContext);
		else if(isSWFUpload)
			clFileUpload = new CLSWFFileUpload(this, pageContext);
		else
		{
			if(isOldUpload)
				clFileUpload = new CLGeneralFileUpload(this, pageContext);
			else
				clFileUpload = new CLFileUpload2(this, pageContext);
		}
		
		// Passes on whatever the chosen renderer returns.
		return clFileUpload.doStartTag();
	}
	
	public int doEndTag() throws JspException
	{
		// This must run before release(), which sets clFileUpload to null.
		int nRet = clFileUpload.doEndTag();
		// Resetting here, not only when the container calls release, means an attribute a page
		// leaves out falls back to its default on the next use instead of keeping the value set by
		// the previous page.
		release();
		
		// The renderer's end-tag result is passed on unchanged, so it decides whether the rest of
		// the page is evaluated.
		return nRet;
	}
	
	/**
	 * Each assignment below stores a constant, so a second call, for example from the container
	 * after doEndTag has already run it, leaves the same defaults.
	 */
	public void release()
	{
		super.release();
		
		// Restores every default, including those the renderers write back into this handler.
		isHtml5 = false;
		isSWFUpload = false;
		isOldUpload = true;
		clFileUpload = null;
		sId = null;
		byType = CLTagConstants.UPLOAD_TYPE.FILE;
		iMaxSize = 0;
		iWidth = 0;
		iHeight = 0;
		iCount = 0;
		iImageWidth = 0;
		iImageHeight = 0;
		iCropImgWidth = 0;
		iCropImgHeight = 0;
		byMultiUploadLimit = 0;
		isIncludeForm = false;
		isIncludeButton = false;
		isShowRemoveImage = false;
		isZoom = false;
		isBorder = false;
		isCropper = false;
		isAllowMultiUploads = false;
		isGoogleDrive = false;
		sCaption = null;
		sButtionId = null;
		sButtionTitle = null;
		sDestination = null;
		sFileName = null;
		sHiddenFileName = null;
		sImgSrc = null;
		sDownloadUrl = null;
		sUploadUrl = null;
		sFileTypes = null;
		sFileTypesDesc = null;
		sUploadDoneFunc = null;
		sAttachImageUrl = null;
		sAttachImageCallback = null;
		sButtonText = null;
		arrAttachments = null;
	}
}
