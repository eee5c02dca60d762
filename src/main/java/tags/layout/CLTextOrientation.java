/*
 * Holds an align byte for layout tags, which stays -1 until set. getTextAlign turns it into markup
 * text by passing the page context, the align byte and the element type to
 * CLTagUtils.getTextAlign.
 */
package tags.layout;

import tags.CLTagConstants;
import tags.base.CLBaseBodyTagSupport;
import tags.util.CLTagUtils;

public class CLTextOrientation extends CLBaseBodyTagSupport {
    byte byAlign = -1;

    public CLTextOrientation() {
        super();
    }
    public byte getAlign() {
        return byAlign;
    }
    public void setAlign(byte byAlign) {
        this.byAlign = byAlign;
    }
    public String getTextAlign(byte type) {
        String sTextAlign = CLTagUtils.getTextAlign(pageContext, byAlign, type);
        // Only ELEMENT_INLINE gets the alignment wrapped in a style attribute; other types get the
        // text unchanged.
        if (type == CLTagConstants.LAYOUT.ELEMENT_INLINE)
            return " style='" + sTextAlign + "'";
        else
            return sTextAlign;
    }
}
