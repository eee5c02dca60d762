package tags.tinymce;

import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLTinyMce extends CLBaseTagSupport {
	
	private int iRows , iCols , iThemeType=0;
	private String sAlign = "left" , sDefaultValue , sMasterArray , sFieldsArray , sDirectionality , sMasterCallback , sFieldsCallback , sHeight = "0" , sWidth = "0";
	private boolean isResize = true , isIncludeListboxPlugin , isDialog = false;
	
	/**
	 * The {@link #setRows(int)} method is used to set the Rows property
	 * @param iRows Number of Rows
	 */
	public void setRows(int iRows) {
		this.iRows = iRows;
	}
	
	/**
	 * The {@link #setCols(int)} method is used to set the Cols property
	 * @param iCols Number of Columns
	 */
	public void setCols(int iCols) {
		this.iCols = iCols;
	}
	
	/**
	 * The {@link #setAlign(String)} method is used to set the alignment for TinyMce editor
	 * @param sAlign Alignment
	 */
	public void setAlign(String sAlign) {
		this.sAlign = sAlign;
	}
	
	/**
	 * The {@link #setDefaultValue(String)} method is used to set the default value of TinyMce
	 * @param sDefaultValue Default Value
	 */
	public void setDefaultValue(String sDefaultValue) {
		this.sDefaultValue = sDefaultValue;
	}
	
	/**
	 * The {@link #setMasterArray(String)} method is used to set the Master Fields for TinyMce
	 * @param sMasterArray Master Fields Array
	 */
	public void setMasterArray(String sMasterArray) {
		this.sMasterArray = sMasterArray;
	}
	
	/**
	 * The {@link #setFieldsArray(String)} method is used to set the Sub Fields for TinyMce
	 * @param sFieldsArray Sub Fields Array
	 */
	public void setFieldsArray(String sFieldsArray) {
		this.sFieldsArray = sFieldsArray;
	}
	
	/**
	 * The {@link #setResize(boolean)} method is used to set the Resize Option.
	 * @param isResize Resize Option
	 */
	public void setResize(boolean isResize) {
		this.isResize = isResize;
	}
	
	/**
	 * The {@link #setDirectionality(String)} method is used to set the Directionality of writing
	 * @param sDirectionality Direction
	 */
	public void setDirectionality(String sDirectionality) {
		this.sDirectionality = sDirectionality;
	}
	
	/**
	 * The {@link #setMasterCallback(String)} method is used to set the callback, when master field is being inserted
	 * @param sMasterCallback Method Name to be called when a master field inserted
	 */
	public void setMasterCallback(String sMasterCallback) {
		this.sMasterCallback = sMasterCallback;
	}
	
	/**
	 * The {@link #setFieldsCallback(String)} method is used to setting the callback, when sub field is being inserted
	 * @param sFieldsCallback Method Name to be called when a sub field inserted
	 */
	public void setFieldsCallback(String sFieldsCallback) {
		this.sFieldsCallback = sFieldsCallback;
	}
	
	/**
	 * The {@link #setIsIncludeListboxPlugin(boolean)} method is used to setting the isIncludeListboxPlugin 
	 * @param isIncludeListboxPlugin to set the listbox plugin
	 */
	public void setIsIncludeListboxPlugin(boolean isIncludeListboxPlugin) {
		this.isIncludeListboxPlugin = isIncludeListboxPlugin;
	}
	
	/**
	 * The {@link #setIsDialog(boolean)} method is used to setting the isDialog 
	 * @param isDialog to set the dialog if we use TinyMce in any dialogue  
	 */
	public void setIsDialog(boolean isDialog) {
		this.isDialog = isDialog;
	}

	/**
	 * The {@link #setThemeType(int)} method is used to set the Theme Type
	 * @param iThemeType Editor's Theme Type
	 */
	public void setThemeType(int iThemeType) {
		this.iThemeType = iThemeType;
	}
	
	/**
	 * The {@link #getHeight()} method is used to get the Height of the TinyMce Editor
	 * @return Height in String
	 */
	public String getHeight() {
		return sHeight;
	}

	/**
	 * The {@link #setHeight(String)} method is used to set the Height of the TinyMce Editor
	 * @param height Height of the TinyMce Editor
	 */
	public void setHeight(String height) {
		this.sHeight = height;
	}

	/**
	 * The {@link #getWidth()} method is used to get the Width of the TinyMce Editor
	 * @return Width in String
	 */
	public String getWidth() {
		return sWidth;
	}

	/**
	 * The {@link #setWidth(String)} method is used to set the Width of the TinyMce Editor
	 * @param width Width of the TinyMce Editor
	 */
	public void setWidth(String width) {
		this.sWidth = width;
	}

	@Override
	public int doEndTag() {
		try {
			JspWriter out = pageContext.getOut();
			StringBuffer sb = new StringBuffer();
			
			if((pageContext.getAttribute("tiny"))==null) {
				if(isDialog == false) {
				sb.append(
						"<script type='text/javascript' isLineScript=true>            " + 
						"window.tinyMCEPreInit = {};            " + 
						"window.tinyMCEPreInit.suffix = '';            " + 
						"window.tinyMCEPreInit.base = '"+ getScriptPath() + "common/editor'; " + 
						"            window.tinyMCE_GZ = {};" + 
						"            window.tinyMCE_GZ.loaded = true;" +
						"     </script>");
				}
				sb.append("<script type='text/javascript' isLineScript=true >clTinyMce.initTiny(" + isResize + "," + (sDirectionality != null ? "'" + sDirectionality + "'" : null) + "," + isIncludeListboxPlugin + "," + (sMasterCallback != null ? sMasterCallback : null) + ","
																																			+ (sFieldsCallback != null ? sFieldsCallback : null) +","+ iThemeType +",'" + sWidth + "','" + sHeight + "');</script>");	
				pageContext.setAttribute("tiny", "true");
			}
			if(sDefaultValue==null) sDefaultValue = "";
			sb.append("<div align='" + sAlign + "' " + appendSpecific() + " >");
			sb.append("<textarea name='" + id + "' id='" + id + "' rows='" + iRows + "' cols='" + iCols + "' class=mceEditor>");
			sb.append(escapeTextareaContent(sDefaultValue));
			sb.append("</textarea>");
			sb.append("</div>");
			// Unset arrays are written as empty ones, and the whole value is escaped for the attribute.
			sb.append("<input type='hidden' id='" + id + "_data' value=\"" + escapeTextareaContent("[" + (sMasterArray != null ? sMasterArray : "[]") + "," + (sFieldsArray != null ? sFieldsArray : "[]") + "]") + "\">");
			out.write(sb.toString());
			release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return SKIP_BODY;
	}

	private static String escapeTextareaContent(String sValue) {
		StringBuilder sbEscaped = new StringBuilder(sValue.length());
		for (int i = 0; i < sValue.length(); i++) {
			char c = sValue.charAt(i);
			switch (c) {
				case '&': sbEscaped.append("&amp;"); break;
				case '<': sbEscaped.append("&lt;"); break;
				case '>': sbEscaped.append("&gt;"); break;
				case '"': sbEscaped.append("&quot;"); break;
				case '\'': sbEscaped.append("&#39;"); break;
				default: sbEscaped.append(c);
			}
		}
		return sbEscaped.toString();
	}

	@Override
	public void release() {
		iCols = iRows =0;
		sAlign = "left";
		sFieldsCallback = sMasterCallback = sDirectionality = sFieldsArray = sMasterArray = sDefaultValue = null;
		isResize = true;
		isIncludeListboxPlugin = false;
	}
	
}
