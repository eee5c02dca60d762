package tags.text;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 *  This component is used to display input field for date value.
 *
 *<UL><LI>name                   - optional</LI>
 *<LI>id                   - optional</LI>
 *<LI>styleClass           - optional</LI>
 *<LI>size                 - optional</LI>
 *<LI>maxLength            - optional</LI>
 *<LI>defaultValue         - optional</LI>
 *<LI>specific             - optional</LI>
 *<LI>tabIndex             - optional</LI>
 *<LI>dateFormat           - optional / required if fillDateFormatValue attribute is set to true</LI>
 *<LI>fillDateFormatValue  - optional - default false</LI>
 *<LI>onFocus              - optional</LI>
 *<LI>onBlur               - optional</LI>
 *<LI>onClick              - optional</LI>
 *<LI>onKeyPress           - optional</LI></UL>
 **/
public class CLDateField extends CLBase {

    private String sDateFormat = null;
    private boolean isFillDateFormatValue = false;

    /**
    * To specify the format for the date field.
    *
    * @param dateFormat   format of the date.
    */
    public void setDateFormat(String dateFormat) {
        this.sDateFormat = dateFormat;
    }

    /**
    * If set to "true" adds the date format in text box as default value if defaultValue attribute is not specified.
    * If set to "false" if defaultValue attribute is not specified text box will be empty.
    *
    */
    public void setFillDateFormatValue(boolean isFillDateFormatValue) {
        this.isFillDateFormatValue = isFillDateFormatValue;
    }

    /**
    * Includes the file "common/commonscripts.js" from the script path and adds the css file "table.css",
    * once per page and only when script inclusion is requested.
    */
    public int doStartTag() throws JspException
    {
        JspWriter out = pageContext.getOut();
        try {
            // The page-scoped attribute makes the script and stylesheet appear once per page,
            // however many tags set it. Any tag that sets the same attribute first suppresses them
            // here.
            if((pageContext.getAttribute("CommonScriptIncluded") == null) && (isIncludeScript)) {
                out.print("<SCRIPT src='"+getScriptPath()+"/common/commonscripts.js'></SCRIPT>");
                out.println("<LINK REL='stylesheet' HREF='"+getStylesPath()+"table.css' TYPE='text/css'>");
                pageContext.setAttribute("CommonScriptIncluded","true");
            }
        }catch(Exception e)
        {
            // Write errors are printed and swallowed, so the tag still returns SKIP_BODY.
            e.printStackTrace();
        }
        return SKIP_BODY;
    }

    /**
    * Generates a text box for date input.
    */
    public int doEndTag() throws JspException
    {
        try
        {

            JspWriter out = pageContext.getOut();
                boolean isFillDateFormat = false;


                String sDefaultValueDef = "";

                // An explicit default always wins. A default made only of spaces counts as absent.
                if(sDefaultValue != null && sDefaultValue.trim().length() >0  ){
                        sDefaultValueDef = " value='"+escapeAttribute(sDefaultValue)+"' ";
                }
                else if (  isFillDateFormatValue && sDateFormat != null && sDateFormat.trim().length() > 0 ) {
                    sDefaultValueDef = " value='"+escapeAttribute(sDateFormat)+"' ";
                    isFillDateFormat = true;
                }


                // The tag is left open so that event handlers can be added. It is closed with '>'
                // in the last print.
                out.print("<INPUT TYPE='TEXT'"+(sName == null ? "" : " NAME='"+sName+"'")+
                                  (id == null ? "" : " ID='"+id+"'"   )+
                                  (sStyleClass == null ? "" : " CLASS='"+sStyleClass+"'")+
                                  sDefaultValueDef+
                                  (iSize == 0 ? "" : " SIZE='"+iSize+"'")+
                                  (iMaxLength == 0 ? "" : " MAXLENGTH='"+iMaxLength+"'")+
                                 (" onKeyUp='javascript:checkInput(this,4,false,event)'")+
                                  (sSpecific == null ? "" : sSpecific));

                String sOnFocusDef = ( sOnFocus == null ? "" : sOnFocus+";" );
                if(isFillDateFormat) {
                    // A user handler comes first, e.g. onFocus "a()" becomes
                    // "a();onDateFldFocus(this)".
                    sOnFocusDef += "onDateFldFocus(this)";
                }
                // The trim check keeps an empty onFocus attribute out of the markup.
                if( sOnFocusDef.trim().length() > 0  ) { out.print(" onFocus='"+sOnFocusDef+"'"); }

                String sOnBlurDef  = ( sOnBlur == null ? "" : sOnBlur+";"  );
                if(isFillDateFormat) {
                    sOnBlurDef += "onDateFldFocusLost(this)";
                }
                if( sOnBlurDef.trim().length() > 0 ) { out.print(" onBlur='"+sOnBlurDef+"'"); }


                out.print( (sOnClick == null   ? "" : " onClick='"+sOnClick+"'"             )
                +(appendTabIndex())
                +(sOnKeyPress == null ? "" : " onKeyPress='"+sOnKeyPress+"'")+">");

        } catch(java.io.IOException ioe) {
             throw new JspException(ioe.getMessage());
        }

        return EVAL_PAGE;
    }

    /**
     * Escapes the five characters that matter inside a quoted attribute, e.g. "O'Neil" becomes
     * "O&#39;Neil" while "dd/MM/yyyy" is unchanged. The value must be non-null. Both callers check
     * for null first.
     */
    private static String escapeAttribute(String sValue) {
        StringBuilder sb = new StringBuilder(sValue.length());
        for (int i = 0; i < sValue.length(); i++) {
            char c = sValue.charAt(i);
            switch (c) {
                case '&':  sb.append("&amp;");  break;
                case '<':  sb.append("&lt;");   break;
                case '>':  sb.append("&gt;");   break;
                case '\'': sb.append("&#39;");  break;
                case '"':  sb.append("&quot;"); break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }
}
