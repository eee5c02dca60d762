package tags.layout.table;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import tags.layout.CLTextOrientation;

/**
 * Cell tag: wraps its body in a td and hands it to the enclosing row. It must sit inside both a
 * row tag and a table tag, because doEndTag uses both.
 */
public class CLTdLayout
    extends CLTextOrientation
{

    public int doStartTag()
    {
        try
        {
            // A missing row is only printed here and the body still runs; doEndTag depends on the
            // ancestor being present.
            CLTrLayout sTr = (CLTrLayout)findAncestorWithClass(this, (trLayoutClass == null ? (trLayoutClass = classForName("tags.layout.table.CLTrLayout")) : trLayoutClass));
            if(sTr == null)
                throw new Exception("TdLayout tag must be inside TrLayout");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 2;
    }


    public int doEndTag()
        throws JspException
    {
        BodyContent bc = getBodyContent();
        CLTableLayout sTable = (CLTableLayout)findAncestorWithClass(this, (tableLayoutClass == null ? (tableLayoutClass = classForName("tags.layout.table.CLTableLayout")) : tableLayoutClass));
        CLTrLayout sTr = (CLTrLayout)findAncestorWithClass(this, (trLayoutClass == null ? (trLayoutClass = classForName("tags.layout.table.CLTrLayout")) : trLayoutClass));
        
        // makes sure the row's cell buffer exists
        sTr.getTdContent();               
        StringBuffer sTdContent2 = new StringBuffer();
        // An empty cell has no body content.
        String sContent = bc != null ? bc.getString() : "";
        
        // Takes the table's orientation so that getTextAlign aligns the cell to match the table.
        setOrientation(sTable.getOrientation());
        
        String sTdConstants = getTextAlign((byte) 3);
        String sTdTag = "<td " + appendStyleClass("tdLayout",true) + sTdConstants + " " + appendSpecific() + " >";
        sTdContent2.append(sTdTag);
        sTdContent2.append(sContent);
        sTdContent2.append("</td>");
     
        // orientation 1 puts each new cell in front of the previous ones
        if(sTable.getOrientation() == 1)        
            sTr.insertTdContent(sTdContent2.toString(),0);
        else
            sTr.addTdContent(sTdContent2.toString());
        return 6;  
    }
    
    static Class trLayoutClass;
    static Class tableLayoutClass;

    /**
     * Looks up a class by name; the result is cached in the static fields. A missing class
     * surfaces as NoClassDefFoundError.
     */
    static Class classForName(String s)
    {
        Class aclass;
        try
        {
            aclass = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return aclass;
    }
}
