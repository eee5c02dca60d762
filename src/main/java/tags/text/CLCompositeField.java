package tags.text;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.CLTagConstants;
import tags.combobox.CLComboHandler;

/**
 *  The CLCompositeField component creates a first select field and related field.
 *  When user makes a selection in the first select field it automatically displays related entry in the related field.
 *  The related field contain the value of the selection made in the first select box.
 *  User can make a selection in the related field and in turn, related field automatically loads the value to corresponding select field.
 *  A related field may be a combo box or text field. The combo box provide autocompletion feature to select an item.
 *
 * <UL> Attributes to create a first select box</UL>
 * <UL><LI> keys - required - mandatory field</LI>
 * <LI> width    - optional <LI> srborder    - optional <LI> selectClass - optional <LI> specific  - optional </LI>
 * <LI> onChange - optional </LI><LI> isReqValidation - optional  default(false)</LI>
 * <LI> defaultValue1 - optional - specifies default value for the first select field.</LI></UL>
 *
 * <UL> Attributes to create a related field</UL>
 * <UL>
 * <LI> relFieldCtrlType - optional                      - 7 creates an auto completion combo box, otherwise a text field.</LI>
 * <LI> relFieldName    - required - mandatory field   - specifies the name of the related field.</LI>
 * <LI> relFieldId      - optional                     - specifies the id of the related field.</LI>
 * <LI> relFieldDataType - optional - default(character) - used to specifies the data type of the related text field.</LI>
 * <LI> relFieldOnBlur   - optional                      - To execute user defined script on blur of related field.</LI>
 * <LI> relFieldSpecific - optional                      - To specifiy user defined attributes for related field.</LI>
 * <LI> maxLength        - optional                      - To set maximum input length.</LI>
 * <LI> defaultValue2    - optional                      - Specifies the default value for related field.</LI></UL>
 *
 * <UL>Attributes for the composite field</UL>
 * <UL><LI> typeAlignment - optional                    - specifies the alignment of controls</LI></UL>
 *
 * <b>Notes :</b>
 * <UL><LI>The default alignment of composite field is <b>select, related</b> and the type of related field is
 *      <b>text field</b>.</LI>
 * <LI>When typeAlignment attribute is specifed as a value other than 0 then the alignment of the composite field is
 *      <b>related, select</b></LI></UL>
 * <b>See Also</b><br>
 * <UL><LI> CLSimpleComboBox </LI><LI> CLCombobox</LI></UL>
*/
public class CLCompositeField extends CLSimpleComboBox
{
      //  Variable add for CLCompositeField.
      public int iTypeAlignment=0;                        // This variable for align select field and related field
                                                  // 0.Displaying of selectfield in first itself.
                                                  // otherwise the related field is displayed first
      public int iMaxLength = 0;
      public String sDefaultValue1=null;  // for Default value of Parent Select.
      public String sDefaultValue2=null;

      protected short shMasterType;
      protected byte bySelectionBy;
      protected byte bySelectionType;
      protected short shAccountType;
      protected String sFormName = null;
      protected String sServletPath = null;
      protected String sHiddenFieldName =null;
      protected String sScrollerId = null;
      protected boolean isAppendParentId = false;
      protected boolean isOtherInfo;
      protected byte byDisplayType = 0;
      /**
       * -1 means no select key was given. release restores this value.
       */
      private int iSelectKey = -1;

      public String sLabel = null;

      private String sRelFieldName  = null;
      private String sRelFieldId    = null;
      private String sRelFieldSpecific = null;
      private String sRelFieldOnBlur = null;
      private byte   byRelFieldDataType;
      private byte   byRelFieldCtrlType;


      private CLComboHandler clComboHandler = null;

      /**
      * To set on blur attribute for the related field
      * @param sRelFieldOnBlur   specify the script to be executed on blur of the related field.
      */
      public void setRelFieldOnBlur(String sRelFieldOnBlur){
            this.sRelFieldOnBlur =sRelFieldOnBlur;
      }

