package tags.base;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.DynamicAttributes;
import javax.servlet.jsp.tagext.TagSupport;

import tags.CLStyleManagerView;
import tags.CLTagConstants;
import tags.util.CLTagUtils;

/**
 * Shared attribute state and HTML attribute builders for the tags that extend it.
 */
public class CLBaseTagSupport extends TagSupport implements DynamicAttributes
{
    public boolean isIncludeScript = false;
    public boolean isHide = false;
    public boolean isReqValidation = true;

    public String sStyle = null;
    public String sStyleClass = null;
    public String sName = null;
    public String sOnMouseOver = null;
    public String sOnMouseOut = null;
    public String sOnClick = null;
    public String sSpecific = null;

    private byte byOrientation;

    public void setIsReqValidation(boolean isReqValidation)
    {
        this.isReqValidation = isReqValidation;
    }

    public void setOrientation(byte byOrientation)
    {
        this.byOrientation = byOrientation;
    }

    public byte getOrientation()
    {
        // The tag's own orientation wins over the page's when it is set (not 0).
        return byOrientation != 0 ? byOrientation : CLTagUtils.getOrientation(pageContext);
    }

    public void setDynamicAttribute(String localName, Object value) throws JspException
    {
        setDynamicAttribute(null, localName, value);
    }

    public void setDynamicAttribute(String uri, String localName, Object value) throws JspException
    {
        // An autoGenTabIndex attribute, whatever its value, resets the page tab counter to "0";
        // other dynamic attributes are ignored.
        if(localName.equals("autoGenTabIndex"))
        {
            pageContext.setAttribute("tabIndex", "0");
        }
    }

    public String getDynamicAttribute(String key)
    {
        return null;
    }

    /**
     * Returns a hidden message container for this tag's id, if any.
     */
    public String appendMsgField()
    {
        if (id != null)
        {
            // The container id is "msg" plus the tag id, e.g. id "name" gives msgname.
            return "<div style='display:none' id='msg"+id+"'></div>";
        }
        else
        {
            return "";
        }
    }

    /**
     * Auto generates the tabIndex attribute by incrementing the
     * page-level tabIndex counter, when that counter is present.
     */
    public String appendTabIndex()
    {
        // Unless a subclass overrides getDynamicAttribute this is null, and the page counter
        // decides.
        String sTabIndex = getDynamicAttribute("tabIndex");

        if (sTabIndex == null)
        {
            if (pageContext.getAttribute("tabIndex") == null)
            {                     
                return "";
            }
            else
            {
                // Each call advances the shared counter: from "0" the first tag gets 1, the next
                // 2. A non-numeric value throws NumberFormatException.
                sTabIndex = String.valueOf(Integer.parseInt(pageContext.getAttribute("tabIndex").toString()) + 1);

                pageContext.setAttribute("tabIndex", sTabIndex);
            }
        }
        return appendAttribute("tabIndex", sTabIndex);
    }

    public String handleHide()
    {
        return isHide ? appendStyle("display:none", true) : "";
    }

    public String appendSpecific()
    {
        // Raw extra markup, added with one leading space.
        return sSpecific == null ? "" : " " + sSpecific;
    }

    /**
     * Creates an inline style attribute
     *
     * @param sProp The css property to set
     * @param sVal The value to be set
     * @return The inline attribute
     */
    public String createStyle(String sProp, String sVal)
    {
        // A null value yields no declaration; an empty string still yields "prop:;".
        return sVal != null ? sProp + ":" + sVal + ";" : "";
    }

    /**
     * Creates an inline style attribute
     *
     * @param sProp The css property to set
     * @param sVal1 The first value to try to set   
     * @param sVal2 The second value to be used if the first one is null
     * @return The inline attribute
     */
    public String createStyle(String sProp, String sVal1, String sVal2)
    {
        return sVal1 != null ? sProp + ":" + sVal1 + ";" : sVal2 != null ? sProp + ":" + sVal2 + ";" : "";
    }

    /**
     * Appends the inline style to ones already defined on the tag
     * By default, it won't overwrite in case tag already has a definition.
     * @param sVal The value to be set
    **/
    public String appendStyle(String sVal)
    {
        return appendStyle(sVal, false);
    }

