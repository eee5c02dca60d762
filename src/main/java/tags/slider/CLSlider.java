/*
 * Renders a horizontal slider track and a text field that shows its value, linked by the slider's
 * displayFld attribute, which holds the field's id. The script and stylesheet are written once per
 * page, guarded by a page-scope flag. The slider is started by an onload script registered through
 * the base class.
 */
package tags.slider;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

public class CLSlider extends CLBaseTagSupport {
    int iMin = 0;
    int iMax = 0;
    int iValue = 0;

    public void setMin(int iMin){
        this.iMin=iMin;
    }

    public void setMax(int iMax) {
        this.iMax = iMax;
    }

    public void setValue(int iValue) {
        this.iValue = iValue;
    }

    public int doEndTag() throws JspException {
        try {
            JspWriter out = pageContext.getOut();

            StringBuffer stbHtmlCode = new StringBuffer();
            if (isIncludeScript && pageContext.getAttribute("SliderScriptInc") == null) {
                stbHtmlCode.append("<script type='text/javascript' src='" + getScriptPath() + "slider.js'></script>");
                stbHtmlCode.append("<link rel='stylesheet' href='" + getStylesPath() + "sliderstyles.css'/>");
                pageContext.setAttribute("SliderScriptInc", "true");
            }
            stbHtmlCode.append("<div class='horizontal_slider_track'>");
            stbHtmlCode.append("<div class='slider_slit'></div>");
            // A min or max of zero leaves that attribute out, so min 0, max 50 and value 10
            // produce only max='50' value='10'; a bound of exactly 0 is therefore never written.
            stbHtmlCode.append("<div id='" + id + "slider' class='slider' "
                + ((iMin == 0) ? "" : (" min='" + iMin + "'"))
                + ((iMax == 0) ? "" : (" max='" + iMax + "'"))
                + " value='" + iValue + "' displayFld='" + id + "'></div>");
            stbHtmlCode.append("</div>");
            stbHtmlCode.append("<div class='slider_display_holder'>");
            // The field id equals the tag id, matching displayFld above, and the field always
            // starts with the text 0 whatever iValue is.
            stbHtmlCode.append("<input class='slider_display' id='" + id + "' name='" + id + "' type='text' value='0'/>");
            stbHtmlCode.append("</div>");

            // The onload call targets id plus "slider", the div written above, so both suffixes
            // must stay the same.
            addOnLoadScript(id, ("initSlider('" + id + "slider')"));
            out.print(stbHtmlCode.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return EVAL_PAGE;
    }
}
