/*
 * Makes a button the editor of the enclosing table column. The body is skipped, and at the end tag
 * the button attributes inherited from CLAdvButton, including the hidden-field settings, are
 * copied into a button-type holder that replaces the column's holder. Because the column tag
 * includes its body, this runs before the column's own end tag records that holder. Any failure
 * while copying is rethrown as a JspException carrying only its message.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.button.CLAdvButton;
import tags.table.holder.CLButtonHld;

public class CLButtonEditor extends CLAdvButton
{
	public int doStartTag() throws JspException
    {
    	return SKIP_BODY;
    }

    public int doEndTag() throws JspException 
    {
        CLColumn colTag = (CLColumn)findAncestorWithClass(this, CLColumn.class);
        if (colTag == null)
        {
            throw new JspException("ComboBoxTag must be inside ColumnTag");
        }
        try
        {
	        CLButtonHld buttonHld = new CLButtonHld();
	        buttonHld.setType(CLTagConstants.COLUMN_TYPE.BUTTON);
	        buttonHld.setId(id);
	        buttonHld.setColName(sName);
	        buttonHld.setSpecific(sSpecific);
	        buttonHld.setStyle(sStyle);
	        buttonHld.setStyleClass(sStyleClass);
	        buttonHld.setValue(sValue);
	        buttonHld.setWidth(sWidth);
	        buttonHld.setOnClick(sOnClick);
	        buttonHld.setCreateHiddenFld(isCreateHiddenFld);
			buttonHld.setHiddenFldId(sHiddenFldId);
			buttonHld.setHiddenFldName(sHiddenFldName);
			buttonHld.setHiddenFldValue(sHiddenFldValue);
			colTag.setColumnHld(buttonHld);
	        return EVAL_PAGE;
        }catch(Exception ex)
        {
            throw new JspException(ex.getMessage());
        }
    }   
}
