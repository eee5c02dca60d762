/*
 * Builds the HTML for one input element (text, checkbox, radio, color picker, password, hidden,
 * button or submit) and returns it as a string. Attribute values set on the tag take priority, and
 * the dataType and inputType arguments fill in only where the tag left them 0. The public
 * createInputElement overloads all funnel into one private builder. That builder adds the shared
 * script and stylesheet at most once per page, then writes the type-specific attributes followed
 * by the common ones. It finally calls release so the next call starts from defaults, except after
 * a radio button.
 */
package tags.text;

import tags.CLStyleManagerView;
import tags.CLTagConstants;
import tags.base.CLBaseTagSupport;
import tags.layout.CLAddComponent;
import tags.layout.CLDivLayout;
import tags.table.handler.CLCell;
import tags.table.handler.CLTable;
import tags.table.holder.CLCheckBoxHld;
import tags.table.holder.CLColumnHld;
import tags.util.CLTagUtils;

public class CLBase extends CLBaseTagSupport
{
    /**
     * For iSize and iMaxLength, 0 means the size or maxlength attribute is left out.
     */
    public int iSize = 0;
    public int iMaxLength = 0; //No I18N
    public String sDefaultValue = ""; //No I18N
    /**
     * sOnBlur may be extended in place by the decimal check written for float inputs.
     */
    public String sOnBlur = null;
    public String sOnFocus = null;
    public String sOnKeyPress = null;
    public String sOnKeyUp = null;
    /**
     * byInputType and byDataType stay 0 until set on the tag or filled from a call's arguments; 0
     * means unset.
     */
    private byte byInputType;
    private byte byDataType;
	protected byte byDisplayType;
    private boolean isAllowNegative;

    public void setIsAllowNegative (boolean val)
    {
        isAllowNegative = val;
    }
    public void setDataType (byte val)
    {
        byDataType = val;
    }

    public void setInputType (byte val)
    {
        byInputType = val;
    }

    public void setDisplayType (byte byDisplayType)
    {
        this.byDisplayType = byDisplayType;
    }

    public void setDefaultValue(String sValue)
    {
        this.sDefaultValue = sValue;
    }
    public void setSize(int iVal)
    {
        this.iSize = iVal;
    }
    public void setMaxLength(int iVal)
    {
        this.iMaxLength = iVal;
    }
    public void setOnBlur(String val)
    {
        this.sOnBlur = val;
    }
    public void setOnFocus(String val)
    {
        this.sOnFocus = val;
    }
    public void setOnKeyPress(String val)
    {
        this.sOnKeyPress = val;
    }
    public void setOnKeyUp(String val)
    {
        this.sOnKeyUp = val;
    }

    /**
     * Maps an input-type constant to the HTML type name. Text and color picker both render as
     * text, and an unknown value gives an empty string, producing type=''.
     */
    private String getInputType (byte type)
    {
        String inputType = "";
        switch (type)
        {
            case CLTagConstants.INPUT_TYPE.TEXT:
            case CLTagConstants.INPUT_TYPE.COLOR_PICKER: inputType = "text"; break;
            case CLTagConstants.INPUT_TYPE.BUTTON:  inputType = "button"; break;
            case CLTagConstants.INPUT_TYPE.SUBMIT:  inputType = "submit"; break;
            case CLTagConstants.INPUT_TYPE.CHECKBOX:    inputType = "checkbox"; break;
            case CLTagConstants.INPUT_TYPE.RADIOBUTTON: inputType = "radio"; break;
            case CLTagConstants.INPUT_TYPE.PASSWORD: inputType = "password"; break;
            case CLTagConstants.INPUT_TYPE.HIDDEN:   inputType = "hidden"; break;
            default: break;
        }
        return inputType;
    }

    /**
     * Each fragment starts with a space so it can be appended directly inside the tag; any other
     * value adds nothing.
     */
    public static String getDisplayType(byte byDisplayValue)
    {
        if (byDisplayValue == CLTagConstants.DISPLAY_TYPE.READ_ONLY)
            return " readonly";
        else if (byDisplayValue == CLTagConstants.DISPLAY_TYPE.HIDDEN)
            return " style='display:none;'";
        else if (byDisplayValue == CLTagConstants.DISPLAY_TYPE.DISABLED)
            return " disabled='true'";
        else
            return "";
    }

	public String createInputElement (byte dataType)
    {
        // Input type 0 here means only the input type set on the tag decides the element kind.
        return createInputElement (dataType, (byte)0, null, null, false, null);
    }

    /**
     * appendform is passed through as the chkBox argument, so true marks a checkbox or radio as
     * checked.
     */
    public String createInputElement (byte dataType, boolean appendform, byte iNOOfDecimals)
    {
        return createInputElement (dataType, (byte)0, null, null, appendform, iNOOfDecimals, null);
    }

