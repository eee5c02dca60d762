/*
 * Renders a rich text editor as a JSP tag: when the end tag is reached, doEndTag builds one HTML
 * string and writes it to the page. That string holds an optional stylesheet and script include, a
 * toolbar of formatting buttons and drop-down triggers, four hidden pop-up menus, and a
 * contentEditable div. The toolbar and menu builders embed the tag id in element ids and in calls
 * to a client-side clRichTextEditor object, so the browser script can tie each control back to its
 * editor. Attribute setters fill the fields before doEndTag runs, the default text is escaped and
 * handed to an onload call, and release then resets several fields.
 */
package tags.richtexteditor;

import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

/**
 * Implements a Rich text editor JSP tag.
 */
public class CLRichTextEditor extends CLBaseTagSupport{


    /**
     * Height and width are inserted verbatim into inline CSS in doEndTag, so callers supply a CSS
     * length such as "300px" or "100%"; "0" is the value after construction and after release.
     */
    private String sHeight ="0";
    private String sWidth ="0";
    private String sAlign ="left";

    /**
     * Initial editor content; doEndTag escapes it in place before embedding it in a JavaScript
     * string literal, so after a render the field holds the escaped form until release clears it
     * to "".
     */
    public String sDefaultValue="";
    /**
     * When true, doEndTag adds an image upload button to the toolbar; when false, that button is
     * left out.
     */
    public boolean isUploadImage=false;
    /**
     * Rendered on the toolbar div as the attribute draggableImage=1 when true and draggableImage=0
     * when false.
     */
    public boolean isDraggableImage=true;

    /**
     * No null check here; a null default value skips the escaping block in doEndTag and is
     * concatenated into the onload call as the text null.
     */
    public void setDefaultValue(String defaultValue) {
        sDefaultValue = defaultValue;
    }

    public boolean isUploadImage() {
        return isUploadImage;
    }

    /**
     * Under JavaBeans naming this setter exposes a writable property named isUploadImage, which is
     * the attribute name a tag descriptor would map to it.
     */
    public void setisUploadImage(boolean value) {
        this.isUploadImage = value;
    }
	
    /**
     * Gets the height of the richtext editor
     */
    public String getHeight() {
        return sHeight;
    }
    /**
     * Sets height to the richtext editor
     */
    public void setHeight(String value) {
        sHeight = value;
    }

    /**
     * Gets the width of richtext editor
     */
    public String getWidth() {
        return sWidth;
    }

    /**
     * Sets the width of richtext editor
     */
    public void setWidth(String value) {
        // Used for both the toolbar div and the outer editor div, so both get the same width.
        sWidth = value;
    }

    /**
     * Gets the alignment of the richtext editor
     */
    public String getAlign() {
        return sAlign;
    }

    /**
     * Sets the alignment of the richtext editor
     */
    public void setAlign(String value) {
        sAlign = value;
    }
     /**
     * Gets is isDraggable image
     */
    public boolean isDraggableImage() {
        return isDraggableImage;
    }

    /**
     * Sets draggable image
     */
    public void setisDraggableImage(boolean value) {
        this.isDraggableImage = value;
    }