    /**
     * Creates the inline style from sVal2 followed by sVal1
     *
     * @param sVal1
     * @param sVal2
    **/
    public String appendStyle(String sVal1, String sVal2)
    {
        // sVal2 comes first: sVal1 "width:5px" and sVal2 "color:red" give style
        // 'color:red;width:5px'. If only one is set, it is used alone.
        if(sVal2 != null && sVal1 != null)
        {
            sVal2 = sVal2 + ";" + sVal1;
            sVal1 = null;
        }
        return appendAttribute("style", sVal2, sVal1, false);
    }

    /**
     * Appends the inline style to ones already defined on the tag
     *
     * @param sVal The value to be set
     * @param isOverwrite If set to true, sVal is appended to the tag's inline style, if any
    **/
    public String appendStyle(String sVal, boolean isOverwrite)
    {
        // Without isOverwrite the tag's style wins and sVal is only a fallback.
        if(isOverwrite && sStyle != null && sVal != null)
        {
            // This rewrites the sStyle field, so later style output from this instance keeps the
            // appended value.
            sStyle = sStyle + ";" + sVal;
            sVal = null;
        }

        return appendAttribute("style", sStyle, sVal, false);
    }

    /**
     * Appends the inline style class to ones already defined on the tag
     * By default, it won't overwrite in case tag already has a definition.
     *
     * @param sVal The value to be set
    **/
    public String appendStyleClass(String sVal)
    {
        return appendStyleClass(sVal, false);
    }

    /**
     * Creates the class attribute from sVal1 followed by sVal2
     *
     * @param sVal1
     * @param sVal2
    **/
    public String appendStyleClass(String sVal1, String sVal2)
    {
        // Order here is sVal1 then sVal2, the reverse of appendStyle(String, String): "a" and "b"
        // give class 'a b'.
        if(sVal2 != null && sVal1 != null)
        {
            sVal2 = sVal1 + " " + sVal2;
            return appendAttribute("class", sVal2);
        }
        return appendAttribute("class", sVal2, sVal1, false);
    }

    /**
     * Appends the inline style class to ones already defined on the tag
     *
     * @param sVal The style to appended
     * @param isOverwrite  If style class and sVal are defined, appending will only occur where overwrite = true
    **/
    public String appendStyleClass(String sVal, boolean isOverwrite)
    {
        // sVal follows the tag class: class "y" and sVal "x" give 'y x'.
        if(isOverwrite && sStyleClass != null && sVal != null)
        {
            return appendAttribute("class", sStyleClass + " " + sVal);
        }

        // When the view style is 1, sVal goes in front of the tag class ("x" and "y" give 'x y');
        // otherwise the tag class wins.
        return appendAttribute("class", sStyleClass, sVal, CLStyleManagerView.getViewStyle() == CLTagConstants.Widget.ViewStyle.BOOTSTRAP);
    }

    /**
     * Builds the onmouseover attribute.
     * If the onmouseover attribute is already set on the tag, it is used;
     * otherwise sFn is used.
     * @param sFn
     */
    public String appendMouseOver(String sFn)
    {
        return appendAttribute("onmouseover", sOnMouseOver, sFn);
    }

    /**
     * Builds the onmouseout attribute.
     * If the onmouseout attribute is already set on the tag, it is used;
     * otherwise sFn is used.
     * @param sFn
     */
    public String appendMouseOut(String sFn)
    {
        return appendAttribute("onmouseout", sOnMouseOut, sFn);
    }

    /**
     * Builds the onclick attribute.
     * If the onclick attribute is already set on the tag, it is used;
     * otherwise sFn is used.
     * @param sFn
     */
    public String appendOnClick(String sFn)
    {
        return appendOnClick(sFn, false);
    }

    /**
     * Builds the onclick attribute.
     * If isOverwrite = true and sFn is not blank, sFn is placed in front of
     * the tag's onclick value, if any.
     * Otherwise the tag's onclick value is used, falling back to sFn.
     * @param sFn
     * @param isOverwrite
     */
    public String appendOnClick(String sFn, boolean isOverwrite)
    {
        // With isOverwrite, sFn comes first, separated by a space: sFn "a();" and onclick "b();"
        // give 'a(); b();'.
        return appendAttribute("onclick", sOnClick, sFn, isOverwrite);
    }

    /**
     * Appends an attribute to the tag.
     * Blank values produce no attribute.
     *
    **/
    public static String appendAttribute(String sAtr, String sVal)
    {
        return appendAttribute(sAtr, sVal, null, false);
    }

