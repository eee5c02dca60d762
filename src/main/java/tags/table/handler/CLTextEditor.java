/*
 * Converts a text field tag nested in a column tag into a CLTextEditorHld marked as a string
 * column. It copies size, maximum length, default value, styling, event handlers and the
 * multi-line flag, then registers the holder on the enclosing CLColumn.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tags.CLTagConstants;
import tags.table.holder.CLTextEditorHld;
import tags.text.CLTextField;

public class CLTextEditor extends CLTextField {
    public int doEndTag() throws JspException {
        CLColumn clColumn = (CLColumn)findAncestorWithClass(this, CLColumn.class);
        if(clColumn == null) {
            throw new JspException("TextFieldTag must be inside ColumnTag");
        }

        try {
            CLTextEditorHld clTextEditHld = new CLTextEditorHld();
            clTextEditHld.setId(id);
            clTextEditHld.setColName(sName);
            clTextEditHld.setType(CLTagConstants.COLUMN_TYPE.STRING);
            clTextEditHld.setMaxLength(iMaxLength);
            clTextEditHld.setSize(iSize);
            clTextEditHld.setDefaultValue(sDefaultValue);
            clTextEditHld.setSpecific(sSpecific);
            clTextEditHld.setStyle(sStyle);
            clTextEditHld.setStyleClass(sStyleClass);
            clTextEditHld.setOnBlur(sOnBlur);
            clTextEditHld.setOnClick(sOnClick);
            clTextEditHld.setOnFocus(sOnFocus);
            clTextEditHld.setOnKeyPress(sOnKeyPress);
            clTextEditHld.setMultiLine(isMultiLine);

            // Registration comes last, so the column only receives a fully populated holder; if
            // anything fails earlier, setColumnHld is never called.
            clColumn.setColumnHld(clTextEditHld);
        }
        catch (Exception e) {
            throw new JspException(e.getMessage());
        }

        return Tag.EVAL_PAGE;
    }
}