    /**
     * Creates the necessary HTML for RTF.
     * jsp page end tag
     */    
	@Override
	public int doEndTag() {
        // Any exception while building or writing is printed and swallowed, so a failure writes no
        // markup and leaves the field values unchanged.
        try{
            JspWriter out= pageContext.getOut();
          
            // All markup is collected first and written once at the end, so a failure part way
            // through sends nothing partial to the page.
            StringBuffer buff = new StringBuffer();
            // isIncludeScript and the two path getters come from the base tag; the stylesheet and
            // script are emitted only when it is set, so a page with several editors can load them
            // once.
            if (isIncludeScript){                
				buff.append("<link href="+getStylesPath()+"richTextEditor.css rel='stylesheet'/>");
				buff.append("<script type='text/javascript' src='"+getScriptPath()+"RichTextEditor.js'></script>");
            }

            // The toolbar div id is dvToolBar_ plus the tag id; each button below gets an id of
            // the tag id plus a suffix naming its command, for example an id of "ed1" gives
            // "ed1_bold".
            buff.append("<div id='dvToolBar_"+id+"' draggableImage="+(isDraggableImage()?1:0)+" class='mceToolbar' style='display:inline-block;width:"+getWidth()+";'>");
            // Each format button passes the tag id and a command name to onClkFormatText;
            // onmousedown returning false keeps focus from leaving the editable area, so its
            // selection survives the click.
            buff.append("<div><a title='Bold (Ctrl+B)' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"bold\");' ");
            buff.append("onmousedown='return false;' class='mceButton mceButtonEnabled' href='#' id='"+id+"_bold'>");
            buff.append("<span class='mceIcon mce_bold'></span></a></div>");

		    buff.append("<div><a title='Italic (Ctrl+I)' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"italic\");'");
            buff.append(" onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_italic'>");
            buff.append("<span class='mceIcon mce_italic'></span></a></div> ");

            buff.append("<div><a title='Underline (Ctrl+U)' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"underline\");' ");
            buff.append("onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_underline'>");
            buff.append("<span class='mceIcon mce_underline'></span></a></div> ");

            buff.append("<div><a title='Strikethrough' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"strikethrough\");'");
            buff.append(" onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_strikethrough'>");
            buff.append("<span class='mceIcon mce_strikethrough'></span></a></div> ");

            // Separators are empty spans that only split the toolbar into visual groups.
            buff.append("<div><span class='mceSeparator'></span></div> ");

            buff.append("<div><a title='Align left' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"justifyLeft\");' ");
            buff.append("onmousedown='return false;' class='mceButton mceButtonEnabled mce_justifyleft' href='#' id='"+id+"_justifyLeft'>");
            buff.append("<span class='mceIcon mce_justifyleft'></span></a></div> ");

            buff.append("<div><a title='Align center' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"justifyCenter\");'");
            buff.append("onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_justifyCenter'>");
            buff.append("<span class='mceIcon mce_justifycenter'></span></a></div> ");

            buff.append("<div><a title='Align right' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"justifyRight\");' ");
            buff.append("onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_justifyRight'>");
            buff.append("<span class='mceIcon mce_justifyright'></span></a></div> ");

            buff.append("<div><a title='Align full' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"justifyFull\");'");
            buff.append(" onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_justifyFull'>");
            buff.append("<span class='mceIcon mce_justifyfull'></span></a></div> " );
            buff.append("<div><span class='mceSeparator'></span></div> ");

            // Each drop-down trigger passes the id of one of the hidden menu divs built below;
            // those strings must match the menu ids exactly, such as "format_menu" and the id in
            // getFontFormatMenu.
            buff.append("<div onclick='clRichTextEditor.onClkShowMenu(this,\""+id+"\",\"format_menu\",false);' > ");
            buff.append(getFontFormat());
            buff.append("</div>");

            buff.append("<div onclick='clRichTextEditor.onClkShowMenu(this,\""+id+"\",\"fontStyle_menu\",false);'>");
            buff.append(getFontFamily());
            buff.append("</div>");

            buff.append("<div onclick='clRichTextEditor.onClkShowMenu(this,\""+id+"\",\"fontSize_menu\",false);'>");
            buff.append(getFontSize());
            buff.append("</div>");

            buff.append("<div><span class='mceSeparator'></span></div>");

            // The text color and background color triggers both open the same color_menu div; the
            // final argument, true here and false for the background trigger, is the only thing
            // that tells them apart.
            buff.append("<div onclick='clRichTextEditor.onClkShowMenu(this,\""+id+"\",\"color_menu\",true);'>");
            buff.append(getForeColor());
            buff.append("</div>");

            buff.append("<div onclick='clRichTextEditor.onClkShowMenu(this,\""+id+"\",\"color_menu\",false);'>");
            buff.append(getBackColor());
            buff.append("</div> ");

            buff.append("<div><span class='mceSeparator'></span></div> ");

		    buff.append("<div><a title='Unordered list' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"insertunorderedlist\");'");
            buff.append(" onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_insertunorderedlist'>");
            buff.append("<span class='mceIcon mce_bullist'></span></a></div> ");

            buff.append("<div><a title='Ordered list' onclick='clRichTextEditor.onClkFormatText(\""+id+"\",\"insertorderedlist\");'");
            buff.append("onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_insertorderedlist'>");
            buff.append("<span class='mceIcon mce_numlist'></span></a></div> ");

            // The upload button uses onClkImgUpload rather than onClkFormatText and is present
            // only when isUploadImage is true.
            if(isUploadImage){
                buff.append("<div><a title='Upload Image' onclick='clRichTextEditor.onClkImgUpload(\""+id+"\",\"image\");' ");
                buff.append("onmousedown='return false;' class='mceButton mceButtonEnabled ' href='#' id='"+id+"_image'>");
                buff.append("<span class='mceIcon mce_image'></span></a></div>");
            }
            // The Html button calls onClkSetHtmlScript with only the tag id.
            buff.append("<div><a title='Html' onclick='clRichTextEditor.onClkSetHtmlScript(\""+id+"\");' ");
            buff.append("onmousedown='return false;' class='mceButton mceButtonEnabled' href='#' id='"+id+"_htmlContent'>");
            buff.append("<span class='mceIcon mce_html'></span></a></div>");

            //formatmenu
            buff.append(" </div> ");
            // The menus are appended after the toolbar closes and start hidden with display none;
            // the trigger onclick handlers above show them.
            buff.append(getFontFormatMenu());
            //style menu
            buff.append(getFontStyleMenu());
            //size menu
            buff.append(getFontSizeMenu());
            //color menu
            buff.append(getFontColorMenu());
            
            // the default value is embedded in a single-quoted JavaScript string
            if (sDefaultValue != null)
            {
                // The order of these replacements matters: CRLF pairs become one space before lone
                // line feeds are removed, so "a\r\nb" becomes "a b" rather than "ab".
                if(sDefaultValue.indexOf("\r\n") != -1){
                    sDefaultValue = sDefaultValue.replaceAll("\r\n", " ");
                }
                if(sDefaultValue.indexOf("\n") != -1){
                    sDefaultValue = sDefaultValue.replaceAll("\n", "");
                }
                // Backslashes are doubled before quotes are escaped, so the backslashes added for
                // quotes are not doubled again; for example a'b\c becomes a'b\\c and then a\'b\\c.
                if(sDefaultValue.indexOf("\\") != -1){
                    sDefaultValue = sDefaultValue.replace("\\", "\\\\");
                }
                // replaceAll treats its replacement as a regex replacement string, where a
                // backslash must itself be escaped; the Java literal here yields a replacement of
                // one backslash followed by a quote.
                if(sDefaultValue.indexOf("'") != -1){
                    sDefaultValue = sDefaultValue.replaceAll("'", "\\\\'");
                }
                // Any carriage return still left, one not followed by a line feed, is written as
                // the two-character escape \r so the JavaScript string stays on one line.
                if(sDefaultValue.indexOf("\r") != -1){
                    sDefaultValue = sDefaultValue.replace("\r", "\\r");
                }
                // Angle brackets become the \x3C and \x3E escapes, which JavaScript decodes back
                // to < and >, so the embedded text can never contain a literal closing script tag.
                if(sDefaultValue.indexOf("<") != -1){
                    sDefaultValue = sDefaultValue.replace("<", "\\x3C");
                }
                if(sDefaultValue.indexOf(">") != -1){
                    sDefaultValue = sDefaultValue.replace(">", "\\x3E");
                }
            }
            // The outer div carries the configured size and the inner contentEditable div fills it
            // at 100 percent; the inner div uses the bare tag id, which is the id passed to
            // onInitEditor.
            buff.append("<div style='width:"+getWidth()+";height:"+getHeight()+";' >");
                buff.append("<div  id='"+id+"' name='"+id+"' ");
                buff.append("class='mceBody' style='width:100%; height:100%' contentEditable='true'>");
            buff.append("</div></div>");

          // The init call is registered with the base tag under the editor id instead of being
          // written inline; the escaped default value sits between single quotes, which is why
          // quotes were escaped above.
          addOnLoadScript(id,"clRichTextEditor.onInitEditor('"+id+"','"+sDefaultValue+"')");
          out.write(buff.toString());
          // release runs only after a successful write; when an exception is caught it is skipped.
          release();
        }catch(Exception ce){
           ce.printStackTrace();
        }
	    return 0;
	}