    /**
     * Appends an attribute to the tag.
     * Blank values produce no attribute.
     *
    **/
    public static String appendAttribute(String sAtr, String sVal1, String sVal2)
    {
        return appendAttribute(sAtr, sVal1, sVal2, false);
    }

    /**
     * Appends an attribute to the tag
     *
     * @param sAtr - the name of the attribute
     * @param sVal1 - the tag defined value
     * @param sVal2 - the value you want to set, used when sVal1 is blank
     * @param isOverWrite - if true and sVal2 is not blank, sVal2 is placed in front of sVal1
    **/
    public static String appendAttribute(String sAtr, String sVal1, String sVal2, boolean isOverwrite)
    {
        // A null attribute name produces nothing.
        if(sAtr == null)
        {
            return "";
        }

        // Overwrite applies only when sVal2 is non-blank; a blank sVal2 leaves sVal1 as it is.
        if(isOverwrite && sVal2 != null)
        {
            if(sVal2 != null && sVal2.trim().length() > 0)
            {
                if(sVal1 != null)
                {
                    sVal1 = sVal2 + " " + sVal1;
                }
                else
                {
                    sVal1 = sVal2;
                }

                sVal2 = null;
            }
        }

        // Blank means null or whitespace only; the untrimmed value is written, e.g. " href ='x' "
        // with spaces around it, so results concatenate directly.
        if(sVal1 != null && sVal1.trim().length() > 0)
        {
            return " " + sAtr + " ='" + sVal1 + "' ";
        }
        else if(sVal2 != null && sVal2.trim().length() > 0)
        {
            return " " + sAtr + " ='" + sVal2 + "' ";
        }

        return "";
    }

    public String getResolutionWidth(String sWidth)
    {
        return CLTagUtils.getResolutionWidth(pageContext, sWidth);
    }

    public String getResolutionHeight(String sHeight)
    {
        return CLTagUtils.getResolutionHeight(pageContext, sHeight);
    }

    public boolean isHide()
    {
        return isHide;
    }

    public void setHide(boolean isHide)
    {
        this.isHide = isHide;
    }

    public void setName(String sName)
    {
        this.sName = sName;
    }

    public String getName()
    {
        return sName;
    }

    public String getOnMouseOver()
    {
        return sOnMouseOver;
    }

    public void setSpecific(String sSpecific)
    {
        this.sSpecific  = sSpecific;
    }

    public void setOnMouseOver(String sOnMouseOver)
    {
        this.sOnMouseOver = sOnMouseOver;
    }

    public String getOnMouseOut()
    {
        return sOnMouseOut;
    }

    public void setOnMouseOut(String sOnMouseOut)
    {
        this.sOnMouseOut = sOnMouseOut;
    }

    public String getOnClick()
    {
        return sOnClick;
    }

    public void setOnClick(String sOnClick)
    {
        this.sOnClick = sOnClick;
    }

    public void setIsIncludeScript(boolean isIncludeScript)
    {
        this.isIncludeScript = isIncludeScript;
    }

    public void setStyle(String sStyle)
    {
        this.sStyle = sStyle;
    }

    public void setStyleClass(String sStyleClass)
    {
        this.sStyleClass = sStyleClass;
    }

    public String getScriptPath()
    {
        return CLTagUtils.getScriptPath(pageContext);
    }

    public String getStylesPath()
    {
        return CLTagUtils.getStylesPath(pageContext);
    }

    public String getGlobalStylesPath()
    {
        return CLTagUtils.getGlobalStylesPath(pageContext);
    }

    public String getImagePath()
    {
        return CLTagUtils.getImagePath(pageContext);
    }

    public String getGlobalImagePath()
    {
        return CLTagUtils.getGlobalImagePath(pageContext);
    }

    public void addOnLoadScript(String sScript)
    {
        addOnLoadScript(null, sScript);
    }

    /**
     * Adds a script to be executed on page load.
     *
     * @param sKey The key to identify the nature of the script. Can be null
     * @param sScript The script to be added
    **/
     public void addOnLoadScript(String sKey, String sScript)
     {
         CLTagUtils.addOnLoadScript(pageContext, sKey, sScript);
     }

    @Override
    public void release()
    {
        // Clears the string attributes so a reused tag instance does not carry them into its next
        // use; the boolean flags and orientation keep their values.
        super.release();
        sName = null;
        sStyleClass = null;
        sStyle = null;
        sSpecific = null;
        sOnClick = null;
        sOnMouseOut = null;
        sOnMouseOver = null;
    }

}
