/*
 * Converts a time tag nested in a column tag into a CLTimeHld marked as a time picker column,
 * carrying display type, the 24-hour flag, default value and styling, and registers it on the
 * enclosing CLColumn.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tags.CLTagConstants;
import tags.table.holder.CLTimeHld;
import tags.time.CLTime;

public class CLTimeEditor extends CLTime {
    public int doEndTag() throws JspException{
        CLColumn clColumn = (CLColumn) findAncestorWithClass(this, CLColumn.class);
        if (clColumn == null){
            throw new JspException("TimeColumn Tag must be inside ColumnTag");
        }
        
        try{
            CLTimeHld clTimeHld = new CLTimeHld();
            clTimeHld.setType(CLTagConstants.COLUMN_TYPE.TIME_PICKER);
            clTimeHld.setId(id);
            clTimeHld.setColName(sName);
            clTimeHld.setSpecific(sSpecific);
            clTimeHld.setStyle(sStyle);
            clTimeHld.setStyleClass(sStyleClass);
            clTimeHld.setByDisplayType(byDisplayType);
            clTimeHld.setIs24HoursFormat(is24HoursFormat);
            clTimeHld.setDefaultValue(sDefaultValue);
            clTimeHld.setContainerSpecific(sContainerSpecific);
            clTimeHld.setOnClick(sOnClick);

            clColumn.setColumnHld(clTimeHld);
        }
        catch (Exception e){
            // Errors are printed and swallowed, so the page keeps rendering; if setColumnHld was
            // not reached, the column gets no holder from this tag.
            e.printStackTrace();
        }
        return Tag.EVAL_PAGE;
    }
}
