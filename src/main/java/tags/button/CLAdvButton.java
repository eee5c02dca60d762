/*
 * Renders a JSP body tag as an HTML anchor that acts as a button, optionally followed by a hidden
 * input. Attribute setters fill the protected fields, doStartTag asks for the body to be buffered,
 * and doEndTag writes the markup built by getButton and then calls release, so the next use of the
 * handler starts from the declared defaults. The button script and stylesheet are written at most
 * once per page, tracked by the page-scope attribute buttonScriptInc. When neither an onclick nor
 * an onmousedown handler is set, the anchor gets only a style class and no event handlers.
 */
package tags.button;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLStyleManagerView;
import tags.CLTagConstants;
import tags.base.CLBaseBodyTagSupport;

public class CLAdvButton extends CLBaseBodyTagSupport {
    /**
     * sValue is the label text; when a shortcut key is set, non-empty body content replaces it in
     * getButton.
     */
    protected String                                                    sValue, sButtonType, sWidth;
    /**
     * A space means no shortcut key; getButton compares against ' ' to choose between underlining
     * and plain output.
     */
    protected char                                                      chShortcutKey = ' ';
    protected boolean                                                   isCreateHiddenFld = false;
    protected String                                                    sHiddenFldId = null, sHiddenFldName = null, sHiddenFldValue = null, sOnMouseDown = null;
    /**
     * A negative value means no tabindex attribute is written.
     */
    protected short                                                     shTabIndex = -1;
    /**
     * byType selects the style class through CLStyleManagerView and is compared with
     * CLTagConstants.BUTTON_TYPE.DISABLED in getButton.
     */
    protected byte                                                      byType = 0;
	protected String 													sIcon = null;



     /**
     * Determine if need to create hidden field then call this property
     */
    public void setIsCreateHiddenFld (boolean isCreateHiddenFld) {
        this.isCreateHiddenFld = isCreateHiddenFld;
    }

    /**
     * Set the name/attribute of hidden field  the value will be pass to this attribute
     *
     */
    public void setHiddenFldName(String sHiddenFldName) {
        this.sHiddenFldName = sHiddenFldName;
    }
    /**
     * Set the id of hidden field
     */
    public void setHiddenFldId(String sHiddenFldId) {
        this.sHiddenFldId = sHiddenFldId;
    }
     /**
     * Set the default value of hidden field
     */
    public void setHiddenFldValue(String sHiddenFldValue) {
        this.sHiddenFldValue = sHiddenFldValue;
    }
    /**
     * Set the shortcut key of the button
     */
    public void setShortcutKey(char chShortcutKey) {
        this.chShortcutKey = chShortcutKey;
    }
    /**
     * Set button width
     */
    public void setWidth(String sWidth) {
        this.sWidth = sWidth;
    }
    /**
     * Set the button text/value,
     */
    public void setValue(String sValue) {
        this.sValue = sValue;
    }

    /**
     * Set the button type,
     */
    public void setType(String sButtonType) {
        this.sButtonType = sButtonType;
    }
    /**
     * Set the tab order of the button
     */
    public void setTabIndex(short shTabIndex) {
        this.shTabIndex = shTabIndex;
    }
    /**
     * Set the mouse down event of the button
     */
    public void setOnMouseDown(String sOnMouseDown) {
        this.sOnMouseDown = sOnMouseDown;
    }
    /**
     *  Set the view type of the button
     */
    public void setType(byte byType) {
        this.byType = byType;
    }

    public void setIcon(String sIcon) {
		this.sIcon = sIcon;
	}

    /**
     * Append mouse down event
     */
    public String appendMouseDown(String sMouseDown){
        return appendMouseDown(sMouseDown,false);
    }

    /**
     * Append mouse down event and determine if called inside mouse event then pass true other wise pass false
     */
    public String appendMouseDown(String sMouseDown,boolean isCalledInsideEvent){
        return appendAttribute( "onmousedown", sOnMouseDown, sMouseDown, isCalledInsideEvent);
    }