      /**
      * To set specific attribute for the related field
      * @param sRelFieldSpecific  specify the additional attributes to be appended to the related field text box.
      */
      public void setRelFieldSpecific(String sRelFieldSpecific){
            this.sRelFieldSpecific =sRelFieldSpecific;
      }

      /**
      * To set name attribute for the related field
      * @param sRelFieldName   specify the name of the related field.
      */
      public void setRelFieldName(String sRelFieldName)
      {
            this.sRelFieldName = sRelFieldName;
      }
      /**
      * To set id attribute for the related field
      * @param sRelFieldId  specify the id of the related field.
      */
      public void setRelFieldId(String sRelFieldId){
            this.sRelFieldId =sRelFieldId;
      }

      /**
      * To set data type for the related text field.
      */
      public void setRelFieldDataType(byte byRelFieldDataType) {
            this.byRelFieldDataType = byRelFieldDataType;
      }

      /**
      * To set control type for the related field.
      */
      public void setRelFieldCtrlType(byte byRelFieldCtrlType) {
            this.byRelFieldCtrlType = byRelFieldCtrlType;
      }

      /**
      * Sets the field label for the first select box.
      * @param sLabel  specifies field label for the select box.
      */
      public void setLabel(String sLabel){
            this.sLabel = sLabel;
      }

      /**
      * To set component alignment       -- Its optional ..
      */
      public void setTypeAlignment(int iTypeAlignment) {
             this.iTypeAlignment= iTypeAlignment;
      }


      /**************Parent Select Box************************/
      /**
      * To set maximum length for related text field
      */
      public void setMaxLength(int iMaxLength) {
            this.iMaxLength = iMaxLength;
      }
      /**
      * Setting Master Type to Related  Combo Box
      * It is optional (Based on ctrlTyp .Valid only for ctrlType = 7)
      */
      public void setMasterType(short shMasterType){
             this.shMasterType = shMasterType;
      }
      /**
      *  If this variable is set to 1 the select, other option box will be displayed
      *  if it is set to 2 the text box will be displayed
      *  if it is set to 0 all the above specified boxes will be displayed .
      *  This variable should have a value 0,1,2 only
      */
      public void setSelectionBy(byte bySelectionBy){
             this.bySelectionBy = bySelectionBy;
      }
      /**
      * setSelectionType variable stores the the value regarding  what type of account should be displayed.
      * It has only 0.For both,1.For account,2.For Group value.
      */
      public void setSelectionType(byte bySelectionType) {
             this.bySelectionType = bySelectionType;
        }
      /**
      * setAccountType will take the value for displaying the Account Type, if
      * the setSelectionType is 1 only that account type will be used for displaying
      * Account.
      */
      public void setAccountType(short shAccountType) {
            this.shAccountType = shAccountType;
      }
        /**
        * sFormName stores the name of the form in which the ComboBox is used.
        * Needed to display the Window .
        */
        public void setFormName(String sFormName) {
            this.sFormName = sFormName;
        }
        /**
        * sServletPath variable stores the Name of the Server Page...
        * Needed in Auto-Completion Program Part.
        */
        public void setServletPath(String sServletPath) {
            this.sServletPath = sServletPath;
        }
        /**
        * sHiddenFieldName variable stores the name of the Hidden Field...
        * This value will be gone from the cliendside as a value..
        */
        public void setHiddenFieldName(String sHiddenFieldName) {
            this.sHiddenFieldName  = sHiddenFieldName;
        }
         /**
         * To set scroller id. Need to specify if applied in modalDialog.
         */
        public void setScrollerId(String sScrollerId) {
            this.sScrollerId = sScrollerId;
        }
         /**
         * To specify whether the parent id will appended to the ComboField name/id.
         */
        public void setAppendParentId(boolean isAppendParentId) {
            this.isAppendParentId = isAppendParentId;
        }
         /**
         * Used to pass whether other balance information will be passed as a value to the form.
         */
        public void setOtherInfo(boolean isOtherInfo) {
            this.isOtherInfo = isOtherInfo;
        }
         /**
         * To specify the display type as either Combo box or text field.
         */
        public void setDisplayType(byte byDisplayType) {
            this.byDisplayType = byDisplayType;
        }
         /**
         * To specify the select key for a composite field
         */
        public void setSelectKey(int iSelectKey) {
            this.iSelectKey = iSelectKey;
        }

