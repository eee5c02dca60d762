/*
 * Renders a text input inside a one-cell table together with a date-picker trigger, and registers
 * the script that attaches the picker. doEndTag defaults the id to the name, writes the calendar
 * and common includes at most once per request, builds the input through getCalendarField, adds an
 * icon or image trigger unless the field is a table column, appends the message field and then
 * calls release. The picker format comes from sDateFormat when it is non-blank and otherwise from
 * byDateFormat, using %-tokens for the default calendar and letter patterns for Hijri. When a from
 * or to id is set, no onload setup is registered and the trigger's onclick opens a range dialog
 * instead.
 */
package tags.calendar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.CLStyleManagerView;
import tags.CLTagConstants;
import tags.text.CLBase;

public class CLCalendarHandler extends CLBase {
    /**
     * The codes are not contiguous, and any byte not listed in parseByDateFormat falls back to
     * day/month/year with slashes, so 3 gives %d/%m/%Y.
     */
    public static final byte DDMMYYYY = 0, MMDDYYYY = 1, YYYYMMDD = 2, DD_MM_YYYY = 4, MM_DD_YYYY = 10,
                            YYYY_MM_DD = 11;
    protected byte byDateFormat = DDMMYYYY;
    protected String sDateFormat = null;
    protected boolean isShowDate=true, isShowTime = false, is24HrFormat = false;
    protected String sFromDateId = null, sToDateId = null, sToLabel = null, sFromLabel = null;
    protected String sImageStyleClass=null;
    
    /**
     * A table-column field gets no trigger element, and its setup script omits the button option.
     */
    private boolean isTableColumn = false;
    private boolean isHijriCalendar = false;
    
    public void setTableColumn(boolean isTableColumn) {
		this.isTableColumn = isTableColumn;
	}
    /**
     * Both setters write the same field, so either attribute name works.
     */
    public void setIsTableColumn(boolean isTableColumn) {
		this.isTableColumn = isTableColumn;
	}
    
    public void setByDateFormat(byte byDateFormat) {
        this.byDateFormat = byDateFormat;
    }

    public void setDateFormat(String sDateFormat) {
        this.sDateFormat = sDateFormat;
    }

    public void setIsShowDate(boolean isShowDate) {
        this.isShowDate = isShowDate;
    }

    public void setIsShowTime(boolean isShowTime) {
        this.isShowTime = isShowTime;
    }

    public void setIs24HrFormat(boolean is24HrFormat) {
        this.is24HrFormat = is24HrFormat;
    }

    public String getFromDateId() {
        return sFromDateId;
    }

    public void setFromDateId(String sFromDateId) {
        this.sFromDateId = sFromDateId;
    }

    public String getToDateId() {
        return sToDateId;
    }

    public void setToDateId(String sToDateId) {
        this.sToDateId = sToDateId;
    }

    public String getToLabel() {
        return sToLabel;
    }

    public void setToLabel(String sToLabel) {
        this.sToLabel = sToLabel;
    }

    public String getFromDateLabel() {
        return sFromLabel;
    }

    public void setFromLabel(String sFromLabel) {
        this.sFromLabel = sFromLabel;
    }

    public void setImageStyleClass(String sImageStyleClass) {
		this.sImageStyleClass = sImageStyleClass;
	}
    public void setIsHijriCalendar(boolean isHijriCalendar) {
		this.isHijriCalendar = isHijriCalendar;
	}

	public int doStartTag() throws JspException {
        return SKIP_BODY;
    }

