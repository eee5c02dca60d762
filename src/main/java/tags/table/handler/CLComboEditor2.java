/*
 * Follows the same flow as the plain combo editor: on close it fills a CLComboboxHld from the
 * inherited CLComboHandler attributes and sets it on the enclosing CLColumn. This holder is typed
 * COMBOBOX2 and also carries the fields between the dhtml markers, such as parent id, selected
 * value, reference table, condition, cascading fields and multi-select.
 */
package tags.table.handler;

import javax.servlet.jsp.JspException;

import tags.CLTagConstants;
import tags.combobox.CLComboHandler;
import tags.table.holder.CLComboboxHld;

public class CLComboEditor2 extends CLComboHandler
{
	public int doStartTag() throws JspException
	{
		return EVAL_BODY_INCLUDE;
	}
	
	/**
	 * Registers a DHTML combobox holder with the enclosing column.
	 */
	public int doEndTag() throws JspException
	{
		CLColumn	clColumn	= (CLColumn)findAncestorWithClass(this,CLColumn.class);
		if(clColumn == null)
		{
			// This is thrown outside the try, so it is not rewrapped below.
			throw new JspException("ComboboxTag must be inside ColumnTag");
		}
		try 
		{
			CLComboboxHld colHld = new CLComboboxHld();
			colHld.setType(CLTagConstants.COLUMN_TYPE.COMBOBOX2);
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
			////////////////////////////////dhtml///////////////////////////////////
			colHld.setParentId(iParentId);
			// These extra settings are what set a COMBOBOX2 holder apart; the fields above match
			// the plain combo editor one for one.
			colHld.setSelectValue(objSelectValue);
			colHld.setRefTable(sRefTable);
			colHld.setCondition(sCondition);
			colHld.setInfoColumns(sInfoColumns);
			colHld.setTargetModule(shTargetModule);
			colHld.setIsLoadValues(isLoadValues);
			colHld.setCascadingFields(iArrCascadingFields);
			colHld.setFieldId(iFieldId);
			colHld.setFlags(byFlags);
			colHld.setAllowMultiSelect(isAllowMultiSelect);
		    /////////////////////////////////dhtml///////////////////////////////////////
			if(sItemKeys != null && sItemValues != null)
			{
				// Both are set only when both buffers exist.
				colHld.setItemKeys(sItemKeys.toString());
				colHld.setItemValues(sItemValues.toString());
			}

			// The buffers are cleared after copying so that the next use of this instance starts
			// with no items.
			sItemKeys = sItemValues = null;
			clColumn.setColumnHld(colHld);  
		}
		catch(Exception exp)
		{
			// The rethrow keeps only the message.
			throw new JspException(exp.getMessage());
		}
		return EVAL_PAGE;
	}
}