    /**
     * As above, appendform lands in the chkBox parameter.
     */
    public String createInputElement (byte dataType, byte inputType, boolean appendform)
    {
        return createInputElement (dataType, inputType, null, null, appendform, null);
    }

    public String createInputElement (byte dataType, byte inputType, String text, String value, boolean chkBox, String id)
    {
        return createInputElement (dataType, inputType, text, value, chkBox,(byte)0, id);
    }

    /**
     * Writes the tag in a fixed order: optional script and stylesheet, then type, name and id,
     * then type-specific attributes. These are followed by style, class, events, tab index and
     * display state, and the message field comes after the closing bracket. On any exception the
     * stack trace is printed and whatever was built so far is returned.
     */
    private String createInputElement (byte dataType, byte inputType, String text, String value, boolean chkBox, byte iNOOfDecimals, String id)
	{
        StringBuffer output = new StringBuffer();
		try
		{
			boolean isEvent = true;
			if (byInputType == 0)
				byInputType = inputType;
			// Data type 3 always allows negative values, whether set on the tag or passed in.
			if (byDataType == CLTagConstants.DATA_TYPE.FLOAT || (byDataType == 0 && dataType == CLTagConstants.DATA_TYPE.FLOAT))
				isAllowNegative = true;
			// The page attribute acts as a once-per-page flag, so several inputs on one page load
			// commonscripts.js and table.css a single time; nothing is added when isIncludeScript
			// is false.
			if (pageContext.getAttribute("CommonScriptIncluded") == null && isIncludeScript)  //No I18N
			{
                output.append("<script src='" + getScriptPath() + "/common/commonscripts.js'></script>"); //No I18N
                output.append("<link rel='stylesheet' href='" + getStylesPath() + "table.css' type='text/css'>");
                pageContext.setAttribute("CommonScriptIncluded", "true");  //No I18N
			}

            output.append ("<input type='"+getInputType (byInputType)+"'");		//No I18N
            output.append (appendAttribute ("name", sName));	//No I18N
            // An explicit id argument overrides the tag's own id.
            if (id != null)
                output.append (appendAttribute ("id",id));    //No I18N
            else
                output.append (appendAttribute ("id",this.id));    //No I18N
			if (byInputType == CLTagConstants.INPUT_TYPE.CHECKBOX)
			{
                output.append (appendStyleClass(CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.CHECKBOX)));
				if (chkBox)
					output.append (" checked='true' ");
				
                output.append (appendAttribute ("value",sDefaultValue));
	            // Inside a table cell, the column holder for this cell's index decides the click
	            // handler: a select-all checkbox column calls checkboxcol.onItemClick before any
	            // onClick of the tag. isEvent is cleared so the generic onClick is not written a
	            // second time.
	            CLCell cell =(CLCell)findAncestorWithClass(this,CLCell.class);
				if(cell!=null)
                {
					CLTable table=(CLTable)findAncestorWithClass(this,CLTable.class);
					CLColumnHld col=table.getHeaderHld().getColumn(cell.getCellIndex());
					if(col instanceof CLCheckBoxHld && ((CLCheckBoxHld)col).isSelectAllCol())
						output.append (" onClick='checkboxcol.onItemClick(this);"+(sOnClick==null?"":sOnClick)+"'");
                    else
						output.append (sOnClick==null?"":" onClick='"+sOnClick+"'");
					output.append (appendAttribute ("value",sDefaultValue));
					isEvent = false;
				}
			}
			else if (byInputType == CLTagConstants.INPUT_TYPE.RADIOBUTTON)
			{
                output.append (appendStyleClass(CLStyleManagerView.getStyle(CLTagConstants.INPUT_TYPE.CHECKBOX)));
				if (chkBox)
					output.append (" checked='true' ");
                // A radio takes the value argument when given, else sDefaultValue.
                if(value!=null) // No I18n
                {
                    output.append (appendAttribute ("value", value!=null?value:sDefaultValue));
                }
                else
                {
                    output.append (appendAttribute ("value", sDefaultValue));
                }
			}
            else if (byInputType == CLTagConstants.INPUT_TYPE.COLOR_PICKER)
            {
                // sDefaultValue is escaped in the field itself before it is written.
                if (sDefaultValue != null)
                    sDefaultValue = CLTagUtils.escapeValue (sDefaultValue);
                    
                output.append (appendAttribute ("value",sDefaultValue));
                output.append (appendStyleClass("color", false)); // No I18N
            }
			else
			{
				// For text-like inputs the argument data type fills in only when the tag left it
				// 0; the result is written as cdatatype and passed to checkInput.
				if (byDataType == 0)
					byDataType = dataType;
                output.append (iSize == 0 ? "" : (" size='"+iSize+"'"));
                output.append (iMaxLength == 0 ? "" : (" maxlength='"+iMaxLength+"'")); // No I18N

                //Spell Check & AutoCorrect
				output.append (" spellcheck='true' ");//No I18N
				output.append (" autocorrect='on' ");//No I18N

				// For float data the decimal check is chained after any existing onBlur, e.g.
				// onBlur validate() with 2 decimals becomes validate();checkNoOfDecimals(this,2);.
				// The count is also written as the noOfDec attribute.
				if(byDataType==CLTagConstants.DATA_TYPE.FLOAT)
				{
					String script="checkNoOfDecimals(this,"+iNOOfDecimals+");";
					if(sOnBlur==null || sOnBlur.length()==0)
						sOnBlur=script;
					else
						sOnBlur+=";"+script;
					output.append (appendAttribute ("noOfDec",String.valueOf(iNOOfDecimals)));    //No I18N
				}
				// The onKeyUp attribute is opened here and closed after the tag's own onKeyUp, so
				// checkInput with the data type and the negative flag always runs first.
				output.append(" onKeyUp='checkInput(this,"+byDataType+","+isAllowNegative+",event);"); //No I18N
               
                if (sOnKeyUp != null )
                {
                    output.append (sOnKeyUp);
                }
                output.append("'"); //No I18N

                // Escaping changes the field itself and happens before the value attribute is
                // written.
                if (sDefaultValue != null)
                    sDefaultValue = CLTagUtils.escapeValue (sDefaultValue);

				output.append (appendAttribute ("value",sDefaultValue));
				output.append (appendAttribute ("onKeyPress",sOnKeyPress));
				output.append(appendAttribute("cdatatype",String.valueOf(byDataType)));
			}

            output.append (appendStyle(null));
            // Color pickers skip the alignment and input-type classes, keeping only the color
            // class set above.
            if(byInputType != CLTagConstants.INPUT_TYPE.COLOR_PICKER)
        		output.append (appendStyleClass(CLTagUtils.getTextAlign (pageContext, CLTagConstants.LAYOUT.ALIGN_LEFT, CLTagConstants.LAYOUT.ELEMENT_INLINE, true) + " " + CLStyleManagerView.getStyle (byInputType)));
            
            if(isEvent)
				output.append (appendOnClick(null));
			output.append (appendAttribute ("onFocus",sOnFocus));
			output.append (appendAttribute ("onBlur",sOnBlur)); //No I18N
            output.append (appendSpecific());
			output.append (appendTabIndex());
            
            output.append(getDisplayType(byDisplayType)); //No I18N
			output.append (">");

			// The message field goes after the closing bracket, so it sits beside the input rather
			// than inside it.
			output.append(appendMsgField());
            // With label text, the radio and its text are wrapped in a radioBtnDiv whose click
            // forwards to the radio's id, so clicking the text selects the button. The div's
            // markup replaces the plain output.
            if(byInputType == CLTagConstants.INPUT_TYPE.RADIOBUTTON && text != null)
            {
                CLDivLayout div=new CLDivLayout();
            	div.setType(CLTagConstants.LAYOUT.ELEMENT_DIV);
            	div.setStyleClass("radioBtnDiv");//No I18N
            	div.setOnClick("document.getElementById(\""+(id != null ? id : this.id)+"\").click();");//No I18N
            	div.setPageContext(pageContext);
            	div.doStartTag();
            	
            	//Add Input
            	CLAddComponent addComp=new CLAddComponent();
            	addComp.setPageContext(pageContext);
            	addComp.setParent(div);
            	addComp.setContent(output.toString());
            	addComp.doEndTag();
            	
            	//Add Text
            	addComp=new CLAddComponent();
            	addComp.setPageContext(pageContext);
            	addComp.setParent(div);
            	addComp.setContent(text);
            	addComp.doEndTag();
            	
                // Returning from inside try still runs the finally block below.
                return div.getTag();
            }
		}
		catch (Exception e)
		{
            e.printStackTrace();
		}
		finally
		{
			// Radio buttons skip release, so their attributes stay set after the call.
			if (byInputType != CLTagConstants.INPUT_TYPE.RADIOBUTTON)
				release();
		};
		return output.toString();
	}

	/**
	 * Resets the per-use attributes; putting byInputType and byDataType back to 0 lets the next
	 * call's inputType and dataType arguments take effect again.
	 */
	public void release()
	{
        iMaxLength = 0;
        iSize = 0;
		sDefaultValue = "";
		sOnKeyUp = null;
		sOnKeyPress = null;
		sOnFocus = null;
		sOnBlur = null;
		byDisplayType=0;
	    byInputType = 0;
	    byDataType = 0;
	    isAllowNegative = false;
    }
}
