/*
 * Lays out resizable panes inside one outer div sized by the width and height attributes.
 * doStartTag opens that div and includes the body, and nested CLResizerComponent tags append their
 * panes through addContent. doEndTag then closes the div, prints it and calls release.
 */
package tags.text;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;

public class CLResizerHandler extends CLBaseTagSupport{
	
	private
	String
		sWidth
		,sHeight;

	private boolean isHorizontal;
	
	protected byte
		byComponentIndex = 0;

	protected StringBuffer
		sContent = null;

	protected StringBuffer sbContent = null;

	public boolean isHorizontal() {
		return isHorizontal;
	}

	public void setIsHorizontal(boolean isHorizontal) {
		this.isHorizontal = isHorizontal;
	}

	public String getHeight() {
		return sHeight;
	}

	public void setHeight(String height) {
		sHeight = height;
	}

	public String getWidth() {
		return sWidth;
	}

	public void setWidth(String width) {
		sWidth = width;
	}
	
	public int doStartTag() throws JspException {
		sContent = new StringBuffer();
		sContent.append("<div id='dvResizer' style='width:"+sWidth+";height:"+sHeight+"' >");

		return EVAL_BODY_INCLUDE;
	}

	/**
	 * Only valid between doStartTag and doEndTag, since sContent is created in doStartTag and
	 * cleared by release. From the second pane on, a divider div goes before each pane: an empty
	 * centered one when horizontal, or else a 15px-wide column-resize strip using the handler's
	 * height.
	 */
	public void addContent(StringBuffer buff){
		if(byComponentIndex==0){
			sContent.append(buff.toString());
		}
		else{
			
			if(isHorizontal){
				sContent.append("<div id='dvResize' align='center'>");
			}else{
				sContent.append("<div id='dvResize' align='center' style='overflow: auto;cursor:col-resize;background-image: url(\"../../streamline/res/global/images/index.png\"); background-position: 5px 50%;background-repeat: no-repeat;width:15px;height:"+sHeight+";float:left;'>&nbsp;&nbsp;");
			}
			sContent.append("</div>");
			sContent.append(buff);
		}
	}
	
	public int doEndTag() throws JspException {
		try
		{
			// Closes the outer div opened in doStartTag, after the last pane.
			pageContext.getOut().println(sContent.append("</div>"));			
			release();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		return EVAL_PAGE;
	}
	
	public void release()
	{
		super.release();
		sContent=null;
		byComponentIndex = 0;
	}
}