    /**
     * Returns the Format list box shown in the toolbar; its text link id is the tag id plus
     * _fontFormat, which client code can use to show the chosen format.
     */
    public String getFontFormat()
	{
		StringBuffer html = new StringBuffer();
		html.append("<table cellspacing='0' cellpadding='0' class='mceListBox mceListBoxEnabled' > ");
		html.append("<tbody><tr iSelectedIndex='0'> " );
		html.append("<td class='mceFirst'><a onmousedown='return false;' class='mceText' href='#' id='"+id+"_fontFormat' >Format</a></td> ");
		html.append("<td class='mceLast'><a onmousedown='return false;' class='mceOpen' href='#' tabindex='-1' id='formatselect_open'></a></td> ");
		html.append("</tr></tbody></table>");
        return html.toString();
	}
	public String getFontFamily()
	{
		StringBuffer html = new StringBuffer();
		html.append("<table cellspacing='0' cellpadding='0' class='mceListBox mceListBoxEnabled ' ><tbody>");
		html.append("<tr iSelectedIndex='0'> ");
		html.append("<td class='mceFirst'><a onmousedown='return false;' class='mceText mceTitle' href='#' id='"+id+"_fontStyle'>Font family</a></td>");
		html.append("<td class='mceLast'><a onmousedown='return false;' class='mceOpen' href='#' tabindex='-1' ></a></td> ");							
		html.append("</tr></tbody></table>");
		return html.toString();								
	}
	/**
	 * Same list box layout as the font family one, with a text link id of the tag id plus
	 * _fontSize.
	 */
	public String getFontSize()
	{
		StringBuffer html = new StringBuffer();
		html.append("<table cellspacing='0' cellpadding='0' class='mceListBox mceListBoxEnabled ' > ");
		html.append("<tbody> ");
		html.append("<tr iSelectedIndex='0'> ");
		html.append("<td class='mceFirst'><a onmousedown='return false;' class='mceText mceTitle' href='#' id='"+id+"_fontSize'>Font size</a></td>");
		html.append("<td class='mceLast'><a onmousedown='return false;' class='mceOpen' href='#' tabindex='-1'></a></td></tr></tbody></table>");								
		return html.toString();
	}
    public String getForeColor()
    {
        StringBuffer html = new StringBuffer();

        html.append("<table cellspacing='0' cellpadding='0' title='Select text color' onmousedown='return false;'");
        html.append(" class='mceSplitButton mceSplitButtonEnabled'><tbody><tr>");

        html.append("<td class='mceFirst'>");
        html.append("<a title='Select text color' onmousedown='return false;' class='mceAction mce_forecolor' href='#' id='"+id+"_foreColor'> ");
        html.append("<span class='mceAction mce_forecolor mceColor'></span> ");
        // The preview swatch id is the tag id plus _foreColor_prev and starts grey; the back color
        // control below uses the _backColor_prev suffix in the same way.
        html.append("<div id='"+id+"_foreColor_prev' class='mceColorPreview' style='background-color: rgb(136, 136, 136);'></div> ");
        html.append("</a></td><td class='mceLast'> ");

        html.append("<a title='Select text color' onmousedown='return false;' class='mceOpen mce_forecolor' href='#' > ");
        html.append("</a></td></tr></tbody></table> ");
        return html.toString();
    }
    public String getBackColor()
    {
         StringBuffer html = new StringBuffer();

        html.append("<table cellspacing='0' cellpadding='0' title='Select background color' onmousedown='return false;'");
        html.append("class='mceSplitButton mceSplitButtonEnabled'><tbody><tr> ");

        html.append("<td class='mceFirst'><a title='Select background color' onmousedown='return false;'");
        html.append(" class='mceAction mce_backcolor' href='#' id='"+id+"_backColor'> ");
        html.append("<span class='mceAction mce_backcolor'></span> <div id='"+id+"_backColor_prev' class='mceColorPreview'");
        html.append("style='background-color: rgb(136, 136, 136);'></div></a></td><td class='mceLast'>");

        html.append("<a title='Select background color' onmousedown='return false;' class='mceOpen mce_backcolor' href='#'>");
        html.append("</a></td></tr></tbody></table> ");
        return html.toString();
    }

