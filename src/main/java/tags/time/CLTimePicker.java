/*
 * Renders a JSP tag as a read-only text input with a clock icon and a hidden dropdown of up/down
 * arrows and small inputs for hour, minute and, in 12-hour mode, AM/PM, each wired to a clTime
 * script handler. doEndTag writes the TimePicker script and style at most once per page, calls
 * getTimePickerField, writes the result and resets the attributes through release. Unlike CLTime,
 * every field carries its own dropdown, whose element ids are the tag id plus a suffix, and the
 * handlers receive that id as a string literal.
 */
package tags.time;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;

/**
 *
 * This tag is used to display a bootstrap style time picker field
 *
 *
 */

public class CLTimePicker extends CLBaseTagSupport {

    protected byte byDisplayType = 0;
    protected boolean is24HoursFormat = false;
    /**
     * When set, a blank default leaves the field empty instead of falling back to midnight; it is
     * also passed as a literal to the input and icon handlers.
     */
    protected boolean isShowEmpty = false;
    protected String sDefaultValue = null;
    protected String sContainerSpecific = null;

    public void setIs24HoursFormat(boolean is24HoursFormat) {
        this.is24HoursFormat = is24HoursFormat;
    }

    public void setDefaultValue(String sDefaultValue) {
        this.sDefaultValue = sDefaultValue;
    }

    public void setDisplayType(byte byDisplayType) {
        this.byDisplayType = byDisplayType;
    }

    public void setContainerSpecific(String sContainerSpecific) {
        this.sContainerSpecific = sContainerSpecific;
    }

    public boolean isShowEmpty() {
        return isShowEmpty;
    }

    public void setIsShowEmpty(boolean isShowEmpty) {
        this.isShowEmpty = isShowEmpty;
    }