         /**
         * To add a select option
         */
        public void addItem(String sKey , String sValue) {
            if(clComboHandler == null) {
                // The handler is created on first use and shared with the related combo, so items
                // collect in one place until release drops them.
                clComboHandler = new CLComboHandler();
                clComboHandler.setPageContext(pageContext);
            }
            clComboHandler.addItem(sKey, sValue);
        }

        /**************************************/


       /**
        * To set default value for the select field of the cumposite field.
        */
        public void setDefaultValue1(String sDefaultValue1){
             this.sDefaultValue1=sDefaultValue1;
        }
       /**
        * To set default value for the related field.
        */
        public void setDefaultValue2(String sDefaultValue2){
             this.sDefaultValue2=sDefaultValue2;
        }



        /**
         * The body is written straight to the page, not buffered; all of the composite's own
         * markup is written in doEndTag.
         */
        public int doStartTag() throws JspException {
            return EVAL_BODY_INCLUDE ;
        }

        public int doEndTag() throws JspException {
          try {
                tags.layout.table.CLTableLayout clTableLayout = new tags.layout.table.CLTableLayout();
                clTableLayout.setPageContext(pageContext);
                // The table spans the full width with no spacing or padding, so the two cells sit
                // flush against each other.
                clTableLayout.setSpecific(" width='100%' cellspacing='0' cellpadding='0' ");
                clTableLayout.doStartTag();


                tags.layout.table.CLTrLayout clTrLayout = new tags.layout.table.CLTrLayout();
                clTrLayout.setParent(clTableLayout);
                clTrLayout.setPageContext(pageContext);
                clTrLayout.doStartTag();

                tags.layout.table.CLTdLayout clTdLayout = new tags.layout.table.CLTdLayout();
                clTdLayout.setParent(clTrLayout);

                //display select field first
                if(iTypeAlignment == 0) {
                        // Display type 4 drops the select field only in this order. In the
                        // related-first order the select field is always appended.
                        if(byDisplayType != CLTagConstants.DISPLAY_TYPE.INFO) {
                            appendFirstField(clTdLayout);
                        }
                      appendRelatedField(clTdLayout);
                }
                else {
                        appendRelatedField(clTdLayout);
                        appendFirstField(clTdLayout);
                }

                // A single cell handler serves both cells. Each append method sets the page
                // context and specific attributes itself before calling doEndTag, so the order of
                // the two calls can be swapped freely.
                clTdLayout.release();

                clTrLayout.doEndTag();
                clTrLayout.release();

                pageContext.getOut();

                clTableLayout.doEndTag();
                clTableLayout.release();

                // release the composite field
                release();

            }catch(java.io.IOException ioe) {
                  // Write failures are rethrown as JspException carrying the same message.
                  throw new JspException(ioe.getMessage());
            }

            return EVAL_PAGE;
        }

