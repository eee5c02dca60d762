/*
 * Makes a date picker the editor of the enclosing table column. At the end tag it copies the
 * calendar settings inherited from CLCalendarHandler (id, name, default value, date format, date
 * and time display, 24-hour flag, styling and click handler) into a date-picker-type holder. It
 * then sets that holder on the column, which records it at its own end tag. Failures are rethrown
 * as a JspException with only the message.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.calendar.CLCalendarHandler;
import tags.table.holder.CLCalendarHld;

public class CLCalendarEditor extends CLCalendarHandler
{
    public int doEndTag() throws JspException {
        CLColumn colTag = (CLColumn)findAncestorWithClass(this, CLColumn.class);
        if (colTag == null)
        {
            throw new JspException("ComboBoxTag must be inside ColumnTag");
        }
        try
        {
            CLCalendarHld calendarHld = new CLCalendarHld();
            calendarHld.setType(CLTagConstants.COLUMN_TYPE.DATE_PICKER);
            calendarHld.setId(id);
            calendarHld.setColName(sName);
            calendarHld.setSpecific(sSpecific);
            calendarHld.setStyle(sStyle);
            calendarHld.setStyleClass(sStyleClass);
            calendarHld.setDefaultValue(sDefaultValue);
            
            calendarHld.setDateFormat(sDateFormat);
            calendarHld.setByDateFormat(byDateFormat);
			calendarHld.setShowDate(isShowDate);
			calendarHld.setShowTime(isShowTime);
			calendarHld.setIs24HrFormat(is24HrFormat);
			calendarHld.setOnClick(sOnClick);
            colTag.setColumnHld(calendarHld);
            return EVAL_PAGE;
        }catch(Exception ex)
        {
            throw new JspException(ex.getMessage());
        }
    }

}
