/*
 * Turns a combo box tag placed inside a column tag into a CLSimpleComboEditorHld. doEndTag copies
 * the inherited attributes and the select index array into the holder, marks it as a simple combo
 * column and registers it on the nearest enclosing CLColumn.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tags.CLTagConstants;
import tags.table.holder.CLSimpleComboEditorHld;
import tags.text.CLSimpleComboBox;

public class CLSimpleComboEditor extends CLSimpleComboBox {
    private int[] iSelectIndex = null;
    private byte byDisplayType = 0;

    public void setDisplayType(byte byDisplayType){
    	this.byDisplayType = byDisplayType;
    }

    /**
     * The array is stored as given and passed to the holder in doEndTag; null is allowed and is
     * forwarded unchanged.
     */
    public void setSelectIndex(int[] iSelectIndex){
    	this.iSelectIndex = iSelectIndex;
    }
    
    public int doEndTag() throws JspException{
        CLColumn clColumn = (CLColumn)findAncestorWithClass(this, CLColumn.class);
        if (clColumn == null){
            throw new JspException("ComboBoxTag must be inside ColumnTag");
        }

        try {
        	
            CLSimpleComboEditorHld clSimpleComboHld = new CLSimpleComboEditorHld();
            clSimpleComboHld.setId(id);
            clSimpleComboHld.setColName(sName);
            clSimpleComboHld.setType(CLTagConstants.COLUMN_TYPE.SIMPLECOMBO);
            clSimpleComboHld.setOnChange(sOnChange);
            clSimpleComboHld.setKeys(sKeys);
            clSimpleComboHld.setOptionValues(sOptionValues);
            clSimpleComboHld.setSelectIndex(iSelectIndex);
            clSimpleComboHld.setSelectValue(iSelectValue);
            
            clSimpleComboHld.setSpecific(sSpecific);
            clSimpleComboHld.setStyle(sStyle);
            clSimpleComboHld.setStyleClass(sStyleClass);
            clSimpleComboHld.setObjKeyValueSI(objKeyValueSI);
            
            clColumn.setColumnHld(clSimpleComboHld);
        }
        catch (Exception e){
            // Any failure is rethrown as a JspException that carries only the message, so the
            // original stack trace is not kept.
            throw new JspException(e.getMessage());
        }

        return Tag.EVAL_PAGE;
    }
}
