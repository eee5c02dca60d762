/*
 * Supplies one key and value item to the enclosing combo: the key comes from setKey and the value
 * is the tag's body text. doAfterBody looks for the nearest combo editor, then a combo handler,
 * then a composite field, and hands the pair to its addItem.
 */
package tags.combobox;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseBodyTagSupport;
import tags.table.handler.CLComboEditor;
import tags.text.CLCompositeField;

public class CLItem extends CLBaseBodyTagSupport
{
    private String sKey=null;

    public void setKey(String key)
    {
        this.sKey = key; 
    }
    
    public String getKey()
    {    
        return sKey; 
    }
    
    public int doStartTag()throws JspException 
    {   return EVAL_BODY_TAG;   }
    
    public int doAfterBody()throws JspException 
    {
        // CLComboEditor is a CLComboHandler, so it is tried first; with none of the three
        // ancestors the tag fails with a JspException.
        CLComboHandler comboHandler = (CLComboEditor) findAncestorWithClass(this,CLComboEditor.class);
        if (comboHandler == null)
            comboHandler = (CLComboHandler) findAncestorWithClass(this,CLComboHandler.class);
        if (comboHandler == null)
        {
            CLCompositeField comp = (CLCompositeField) findAncestorWithClass (this,CLCompositeField.class);
            if ( comp == null)
                throw new JspException ("ItemTag must be part of ComboTag");
            String value = bodyContent.getString();
            comp.addItem(sKey,value);
        } else
        {
            String value = bodyContent.getString();
            comboHandler.addItem(sKey,value);
        }

        // SKIP_BODY means the body is read only once.
        return SKIP_BODY;
    }

    public int doEndTag()throws JspException 
    {   
        // Clearing the key lets each use start without one.
        release ();
        return EVAL_PAGE;
    }
    
    public void release ()
    {
        super.release(); 
        this.sKey=null;
    }
}
