package tags.text;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

//------------------------------------------------------------------------
//CLSimpleComboBox
//------------------------------------------------------------------------
// <cl:SimpleComboBox
//	  		name = "" // name of combo box
//    		id = "" // combo box id
//    		onChange="" // onChange event
// 			tabIndex = "" // tab Index
//			specific = "" // specific other than above properties
//			selectValue="" // default value to be selected
//			selectIndex="" // default index to be selected
//			width ="" // drop down width
//			keys="" // String array of display texts
//			optionValues="" // String array of option values for the keys
//			objKeyValueSI="" // Object Array which contains set of Object whose key and value field
//																		 // would be used to conctruct the combobox.
//			csvKeyValues = "20202,Dotnet,14561,Java,10001,Sqa" //Key values comma separated.
// objKeyValueSI: As the name suggests this would contain the array of
// objects and the key and value would be retrieved from these objects using
// their getKey and getValue methods so that it would be easy to fill the
// combobox with less code.
// ENOTE: Either objKeyValueSI or keys or csvKeyValues is to be used to
// construct a cobobox.
//------------------------------------------------------------------------
public class CLSimpleComboBox extends CLBaseTagSupport
{
	protected String sOnChange = null;
	protected String sKeys[] = null;
	protected String sOptionValues[] = null;
	/**
	 * -1 means no option is preselected by position.
	 */
	protected int iSelectIndex = -1;
	/**
	 * -1 means no option is preselected by value, so an option whose value is -1 can never be
	 * preselected this way.
	 */
	protected int iSelectValue = -1;
	protected Object objKeyValueSI[]; // containing Object array for generic
	// combo
	protected String sWidth = null;
	protected String sCsvKeyValues;

	/**
	 * Comma-separated text read in pairs: the first item of each pair becomes the option value,
	 * the second becomes the display text.
	 */
	public void setCsvKeyValues(String sCsvKeyValues)
	{
		this.sCsvKeyValues = sCsvKeyValues;
	}

	public void setWidth(String sWidth)
	{
		this.sWidth = sWidth;
	}

	public void setObjKeyValueSI(Object[] objKeyValueSI)
	{
		this.objKeyValueSI = objKeyValueSI;
	}

	public void setOnChange(String sOnChange)
	{
		this.sOnChange = sOnChange;
	}

	public void setKeys(String sKeys[])
	{
		this.sKeys = sKeys;
	}

	public void setOptionValues(String sOptionValues[])
	{
		this.sOptionValues = sOptionValues;
	}

	public void setSelectIndex(int iSelectIndex)
	{
		this.iSelectIndex = iSelectIndex;
	}

	public void setSelectValue(int iSelectValue)
	{
		this.iSelectValue = iSelectValue;
	}

	@Override
	public int doStartTag() throws JspException
	{
		return SKIP_BODY;
	}

	@Override
	public int doEndTag() throws JspException
	{
		try
		{
			JspWriter out = pageContext.getOut();
			out.print(getContent());
			// Attributes are cleared as soon as the markup is printed, so a reused handler does
			// not carry them into its next use.
			release();
			return EVAL_PAGE;
		} catch (IOException e)
		{
			throw new JspException(e.getMessage());
		}
	}

	public String getContent()
	{
		return getContent(appendTabIndex());
	}

	public String getContent(String tabIndex)
	{
		StringBuffer buffer = new StringBuffer();
		// **************FILE INCLUDE FOR "COMMON SCRIPT FILES"******************
		if (pageContext.getAttribute("CommonScriptIncluded") == null
				&& isIncludeScript)
		{
			buffer.append("<script src='" + getScriptPath()
					+ "/common/commonscripts.js'></script>");
			buffer.append("<link rel='stylesheet' href='" + getStylesPath()
					+ "stable.css' type='text/css'>");
			pageContext.setAttribute("CommonScriptIncluded", "true");
		}
		// ***************************END*****************************
		buffer.append("<select name='" + sName + "' id='"
				+ (id == null ? sName : id) + "' ");
		buffer.append(appendAttribute("tabIndex", tabIndex));
		buffer.append(sSpecific == null ? "" : sSpecific);
		buffer.append((sOnChange != null ? (" onchange='" + sOnChange + "'")
				: ""));
		buffer.append(appendTabIndex());
		buffer.append(">");
		// Only one source is used: objKeyValueSI wins over keys, and keys win over csvKeyValues.
		// With none of them set, the select is empty.
		if (objKeyValueSI != null)
		{
			addOptionsFromHolderArray(buffer);
		} else if (sKeys != null)
			addOptionsFromKeysArray(buffer);
		else if (sCsvKeyValues != null)
			addOptionsFromCsvValues(buffer);
		buffer.append("</select>");
		buffer.append(appendMsgField());
		return buffer.toString();
	}