      /**
      * creates a select field.
      */
      private void appendFirstField(tags.layout.table.CLTdLayout clTdLayout) throws java.io.IOException,JspException {

            String sWidthDef = null;
            // The cell gets the configured width, or 20% when none was given. The select itself is
            // then set to 100% so that it fills the cell.
            if(sWidth == null ) {
                sWidthDef = "20%";
            }else {
                sWidthDef = sWidth;
            }
            clTdLayout.setPageContext(pageContext);
            clTdLayout.setSpecific((sSpecific== null ? "" : sSpecific) + " width='"+sWidthDef+"'");

            // keys are given as "key|optionValue"
            if ( sKeys !=null ) {
                    String sNewKeys[] = new String[sKeys.length];
                    String sNewOptionValues[] = new String[sKeys.length];
                    for(int i=0;i<sNewKeys.length;i++) {
                       // Each key must have the form "key|optionValue", e.g. "3|Cash" gives key
                       // "3" and option value "Cash". The regex needs the pipe escaped. Parts
                       // after a second pipe are ignored.
                       sNewKeys[i]= sKeys[i].split("\\|")[0];
                    }

                    for(int i=0;i<sNewOptionValues.length;i++) {
                       // A key with no pipe, or with nothing after it (e.g. "3|", since split
                       // drops trailing empty strings), yields one element, and index 1 throws
                       // ArrayIndexOutOfBoundsException.
                       sNewOptionValues[i]= sKeys[i].split("\\|")[1];
                    }

                    setKeys(sNewKeys);
                    setOptionValues(sNewOptionValues);
            }

            if( sName != null) {
                setName(sName);
            }

            if( id != null ){
                 setId(id);
            }

            setOnChange(sOnChange);
            setWidth("100%");

            if( sDefaultValue1 != null && sDefaultValue1.trim().length() > 0 ) {
                 // A non-blank default must be an integer, e.g. "12" selects 12. Any other text
                 // throws NumberFormatException. Null and blank defaults select nothing.
                 setSelectValue(Integer.parseInt(sDefaultValue1));
            }

            // Pushing a body captures the select markup instead of writing it. The body is popped
            // before doEndTag so that the cell writes to the enclosing writer, and it is cleared
            // afterwards.
            BodyContent selectField = pageContext.pushBody();
            selectField.println(getContent());
            clTdLayout.setBodyContent(selectField);
            pageContext.popBody();
            clTdLayout.doEndTag();
            selectField.clearBody();
      }


      /**
      * creates related field
      */
      private void appendRelatedField(tags.layout.table.CLTdLayout clTdLayout) throws java.io.IOException,JspException {


            clTdLayout.setPageContext(pageContext);
            // The specific attribute is cleared so the select cell's width attribute is not
            // repeated on this cell.
            clTdLayout.setSpecific(null);

            String sRelField = null;

            // Only 7 produces the autocompletion combo. Any other value, including the default 0,
            // produces a text field.
            if (byRelFieldCtrlType == CLTagConstants.INPUT_TYPE.COMBOBOX ) { // for AutoCompleteCombo
                    // The handler may already exist from addItem. Reusing it keeps any items added
                    // before doEndTag.
                    if(clComboHandler == null) {
                        clComboHandler = new CLComboHandler();
                        clComboHandler.setPageContext(pageContext);
                    }

                    clComboHandler.setHiddenFieldName(sHiddenFieldName);
                    clComboHandler.setName(sRelFieldName);
                    clComboHandler.setId(sRelFieldId);
                    clComboHandler.setDefaultValue(sDefaultValue2);
                    clComboHandler.setMasterType(shMasterType);
                    clComboHandler.setSelectionBy(bySelectionBy);
                    clComboHandler.setSelectionType(bySelectionType);
                    clComboHandler.setAccountType(shAccountType);
                    clComboHandler.setFormName(sFormName);
                    clComboHandler.setServletPath(sServletPath);
                    clComboHandler.setScrollerId(sScrollerId);
                    clComboHandler.setAppendParentId(isAppendParentId);
                    clComboHandler.setIsOtherInfo(isOtherInfo);
                    clComboHandler.setDisplayType(byDisplayType);
                    clComboHandler.setSelectKey(iSelectKey);
                    clComboHandler.setIsReqValidation(isReqValidation);
                    clComboHandler.setOnBlur(sRelFieldOnBlur);
                    clComboHandler.setSpecific(sRelFieldSpecific);

                    sRelField =  clComboHandler.getComboBox();
            }
            else {
                   tags.text.CLTextField clTextField = new tags.text.CLTextField();
                   clTextField.setPageContext(pageContext);
                   clTextField.setIsIncludeScript(true);
                   clTextField.setName(sRelFieldName);
                   clTextField.setId(sRelFieldId);
                   clTextField.setDataType(byRelFieldDataType);
                   clTextField.setMaxLength(iMaxLength );
                   clTextField.setDefaultValue(sDefaultValue2);
                   clTextField.setSpecific(sRelFieldSpecific);
                   sRelField = clTextField.getTextField();
            }

            BodyContent fieldText = pageContext.pushBody();
            if(byDisplayType == CLTagConstants.DISPLAY_TYPE.INFO ) {
           // With display type 4, the related field is built but not written. The label and a
           // hidden input carrying the composite's own id and name are written in its place.
           fieldText.println(""+sLabel+" <input type='hidden'  id="+id+" name="+sName+"  >");
            }else {
            fieldText.println(sRelField);
            }
            clTdLayout.setBodyContent(fieldText);
            pageContext.popBody();
            clTdLayout.doEndTag();
            fieldText.clearBody();

      }