    /**
     * Build the button
     */
    public String getButton() {
        StringBuffer buffer = new StringBuffer();

        // Page scope means a separate page context writes the includes again.
        if (isIncludeScript && pageContext.getAttribute("buttonScriptInc")==null) {
            buffer.append("<script type='text/javascript' src='" + getScriptPath() + "button.js'></script>");
            buffer.append("<link rel='stylesheet' href='" + getStylesPath() + "button.css'/>");
            pageContext.setAttribute("buttonScriptInc","true");
        }
        buffer.append("<a " + appendAttribute("id" , id) + " href='javascript:void(0)' \n");
        String sEventStyle = "";
        // Handlers are trimmed before the check, so a whitespace-only onclick or onmousedown
        // counts as absent.
        if ((sOnClick != null && sOnClick.trim().length() != 0) || (sOnMouseDown != null && sOnMouseDown.trim().length() != 0)) {
            String sMouseDownEvent = "CLButtonUtil.onMouseDown(this);";
            buffer.append(appendStyleClass( CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.BUTTON, byType)));
            // The hover, press and release handlers and the inline width and style are written
            // only for the DEFAULT view style.
            if (CLStyleManagerView.getViewStyle()==CLTagConstants.Widget.ViewStyle.DEFAULT) {
                buffer.append(" onmouseover='CLButtonUtil.onMouseOver(this)' ");
                buffer.append(" onmouseout='CLButtonUtil.onMouseOut(this)' \n");
                buffer.append(" onmouseup='CLButtonUtil.onMouseUp(this)' ");
                buffer.append(" style='" + (sWidth == null ? "" : "width:" + sWidth + ";") + (sStyle == null ? "" : sStyle) + "'");
            }
            // The utility's onMouseDown call is handed to appendMouseDown to be written together
            // with any configured onmousedown.
            buffer.append(appendMouseDown(sMouseDownEvent, true));
            if (sOnClick != null) {
                // The appended return false stops the browser from following the anchor's href
                // after the handler runs.
                buffer.append(" onclick='" + sOnClick+";return false;'");
            }
            buffer.append(appendSpecific());
            // type 3 renders the button disabled
            if (byType == CLTagConstants.BUTTON_TYPE.DISABLED) {
              buffer.append( "disabled='true'" );
            }

        } else {
            // Without handlers the DEFAULT view uses dButton, and any other view uses the button
            // style followed by " disabled".
            buffer.append(appendStyleClass( CLStyleManagerView.getViewStyle()==CLTagConstants.Widget.ViewStyle.DEFAULT?"dButton":CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.BUTTON)+" disabled"));
        }
        if (shTabIndex >= 0) {
            buffer.append(" tabindex='" + shTabIndex + "'");
        }
        buffer.append(">");

		if(sIcon != null) {
			buffer.append("<i class='"+sIcon+"' aria-hidden='true'></i>&nbsp;&nbsp;");	
		}
        // Matching is case-sensitive and marks every occurrence, for example shortcut 's' on
        // "Press" gives Pre<u>s</u><u>s</u>.
        if (chShortcutKey != ' ') {
            if(bodyContent != null && bodyContent.getString().length() > 0){
                sValue = bodyContent.getString();
            }
            for (int i = 0; i < sValue.length(); i++) {
                if (sValue.charAt(i) == chShortcutKey) {
                    buffer.append("<u>"+sValue.charAt(i)+"</u>");
                } else {
                    buffer.append(sValue.charAt(i));
                }
            }
        } else {
            buffer.append(sValue);
        }
        buffer.append("</a>");
        // Each hidden-field attribute is escaped through escapeAttr and left out entirely when its
        // value is null.
        if(isCreateHiddenFld) {
            buffer.append( "<input type='hidden' ");
            if(sHiddenFldId != null) { buffer.append( " id='" + escapeAttr(sHiddenFldId) + "' " ); }
            if(sHiddenFldName != null) { buffer.append( " name='" + escapeAttr(sHiddenFldName) + "' " ); }
            if(sHiddenFldValue != null) { buffer.append( " value='" + escapeAttr(sHiddenFldValue) + "' " ); }
            buffer.append( ">" );
        }
        return buffer.toString();
    }


    /**
     * Replaces the five HTML-special characters with entities and returns null for null. For
     * example a'b<c becomes a&#39;b&lt;c.
     */
    private static String escapeAttr(String s) {
        if (s == null) {
            return null;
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

    public int doStartTag() throws JspException {
        // Buffering the body makes bodyContent available when getButton runs in doEndTag.
        return EVAL_BODY_BUFFERED;
    }
    public int doEndTag() throws JspException {
        JspWriter out = pageContext.getOut();
        try {
            out.println(getButton());
            release();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return EVAL_PAGE;
    }


    /**
     * After super.release(), resets the width, type, view type, icon, value, shortcut, hidden-field,
     * tab index and mouse-down settings to their declared defaults.
     */
    public void release() {
        super.release();
        sWidth = sButtonType = sValue  = null;
        chShortcutKey = ' ';
        isCreateHiddenFld = false;
        sHiddenFldValue = sHiddenFldName = sHiddenFldId = null;
        shTabIndex = -1;
        sOnMouseDown = null;
        byType = 0;
        sIcon = null;
    }
}
