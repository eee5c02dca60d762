/*
 * Wraps its buffered body in a pane div and passes it to the enclosing CLResizerHandler through
 * addContent, then advances that handler's byComponentIndex. The handler's orientation picks the
 * CSS class and whether minHeight or minWidth goes on the pane. The current index is appended to
 * the class name.
 */
package tags.text;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;

public class CLResizerComponent extends CLBaseBodyTagSupport{

	/**
	 * sId is this tag's own id, served by the overriding getId and setId, and becomes the pane
	 * div's id.
	 */
	private String
		sId
		,sWidth
		,sHeight
		,sMinHeight
		,sMinWidth;
	

	public String getMinWidth() {
		return sMinWidth;
	}

	public void setMinWidth(String minWidth) {
		sMinWidth = minWidth;
	}

	public String getId() {
		return sId;
	}
	
	public void setId(String id) {
		sId = id;
	}
	
	public String getWidth() {
		return sWidth;
	}

	public void setWidth(String width) {
		sWidth = width;
	}

	public String getHeight() {
		return sHeight;
	}

	public void setHeight(String height) {
		sHeight = height;
	}

	public String getMinHeight() {
		return sMinHeight;
	}

	public void setMinHeight(String minHeight) {
		sMinHeight = minHeight;
	}

	public int doStartTag() throws JspException {
		return EVAL_BODY_BUFFERED;
	}
	
	public int doEndTag() throws JspException {
		CLResizerHandler resizer = (CLResizerHandler) findAncestorWithClass(this, CLResizerHandler.class);
		StringBuffer sb = new StringBuffer();
		if (resizer == null) {
			throw new JspException("sResizerComp must be inside the sResizer tag");
		}
		String sResizerBody = bodyContent.getString();
		if(resizer.isHorizontal()){
			sb.append("<div id='"+sId+"' class='dvResizeVerComponent"+resizer.byComponentIndex+"' minHeight='"+sMinHeight+"'" +
					"style='width:"+sWidth+";height:"+sHeight+"' >");
		}else{
			sb.append("<div id='"+sId+"' class='dvResizeComponent"+resizer.byComponentIndex+"' minWidth='"+sMinWidth+"'" +
					"style='width:"+sWidth+";height:"+sHeight+"' >");
		}
		sb.append(sResizerBody);
		sb.append("</div>");
		resizer.addContent(sb);
		// The index rises only after addContent, so the handler sees 0 for the first pane and adds
		// no divider before it. Panes get class suffixes 0, 1, 2 in the order they close.
		resizer.byComponentIndex = (byte)(resizer.byComponentIndex+1);
		release();
		return EVAL_PAGE;
	}

	public void release() {
		super.release();
		sWidth = null;
		sHeight = null;
		sMinHeight = null;

	}	
}
