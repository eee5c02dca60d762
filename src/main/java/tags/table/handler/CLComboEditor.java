/*
 * Registers a combobox column editor. When the tag closes, it copies the combobox attributes
 * inherited from CLComboHandler into a new CLComboboxHld typed COMBOBOX and sets it on the
 * enclosing CLColumn. The body is included, but this tag writes no markup of its own.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.combobox.CLComboHandler;
import tags.table.holder.CLComboboxHld;

public class CLComboEditor extends CLComboHandler
{
	public int doStartTag() throws JspException
	{
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Registers a combobox holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			// This is thrown outside the try, so it reaches the page unchanged rather than
			// rewrapped.
			throw new JspException("ComboboxTag must be inside ColumnTag");
		}
		try 
		{
			
			CLComboboxHld colHld = new CLComboboxHld();
			colHld.setType(CLTagConstants.COLUMN_TYPE.COMBOBOX);
			colHld.setAccountType(shAccountType);
			colHld.setIsIncludeScript(isIncludeScript);
			colHld.setId(id);
			colHld.setColName(sName);
			colHld.setDefaultValue(sDefaultValue);
			colHld.setFormName(sFormName);
			colHld.setHeight(shHeight);
			colHld.setHiddenFieldName(sHiddenFieldName);
			colHld.setMasterType(shMasterType);
			colHld.setOnBlur(sOnBlur);
			colHld.setOnClick(sOnClick);
			colHld.setOnFocus(sOnFocus);
			colHld.setSelectionBy(bySelectionBy);
			colHld.setSelectionType(bySelectionType);
			colHld.setServletPath(sServletPath);
			colHld.setSpecific(sSpecific);
			colHld.setStyle(sStyle);
			colHld.setStyleClass(sStyleClass);
			colHld.setWidth(shWidth);
			colHld.setScrollerId(sScrollerId);
			colHld.setIsOtherInfo(isOtherInfo);
			colHld.setOnFocus(sOnFocus);

			// Keys and values are copied only as a pair; if either buffer is null, neither is set.
			if(sItemKeys != null && sItemValues != null)
			{
				colHld.setItemKeys(sItemKeys.toString());
				colHld.setItemValues(sItemValues.toString());
			}

			// The buffers are cleared before the holder is handed over, so a reused tag instance
			// does not carry these items into its next use.
			sItemKeys = sItemValues = null;
			clColumn.setColumnHld(colHld);  
		}
		catch(Exception exp)
		{
			// Only the message is kept; the original exception is not attached as the cause.
			throw new JspException(exp.getMessage());
		}
		return EVAL_PAGE;
	}
}