    private String getCompositeTable(){

        StringBuffer sbSelect = new StringBuffer();
        sbSelect.append("<table width=100% border=0 cellspacing=0 cellpadding=0 ><tr>");

        String sWidthDef = null;

        if(sWidth == null ) {
            sWidthDef = "20%";
        }else {
            sWidthDef = sWidth;
        }

        // Names are derived from the composite's name, e.g. "acct" gives a select named "acctType"
        // and a combo named "acctName", while the hidden field keeps "acct".
        setName(sName+"Type");
        setId(id+"Type");
        setOnChange(sOnChange);
        setWidth("100%");

        if( sDefaultValue1 != null && sDefaultValue1.trim().length() > 0 ) {
            setSelectValue(Integer.parseInt(sDefaultValue1));
        }


        //display select field first
        if(iTypeAlignment == 1) {
            sbSelect.append("<td width='"+sWidthDef+"'>"+getContent()+"</td>");
        }

        if(byRelFieldCtrlType == CLTagConstants.INPUT_TYPE.COMBOBOX ) { // for AutoCompleteCombo
            clComboHandler.setHiddenFieldName(sName);
            clComboHandler.setName(sName+"Name");
            clComboHandler.setId(id+"Name");
            clComboHandler.setDefaultValue(sDefaultValue2);
            clComboHandler.getComboBox();
            sbSelect.append("<td >"+ clComboHandler.getComboBox()+"</td>");
        }
        else {
            CLTextField clTextField = new CLTextField();
            clTextField.setPageContext(pageContext);
            clTextField.setIsIncludeScript(true);
            clTextField.setName(sName);
            clTextField.setId(id);
            clTextField.setDataType(byRelFieldDataType);
            clTextField.setMaxLength(iMaxLength );
            clTextField.setDefaultValue(sDefaultValue2);
            sbSelect.append("<td>"+clTextField.getTextField()+"</td>");
        }

        if(iTypeAlignment == 2) {
            sbSelect.append("<td width='"+sWidthDef+"'>"+getContent()+"</td>");
                }
        //close table
        sbSelect.append("</tr></table>");
        //return combobox in string format
        return sbSelect.toString();

    }



        public void release() {
                super.release();
                iTypeAlignment=0;
                iMaxLength = 0;
                sDefaultValue2=null;
                sDefaultValue1=null;
                shAccountType =0;
                shMasterType=0;
                bySelectionType=0;
                bySelectionBy=0;
                sHiddenFieldName=null;
                sServletPath   =null;
                sFormName      =null;

                sScrollerId = null;
                isOtherInfo = false;
                isAppendParentId = false;
                byDisplayType = 0;
                iSelectKey = -1;

                sLabel = null;
                sRelFieldId = null;
                sRelFieldName = null;
                sRelFieldSpecific = null;
                sRelFieldOnBlur = null;

                byRelFieldCtrlType=0;
                byRelFieldDataType=0;
                // Dropping the handler discards every item added through addItem.
                clComboHandler = null;
        }


}