	/**
	 * Each element must have public no-arg getValue and getKey methods. An element without
	 * getValue prints a stack trace and adds no option. A null element, or a getValue result that
	 * is not an integer string, throws out of the tag.
	 */
	private void addOptionsFromHolderArray(StringBuffer buffer)
	{
		int iLength;
		Object objValue;
		Class holderClass;
		int iOptions;
		boolean bFound = false;
		int iValue;

		// -999 marks a missing value; the option index is used instead
		iValue = -999;

		iLength = objKeyValueSI.length;

		for (iOptions = 0; iOptions < iLength; iOptions++)
		{
			holderClass = objKeyValueSI[iOptions].getClass();
			try
			{
				objValue = holderClass.getMethod("getValue", null)
						.invoke(objKeyValueSI[iOptions], null);
				// not working for bouble and long
				if (objValue != null)
					iValue = Integer.parseInt(objValue.toString());

				// A null getValue falls back to the position, so a null value at position 2 gives
				// value '2'. A real value of -999 is also replaced by the position.
				if (iValue == -999)
					iValue = iOptions;

				buffer.append("<option value='" + iValue + "' ");
				// logic to add selected
				if (!bFound)
				{
					if (iSelectIndex != -1 && iSelectIndex == iOptions)
					{
						buffer.append(" selected");
						bFound = true;
					} else if (iSelectValue != -1 && iSelectValue == iValue)
					{
						buffer.append(" selected");
						bFound = true;
					}

				}

				buffer.append(">");
				buffer.append(escapeHtml(String.valueOf(holderClass.getMethod(
						"getKey", null).invoke(objKeyValueSI[iOptions], null))));
				buffer.append("</option>");
				// Reset here so the next element's null value is not read as this element's value.
				iValue = -999;
			} catch (NoSuchMethodException e)
			{
				e.printStackTrace();
			} catch (IllegalAccessException e)
			{
				e.printStackTrace();
			} catch (InvocationTargetException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * When optionValues is non-empty, it must be at least as long as keys and hold integer
	 * strings. Otherwise the position is used as the value.
	 */
	private void addOptionsFromKeysArray(StringBuffer buffer)
	{
		int iLength;
		int iCtr;
		int iOptions;
		iLength = sKeys.length;
		int iValue;
		iCtr = 0;
		iOptions = 0;
		boolean bFound = false;

		// iCtr and iOptions always move together, so keys and optionValues are read at the same
		// position.
		for (; iOptions < iLength; iCtr++, iOptions++)
		{
			iValue = iOptions;
			if (sOptionValues != null && sOptionValues.length > 0)
			// getSelect comboBox need selected Values
			{
				iValue = Integer.parseInt(sOptionValues[iOptions]);
			}

			buffer.append("<option value='" + iValue + "' ");
			// logic to add selected
			if (!bFound)
			{
				if (iSelectIndex != -1 && iSelectIndex == iOptions)
				{
					buffer.append(" selected");
					bFound = true;
				} else if (iSelectValue != -1 && iSelectValue == iValue)
				{
					buffer.append(" selected");
					bFound = true;
				}
			}
			buffer.append(">");
			buffer.append(escapeHtml(sKeys[iCtr]));
			buffer.append("</option>");
		}
	}

	/**
	 * Example "20202,Dotnet,14561,Java" gives value 20202 with text Dotnet, then value 14561 with
	 * text Java. An unpaired trailing key is dropped. Text with no comma, or starting with one,
	 * gives no options.
	 */
	private void addOptionsFromCsvValues(StringBuffer buffer)
	{

		String sValue;
		String sKey;
		int iSeparPos;
		int iStartPos;
		int iCtr;
		boolean isFound;

		isFound = false;

		iStartPos = 0;
		iSeparPos = sCsvKeyValues.indexOf(",");
		iCtr = 0;

		while (iSeparPos > 0)
		{
			sKey = sCsvKeyValues.substring(iStartPos, iSeparPos);

			// iStartPos first holds the comma after the value, then after +1 the start of the next
			// key.
			iStartPos = sCsvKeyValues.indexOf(",", iSeparPos + 1);


			if (iStartPos != -1)
			{
				sValue = sCsvKeyValues.substring(iSeparPos + 1, iStartPos);
				iSeparPos = sCsvKeyValues.indexOf(",", iStartPos + 1);
				iStartPos += 1;
			}

			else
			{
				sValue = sCsvKeyValues.substring(iSeparPos + 1);

				iSeparPos = -1;
			}

			buffer.append("<option value='"
					+ escapeHtml(sKey) + "' ");
			// logic to add selected
			if (!isFound)
			{
				if (iSelectIndex != -1 && iSelectIndex == iCtr)
				{
					buffer.append(" selected");
					isFound = true;
				} else if (iSelectValue != -1
						&& iSelectValue == Integer.parseInt(sKey.trim()))
				{
					buffer.append(" selected");
					isFound = true;
				}
			}
			buffer.append(">");
			buffer.append(escapeHtml(sValue));
			buffer.append("</option>");
			iCtr++;

		}

	}

	public void release()
	{
		super.release();
		this.id = null;
		this.sOnChange = null;
		this.sKeys = null;
		this.sOptionValues = null;
		this.iSelectIndex = -1;
		this.iSelectValue = -1;
		objKeyValueSI = null;
		sWidth = null;
	}

	/**
	 * Escapes the five HTML-special characters so text can sit in element content or in a single-
	 * or double-quoted attribute without ending it.
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