    public int doEndTag() throws JspException {

        JspWriter jspWriter = pageContext.getOut();
        StringBuffer objSB = new StringBuffer();
        try {
            // Shares the page attribute "time" with CLTime, so a page that already rendered CLTime
            // skips these includes, and the reverse.
            if(isIncludeScript && pageContext.getAttribute("time") == null)//If a time field is used twice,then the script should not added again.
            {
                objSB.append("<script type='text/javascript' src='"+getScriptPath()+"TimePicker.js'></script>");
                objSB.append("<link rel='stylesheet' type='text/css' href='"+getStylesPath()+"TimePicker.css'>");
                pageContext.setAttribute("time",  "true");
            }

            if(sSpecific == null)
                sSpecific = "";

            objSB.append(getTimePickerField());//Display the Time field
            jspWriter.write(objSB.toString());
            // Reached only after a successful write; the attributes return to defaults for a
            // reused instance.
            release();//Release the variables

        } catch (Exception objExp) {
            // Failures are only printed with their stack trace and not rethrown; doEndTag still
            // returns 0, and release is skipped if the error came before it.
            objExp.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the time picker field together with its dropdown
     * @return String Returns the time field
     */
    public String getTimePickerField() {

        String sFieldName = "";//Field name, falls back to the id
        String sTime ="";
        String sDisabled = "";

        sFieldName = getName();

        // Only a null name falls back to the id.
        if (sFieldName == null) {
            sFieldName = getId();
        }

        // A default of only whitespace counts as absent: for "  " the field shows "" with
        // isShowEmpty, else "00:00" in 24-hour mode or "12:00 AM"; a non-blank default is used
        // untrimmed.
        if(sDefaultValue != null && sDefaultValue.trim().length() > 0) {
            sTime = sDefaultValue;
        } else {
            if (isShowEmpty) {
                sTime = "";
            } else {
                if (is24HoursFormat) {
                    sTime ="00:00";
                } else {
                    sTime ="12:00 AM";
                }
            }
        }

        // The disabled attribute goes on both the outer div and the text input.
        if(byDisplayType == CLTagConstants.DISPLAY_TYPE.DISABLED)			//Disabled display
            sDisabled = " disabled='true' ";

        StringBuffer objSB = new StringBuffer();
        // The outer div id is the tag id plus "MainDv" and it carries the format as an
        // is24HoursFormat attribute; sContainerSpecific is inserted as-is.
        objSB.append("<div class='bootstrap-timepicker' id='"+getId() + "MainDv'"+"  is24HoursFormat='" + is24HoursFormat + "' " + sContainerSpecific + " " + sDisabled + ">");

        objSB.append("<table cellspacing='0' cellpadding='0'><tr><td>");
        // Key presses on the read-only input reach onKeyDownTime with the id, the format flag and
        // the empty flag as literals; the icon passes the same three values to onClkShow.
        objSB.append("<input type='text' name='"+sFieldName+"' class='input-small' id='"+getId()+"' value='"+escapeAttribute(sTime)+"' readonly='true' "+appendSpecific()+sDisabled+" onkeydown='clTime.onKeyDownTime(\"" + getId() + "\"," + is24HoursFormat + "," + isShowEmpty + ",event);'>");
        objSB.append("</td><td>");
        objSB.append("<span class='add-on' onclick='clTime.onClkShow(\"" +getId()+ "\"," +is24HoursFormat+ "," +isShowEmpty+ "," + "event);' id='objTime'>");
        objSB.append("<i class='icon-time imageClass'></i></span>");
        objSB.append("</td></tr></table>");

        // Starts hidden, with id tag id plus "tblDiv"; key presses inside it go to onKeyDownDiv.
        objSB.append(" <div class='timepickerDiv dropdown-menu ' style='display:none' id='"+getId()+"tblDiv' onkeydown='clTime.onKeyDownDiv(\"" + getId() + "\",event)'>");
        objSB.append("<table id='tbl"+getId()+"' class='tblContent'  width='25%'><tr>");

        // The change handlers get true from this up-arrow row and false from the down-arrow row
        // below.
        objSB.append("<td class='tdPicker' onclick='clTime.onChangeHour(\"" + getId() + "\",true," + is24HoursFormat + ",event);'>");
        objSB.append("<a href='javascript:void(0)' ><i class='icon-chevron-up imageClass'></i></a>");
        objSB.append("</td><td class='separator'>&nbsp;</td>");

        objSB.append("<td class='tdPicker' onclick='clTime.onChangeMin(\"" + getId() + "\",true," + is24HoursFormat + ",event);'>");
        objSB.append("<a href='javascript:void(0)'><i class='icon-chevron-up imageClass'></i></a></td>");
        objSB.append("<td class='separator'>&nbsp;</td>");

        // The AM/PM column, its arrows and its input are emitted only in 12-hour mode, in each of
        // the three rows.
        if(!is24HoursFormat)
        {
            objSB.append("<td class='tdPicker' onclick='clTime.onChangeAMPM(\"" + getId() + "\",true," + is24HoursFormat + ",event);'>");
            objSB.append("<a href='javascript:void(0)'><i class='icon-chevron-up imageClass'></i></a></td>");	//uparrow
        }
        objSB.append("</tr>");

        // Middle row: two-character inputs with ids tag id plus "hour", "minute" and "ampm", each
        // starting with an empty oldValue attribute.
        objSB.append( "<tr><td><input type='text' maxlength='2' class='inputContent' name='hour' id='"
                + getId() + "hour'  oldValue='' ");
        // The hour change handler receives the element itself, while the minute and AM/PM ones
        // receive its id.
        objSB.append( "onclick='clTime.onSelectInput(this,event);' onchange='clTime.onChangeKeyHr(this,\"" + getId() + "\"," + is24HoursFormat + ",event);' onkeydown='clTime.onKeyDownHrs(\"" + getId() + "\"," + is24HoursFormat+ ",event)'>");
        objSB.append("</td><td class='separator'>:</td>");

        objSB.append( "<td><input type='text' maxlength='2' class='inputContent' name='minute' id='" + getId() + "minute' oldValue = '' ");
        objSB.append( "onclick='clTime.onSelectInput(this,event);' onchange='clTime.onChangeKeyMin(this.id,\"" + getId() + "\"," + is24HoursFormat + ",event);' onkeydown='clTime.onKeyDownMin(\"" + getId() + "\"," + is24HoursFormat+ ",event)'>");
        objSB.append("</td>");

        if(!is24HoursFormat)
        {
            objSB.append("<td class='separator'>&nbsp;</td>");
            objSB.append( "<td ><input type='text' maxlength='2' class='inputContent' name='meridian' id='" + getId() + "ampm' oldValue ='' ");
            objSB.append( "onclick='clTime.onSelectInput(this,event);' onchange='clTime.onChangeKeyAMPM(this.id,\"" + getId() + "\"," + is24HoursFormat + ",event);' onkeydown='clTime.onKeyDownAMPM(\"" + getId() + "\",event);' ");
            objSB.append( "></td>");
        }

        objSB.append("</tr>");

        objSB.append("<tr><td class='tdPicker' onclick='clTime.onChangeHour(\"" + getId() + "\",false," + is24HoursFormat + ",event);'>");
        objSB.append("<a href='javascript:void(0)'><i class='icon-chevron-down imageClass'></i></a></td>");
        objSB.append("<td class='separator'></td>");

        objSB.append("<td class='tdPicker' onclick='clTime.onChangeMin(\"" + getId() + "\",false," + is24HoursFormat + ",event);'>");
        objSB.append("<a href='javascript:void(0)'><i class='icon-chevron-down imageClass'></i></a></td>");

        if(!is24HoursFormat)
        {
            objSB.append("<td class='separator'>&nbsp;</td>");
            objSB.append("<td class='tdPicker' onclick='clTime.onChangeAMPM(\"" + getId() + "\",false," + is24HoursFormat + ",event);'>");
            objSB.append("<a href='javascript:void(0)'><i class='icon-chevron-down imageClass'></i></a></td>");
        }
        objSB.append("</tr></table></div></div>");

        // The message markup follows both closing divs, after the dropdown.
        objSB.append(appendMsgField());

        return objSB.toString();
    }

    /**
     * Encodes the HTML special characters of an attribute value.
     */
    private static String escapeAttribute(String sValue) {
        // Same escaping as in CLTime; sTime is never null here because every branch above assigns
        // a string.
        StringBuilder objSB = new StringBuilder(sValue.length());
        for (int i = 0; i < sValue.length(); i++) {
            char c = sValue.charAt(i);
            switch (c) {
                case '&': objSB.append("&amp;"); break;
                case '<': objSB.append("&lt;"); break;
                case '>': objSB.append("&gt;"); break;
                case '"': objSB.append("&quot;"); break;
                case '\'': objSB.append("&#39;"); break;
                default: objSB.append(c);
            }
        }
        return objSB.toString();
    }

    /**
     * RELEASES : All the global variables.
     */
    public void release() {
        // Also clears isShowEmpty; inherited fields are left untouched.
        byDisplayType =0;
        is24HoursFormat = false;
        isShowEmpty = false;
        sDefaultValue =null;
        sContainerSpecific = null;
    }
}