    /**
     * Shifts today by iIncCount days (a negative count goes back) and formats it with
     * SimpleDateFormat, so 1 with "dd/MM/yyyy" gives tomorrow. A bad pattern is printed and null
     * is returned.
     */
    public static String getCurrentDate(int iIncCount, String sFormat) {
        String sCurrentDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(sFormat);
            GregorianCalendar currentDate = new GregorianCalendar();
            currentDate.add(GregorianCalendar.DAY_OF_YEAR, iIncCount);

            sCurrentDate = sdf.format(currentDate.getTime());
        } catch(Exception ex) {
            System.out.println(ex);
        }
        return sCurrentDate;
    }

    public int doEndTag() throws JspException {
        try {
            JspWriter out = pageContext.getOut();
            
            // Defaulting to the name keeps the input id, the trigger id (id + "button") and the
            // onload script key in step; release clears the id again.
            if(id == null){
                id = sName;
            }

            StringBuffer buffer = new StringBuffer();
            if(isIncludeScript) {
                // Request scope means the includes are written once per request, even across
                // several calendar tags.
                if (pageContext.getRequest().getAttribute("calScriptInc")==null) {
                buffer.append("<script type='text/javascript' src='"+getScriptPath()+"calendar.js'></script>");
                    buffer.append("<script type='text/javascript' src='" + getScriptPath() + "calendar-setup.js'></script>");
                    buffer.append("<script type='text/javascript' src='" + getScriptPath() + "calendar-en.js'></script>");
                    buffer.append("<style type='text/css'> @import url('" + getStylesPath() + "calendar.css'); </style>");
                    pageContext.getRequest().setAttribute("calScriptInc", "true");
                }
                // A separate flag lets the common script and table stylesheet be tracked apart
                // from the calendar includes.
                if (pageContext.getRequest().getAttribute("CommonScriptIncluded") == null) {
                    buffer.append("<script type='text/javascript' src='" + getScriptPath() + "/common/commonscripts.js'></script>");
                    buffer.append("<link rel='stylesheet' href='" + getStylesPath() + "table.css' type='text/css'>");
                    pageContext.getRequest().setAttribute("CommonScriptIncluded", "true");
                }
            }
            buffer.append("<table style='height: 100%; width: 100%;table-layout:fixed;' cellspacing='0' cellpadding='0'>");

                buffer.append("<tr>");
                buffer.append("<td style='vertical-align: top; text-align: left;' nowrap='true'>");

                buffer.append(getCalendarField());

            if (!isTableColumn) {
    	    	// The icon and the image fallback both use the id id + "button", which is what the
    	    	// setup script names as its trigger.
    	    	if(sImageStyleClass !=null) { 
            		buffer.append("<i class='" + sImageStyleClass + "' id='" + id + "button' ");
                    buffer.append(" title='Date selector' ");
                    // Null ids or labels end up as the text "null" inside the generated onclick
                    // arguments.
                    buffer.append(sToDateId == null && sFromDateId == null ? "" : " onclick='clCalendarPicker.onClkShowPickerDlg(this,\""+ id + "\",\"" + sFromDateId + "\",\"" + sToDateId + "\",\"" + sFromLabel + "\",\"" + sToLabel + "\"," + isShowTime + ")'");
                    buffer.append("></i>");
            	}else {
                    buffer.append("&nbsp;<img src='" + getImagePath() + "date_selector.gif' id='" + id + "button' class='calImg' ");
                    buffer.append(" title='Date selector' onmouseover='this.style.background=\"red\";'");
                    buffer.append(" onmouseout='this.style.background=\"\"'");
                    buffer.append(sToDateId == null && sFromDateId == null ? "" : " onclick='clCalendarPicker.onClkShowPickerDlg(this,\"" + id + "\",\"" + sFromDateId + "\",\"" + sToDateId + "\",\"" + sFromLabel + "\",\"" + sToLabel + "\"," + isShowTime + ")'");
                    buffer.append("/>");
            	}
           }

            buffer.append("</td></tr>");
           buffer.append("</table>"+appendMsgField());
            
            out.print(buffer.toString());
            release();
            return EVAL_PAGE;
        } catch(IOException e) {
            throw new JspException(e.getMessage());
        }
    }

    private String parseByDateFormat() {
	switch(byDateFormat) {
		// For example, YYYY_MM_DD gives %Y-%m-%d, or yyyy-mm-dd for the Hijri picker.
		case MMDDYYYY : return isHijriCalendar?"mm/dd/yyyy":"%m/%d/%Y";
		case YYYYMMDD : return isHijriCalendar?"yyyy/mm/dd":"%Y/%m/%d";
		case DD_MM_YYYY : return isHijriCalendar?"dd-mm-yyyy":"%d-%m-%Y";
		case MM_DD_YYYY : return isHijriCalendar?"mm-dd-yyyy":"%m-%d-%Y";
		case YYYY_MM_DD : return isHijriCalendar?"yyyy-mm-dd":"%Y-%m-%d";
		default : return isHijriCalendar?"dd/mm/yyyy":"%d/%m/%Y";
	}	
    }
    /**
     * Only three explicit patterns are recognised, ignoring case, and any other non-blank string
     * yields %d/%m/%Y. For example, "mm-dd-yyyy" with 12-hour time gives "%m-%d-%Y %I:%M %p ".
     */
    private String parseDateFormat() {
        String sFormat = null;
        if (sDateFormat == null || sDateFormat.trim().length() == 0) {
        	sFormat = parseByDateFormat();
        } else if (sDateFormat.equalsIgnoreCase("mm/dd/yyyy")) {
            sFormat = "%m/%d/%Y";
        } else if (sDateFormat.equalsIgnoreCase("mm-dd-yyyy")) {
            sFormat = "%m-%d-%Y";
        } else if (sDateFormat.equalsIgnoreCase("dd-mm-yyyy")) {
            sFormat = "%d-%m-%Y";
        } else {
            sFormat = "%d/%m/%Y";
        }
        if (isShowTime) {
            if (is24HrFormat) {
                sFormat += " %H:%M ";
            } else {
                sFormat += " %I:%M %p ";
            }
        }

        return sFormat;
    }
    public String getCalendarField() {
        String sFormat = null;
        // With the date hidden, the format holds only the time, whether or not isShowTime is set.
        if (isShowDate) {
            sFormat = parseDateFormat();
        } else {
            if (is24HrFormat) {
                sFormat = "%H:%M ";
            } else {
                sFormat = "%I:%M %p ";
            }
        }
        StringBuffer buffer = new StringBuffer();

        buffer.append("<input type='text' id='" + id + "' " + (sName == null ? "" : " name='" + sName + "'") );
        buffer.append(appendAttribute("value", sDefaultValue));
        buffer.append(appendAttribute("onblur", sOnBlur));
        buffer.append(appendAttribute("onfocus", sOnFocus));
        buffer.append(appendAttribute("onkeypress", sOnKeyPress));
        buffer.append(appendStyleClass( CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.CALENDAR), true));
        buffer.append(appendStyle(null));
        buffer.append(appendSpecific());
        buffer.append(appendTabIndex());
        buffer.append(getDisplayType(byDisplayType));
        // The input carries the same pattern that the setup script later receives as ifFormat.
        buffer.append(appendAttribute("format", sFormat));
        buffer.append((iSize == 0 ? "" : " size='" + iSize + "'") + (iMaxLength == 0 ? "" : " maxlength='" + iMaxLength + "'") + ">");
        StringBuffer buffScript = new StringBuffer();
        // The onload setup is registered only when no range id is set, keyed by the input id
        // through addOnLoadScript.
        if (sToDateId == null && sFromDateId == null ) {
        	if(this.isHijriCalendar)
        	{
        		// The Hijri picker takes its pattern straight from parseByDateFormat, so
        		// sDateFormat and any time part are not used there.
        		buffScript.append("$('#"+id+"').calendarsPicker($.extend({calendar: $.calendars.instance('islamic','ar')},{showTrigger: '#"+id+"button',dateFormat: '"+parseByDateFormat()+"'}))");
        	}
        	else
        	{
	        buffScript.append("Calendar.setup({inputField    : '" + id + "',");
	        buffScript.append("isTableColumn:"+this.isTableColumn+",");
	      	if(!isTableColumn){
	      		// The button option is omitted for table columns because no trigger element with
	      		// that id was written.
	      		buffScript.append("button        :'" + id + "button',");
	      	}
	        if (isShowTime)
	            buffScript.append("showsTime     :   true, ");
	        buffScript.append("align         : 'Tr'");
	        buffScript.append(",ifFormat         : '" + sFormat + "'});");
        	}
            addOnLoadScript(id, buffScript.toString());
        }
        return buffer.toString();
    }
    /**
     * Restores the date format and the display flags to their declared defaults, and drops the
     * id that doEndTag may have taken from the name.
     */
    public void release() {
        id = null;
        byDateFormat =  DDMMYYYY;
        sDateFormat = null;
        isShowDate = true;
        isShowTime = false;
        is24HrFormat = false;
        this.isTableColumn = false;
        this.isHijriCalendar = false;
    }
}