    /**
     * Builds the hidden format menu from three parallel arrays of nine entries: index i pairs a
     * display name, the key passed to onClkFontFormat and the preview CSS class, so all three must
     * stay the same length and in the same order.
     */
    public StringBuffer getFontFormatMenu()
    {
        StringBuffer html = new StringBuffer();
        String values[]=new String[9];
        String keys[]=new String[9];
        String colSpan[]=new String[9];

        values[0]="paragraph";
        values[1]="address";
        values[2]="Preformatted";
        values[3]="Heading 1";
        values[4]="Heading 2";
        values[5]="Heading 3";
        values[6]="Heading 4";
        values[7]="Heading 5";
        values[8]="Heading 6";

        // Keys differ in form: the first three are plain names and the headings are tags, for
        // example index 3 passes "<h1>" with the label "Heading 1".
        keys[0]="paragraph";
        keys[1]="address";
        keys[2]="pre";
        keys[3]="<h1>";
        keys[4]="<h2>";
        keys[5]="<h3>";
        keys[6]="<h4>";
        keys[7]="<h5>";
        keys[8]="<h6>";

        colSpan[0]="mce_p";
        colSpan[1]="mce_address";
        colSpan[2]="mce_pre";
        colSpan[3]="mce_h1";
        colSpan[4]="mce_h2";
        colSpan[5]="mce_h3";
        colSpan[6]="mce_h4";
        colSpan[7]="mce_h5";
        colSpan[8]="mce_h6";

        html.append("<div id='format_menu' class='mceMenu mceListBoxMenu mceNoIcons ' style='display: none;");
        html.append("height: 150px; position: absolute; width: 154px; z-index: 200000;'> ");
        html.append("<table cellspacing='0' cellpadding='0' class='tbl_font'> <tbody>");
        html.append("<tr class=' mceFirst'><td class='mceMenuItemTitle'><a href='#' onclick='return false;' ");
        html.append("onmousedown='return false;' class='a_font'><span class='mceIcon'></span>");
        html.append("<span class='mceText' title='Format'>");
        html.append("Format</span></a></td></tr> ");

        // A title row comes first, then one row per entry; each row passes itself, the tag id, the
        // key and the display name to the client handler.
        for(int iLoop=0; iLoop < values.length; iLoop++){

            html.append("<tr onclick='clRichTextEditor.onClkFontFormat(this,\""+id+"\",\""+keys[iLoop]+"\",\""+values[iLoop]+"\");'>");
            html.append("<td class='mce_formatPreview "+colSpan[iLoop]+"'><a href='#' onclick='return false;' ");
            html.append("onmousedown='return false;' class='a_font'><span class='mceText' title='"+values[iLoop]+"'>"+values[iLoop]);
            html.append("</span></a></td></tr> ");
        }
        html.append("</tbody></table> ");
        html.append("</div> ");
        return html;
    }
    /**
     * Builds the hidden font family menu with one row per name among the seventeen; each name is
     * used as the label, the tooltip, its own CSS font-family preview and the argument to
     * onClkFontStyle.
     */
    public StringBuffer getFontStyleMenu()
    {
        StringBuffer html = new StringBuffer();
        String values[]=new String[17];

        values[0]="Andale Mono";
        values[1]="Arial";
        values[2]="Arial Black";
        values[3]="Book Antiqua";
        values[4]="Comic Sans MS";
        values[5]="Courier New";
        values[6]="Georgia";
        values[7]="Helvetica";
        values[8]="Impact";
        values[9]="Symbol";
        values[10]="Tahoma";
        values[11]="Terminal";
        values[12]="Times New Roman";
        values[13]="Trebuchet MS";
        values[14]="Verdana";
        values[15]="Webdings";
        values[16]="Wingdings";

		html.append("<div id='fontStyle_menu' class='mceMenu mceListBoxMenu mceNoIcons' style='position: absolute;");
        html.append(" z-index: 200000; display: none; width: 130px; height: 150px;'>");
        html.append("<table cellspacing='0' cellpadding='0' border='0' class='tbl_font'><tbody>");
        html.append("<tr class=' mceFirst '><td class='mceMenuItemTitle'><a href='#' onclick='return false;'");
        html.append("class='a_font' onmousedown='return false;'><span class='mceIcon'></span><span class='mceText'"); 
        html.append("title='Font family'>Font family</span></a></td></tr>");

        for(int iLoop=0; iLoop < values.length; iLoop++){

            html.append("<tr onclick='clRichTextEditor.onClkFontStyle(this,\""+id+"\",\""+values[iLoop]+"\");'>");
            html.append("<td><a href='#' onclick='return false;' onmousedown='return false;' class='a_font'>");
            html.append("<span class='mceText' title='"+values[iLoop]+"' style='font-family:"+values[iLoop]+"'>"+values[iLoop]+" </span></a></td></tr> ");
        }
        html.append("</tbody></table> ");
        html.append("</div> ");
        return html;
    }
    /**
     * Builds the hidden font size menu with sixteen pixel sizes, each shown as a 1-based position
     * followed by the size in parentheses.
     */
    public StringBuffer getFontSizeMenu()
    {
        StringBuffer html = new StringBuffer();
        String values[]=new String[16];

        values[0]="8px";
        values[1]="9px";
        values[2]="10px";
        values[3]="11px";
        values[4]="12px";
        values[5]="14px";
        values[6]="16px";
        values[7]="18px";
        values[8]="20px";
        values[9]="24px";
        values[10]="26px";
        values[11]="30px";
        values[12]="32px";
        values[13]="36px";
        values[14]="40px";
        values[15]="42px";

        html.append("<div id='fontSize_menu' class='mceMenu mceListBoxMenu mceNoIcons' style='position: absolute; ");
        html.append("z-index: 200000; display: none; width: 150px; height: 150px;'> ");
        html.append("<table cellspacing='0' cellpadding='0' border='0' class='tbl_font'> <tbody> ");
        html.append("<tr class=' mceFirst' ><td class='mceMenuItemTitle'><a href='#' onclick='return false;' ");
        html.append("class='a_font' onmousedown='return false;'><span class='mceText' title='Font size'>Font size</span></a></td></tr> ");

        for(int iLoop=0; iLoop < values.length; iLoop++){

            // The label is split across two arguments: for iLoop 0 the call is
            // onClkFontSize(this,"id","1(","8px)"), and the row text reads 1(8px).
            html.append("<tr onclick='clRichTextEditor.onClkFontSize(this,\""+id+"\",\""+(iLoop+1)+"(\",\""+values[iLoop]+")\");'>");
            html.append("<td><a href='#' onclick='return false;' onmousedown='return false;' class='a_font'>");
            html.append("<span class='mceText' title='"+(iLoop+1)+"("+values[iLoop]+")' style='font-size:"+values[iLoop]+"'>"+(iLoop+1)+"("+values[iLoop]+"");
            html.append(")</span></a></td></tr>");
        }
        html.append("</tbody></table> ");
        html.append("</div> ");
        return html;
    }
    /**
     * Builds the shared color palette as a five by eight grid, forty cells in all, emitted row by
     * row; clicking a cell passes the tag id and the hex color to onClkFontColor.
     */
    public StringBuffer getFontColorMenu()
    {
        StringBuffer html = new StringBuffer();
        String values[][]=new String[5][8];

        values[0][0]="#000000";
        values[0][1]="#993300";
        values[0][2]="#333300";
        values[0][3]="#003300";
        values[0][4]="#003366";
        values[0][5]="#000080";
        values[0][6]="#333399";
        values[0][7]="#333333";

        values[1][0]="#800000";
        values[1][1]="#FF6600";
        values[1][2]="#808000";
        values[1][3]="#008000";
        values[1][4]="#008080";
        values[1][5]="#0000FF";
        values[1][6]="#666699";
        values[1][7]="#808080";

        values[2][0]="#FF0000";
        values[2][1]="#FF9900";
        values[2][2]="#99CC00";
        values[2][3]="#339966";
        values[2][4]="#33CCCC";
        values[2][5]="#3366FF";
        values[2][6]="#800080";
        values[2][7]="#999999";

        values[3][0]="#FF00FF";
        values[3][1]="#FFCC00";
        values[3][2]="#FFFF00";
        values[3][3]="#00FF00";
        values[3][4]="#00FFFF";
        values[3][5]="#00CCFF";
        values[3][6]="#993366";
        values[3][7]="#C0C0C0";

        values[4][0]="#FF99CC";
        values[4][1]="#FFCC99";
        values[4][2]="#FFFF99";
        values[4][3]="#CCFFCC";
        values[4][4]="#CCFFFF";
        values[4][5]="#99CCFF";
        values[4][6]="#CC99FF";
        values[4][7]="#FFFFFF";

        // The palette is placed at a fixed absolute position and stays hidden until a color
        // trigger shows it.
        html.append("<div id='color_menu' class='mce_forecolor' style='display: none;left: 481px;position: absolute;");
        html.append("top:50px;z-index: 200000;'> ");

        html.append("<table width='100%' height='100%' border='0' style=' background: none repeat scroll 0 0 #FFFFFF;");
        html.append("border: 1px solid gray;'> <tbody> ");

        for(int iLoop=0; iLoop < values.length; iLoop++){
            html.append("<tr> ");

            // Each cell shows its color as the background of an empty link, so the swatch carries
            // no text.
            for(int jLoop=0; jLoop<values[iLoop].length;jLoop++)
            html.append(" <td onclick='clRichTextEditor.onClkFontColor(\""+id+"\",\""+values[iLoop][jLoop]+"\");'>" +
                    "<a href='#'  style='background-color:"+values[iLoop][jLoop]+"' class='color'></a></td> ");

            html.append("</tr> ");
        }

        html.append("</tbody> </table> ");
        html.append("</div>");
        return html;
    }
    /**
     * release attributes methd
     */
    @Override
    public void release() {
		// Resets the width, height, alignment and default value to their field defaults; the
		// isUploadImage and isDraggableImage flags are not touched here and keep whatever was last
		// set.
		sAlign =  "left";
		sWidth =  "0";
		sDefaultValue =  "";
        sHeight ="0";
	}
}
