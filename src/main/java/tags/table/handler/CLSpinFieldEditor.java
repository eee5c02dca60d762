/*
 * Converts a spin field tag nested in a column tag into a CLSpinFldHld that carries its field
 * type, interval, range, style and time format, then registers it on the enclosing CLColumn in
 * doEndTag.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tags.CLTagConstants;
import tags.spinner.CLSpinField;
import tags.table.holder.CLSpinFldHld;

public class CLSpinFieldEditor extends CLSpinField {
    public int doEndTag() throws JspException {
        CLColumn clColumn = (CLColumn) findAncestorWithClass(this, CLColumn.class);
        // Without an enclosing column there is nowhere to register the holder, so the tag fails.
        if(clColumn == null) {
            throw new JspException("Spinfield tag must be inside ColumnTag");
        }

        CLSpinFldHld clSpinFldHld = new CLSpinFldHld();
        clSpinFldHld.setId(id);
        clSpinFldHld.setType(CLTagConstants.COLUMN_TYPE.SPINFIELD);
        clSpinFldHld.setFieldType(byFieldType);
        clSpinFldHld.setInterval(iInterval);
        clSpinFldHld.setMaxValue(iMaxValue);
        clSpinFldHld.setMinValue(iMinValue);
        clSpinFldHld.setStyle(sStyle);
        clSpinFldHld.setStyleClass(sStyleClass);
        clSpinFldHld.setTimeFormat(byTimeFormat);

        clColumn.setColumnHld(clSpinFldHld);
        return Tag.EVAL_PAGE;
    }
}
