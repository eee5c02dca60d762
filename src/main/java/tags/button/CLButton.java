/*
 * Writes a single HTML input element for a simple JSP tag, escaping the type, value and id and
 * building a class swap into the mouse handlers. Setters fill the fields, and doEndTag writes the
 * markup from getButton without resetting any field.
 */
package tags.button;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLButton extends CLBaseTagSupport {
    protected String sValue, sButtonType, sWidth ;
    private int iColIndex = 0 ;


    public void setColIndex(int iColIndex) {
      this.iColIndex = iColIndex;
    }
    public CLButton() {
        // appbutton is the default class and also the class that onmouseout restores.
        sStyleClass = "appbutton";
    }
    public void setWidth(String sWidth) {
        this.sWidth = sWidth;
    }
    public void setValue(String sValue) {
        this.sValue = sValue;
    }
    public void setType(String sButtonType) {
        this.sButtonType = sButtonType;
    }

    public String getButton() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("<input type='" + escapeAttr(sButtonType) + "' value='" + escapeAttr(sValue) + "' class='" + sStyleClass + "' id='" + escapeAttr(id) + "' ");

        buffer.append(sWidth == null ? "" : " style='width:" + sWidth + ";'");
        // The class swap and any user handler share one attribute, for example sOnMouseOver "f()"
        // gives onmouseover='this.className="buttonMouseOver";f()'.
        buffer.append(" onmouseover='this.className=\"buttonMouseOver\";");
        buffer.append(sOnMouseOver == null ? "'" : sOnMouseOver + "'");
        buffer.append(" onmouseout='this.className=\"" + sStyleClass + "\";");
        buffer.append(sOnMouseOut == null ? "'" : sOnMouseOut + "'");
        // Zero means no colIndex attribute is written.
        buffer.append(iColIndex==0?"":" colIndex='"+iColIndex+"' ");
        buffer.append(sOnClick == null ? "" : " onclick='" + sOnClick + "' ");
        buffer.append(sSpecific == null ? "" : sSpecific);

        buffer.append(" >");
        return buffer.toString();
    }
    /**
     * A null input returns null, which string concatenation in getButton writes as the text null.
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
    public int doEndTag() throws JspException {
        JspWriter out = pageContext.getOut();
        try {
            out.println(getButton());
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return EVAL_PAGE;
    }
}
