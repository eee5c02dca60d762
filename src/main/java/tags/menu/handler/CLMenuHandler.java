/*
 * JSP tag that renders a CLMenuBar as nested HTML lists, plus an optional setup script. The page
 * first passes the bar to setMenuContent. doStartTag then walks the bar's menus: it writes each
 * top-level menu inline, writes each nested CLMenu through the recursive buildSubMenu, and turns
 * leaf items into links with createAnchor. All of them append to the shared buffer sb, which
 * doEndTag prints, so both calls must run in that order on the same instance. Script and
 * stylesheet tags are written once per page, tracked by a page attribute.
 */
package tags.menu.handler;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.jsp.JspException;

import tags.base.CLBaseTagSupport;
import tags.menu.holder.CLMenu;
import tags.menu.holder.CLMenuBar;
import tags.menu.holder.CLMenuItem;
import tags.menu.holder.CLSeparator;
import tags.util.CLTagUtils;

public class CLMenuHandler extends CLBaseTagSupport {

	/**
	 * Set by setMenuContent; clMenu is reused as the cursor over the bar's top-level menus.
	 */
	CLMenuBar clMenuBar = null;	CLMenu clMenu = null;
	ArrayList aMenus = null;
    /**
     * Holds the markup from doStartTag until doEndTag prints it; a new buffer is made on each
     * doStartTag.
     */
    StringBuffer sb = null;
	String sType = null;	String sMenuBarId = null;

	public CLMenuHandler() {}

	public void setType(String sType) {this.sType = sType;}

	/**
	 * Only a CLMenuBar is accepted; anything else raises a JspException naming the class found,
	 * and null fails at getClass with a NullPointerException instead.
	 */
	public void setMenuContent(Object o) throws JspException {
        if (o instanceof CLMenuBar) {clMenuBar = (CLMenuBar) o;
            return;
        }
        else throw new JspException("Required: 'CLMenuBar' Found:'" + o.getClass() + "'");
    }

	public int doStartTag() throws JspException {

		aMenus = clMenuBar.getMenus();
		sMenuBarId = clMenuBar.getMenuBarId();
		int iMenusSize = aMenus.size();
        sb = new StringBuffer();

        // The MenuScript page attribute records that the script and stylesheet were already
        // written, so a later menu tag on the same page skips them; both conditions must hold.
        if(pageContext.getAttribute("MenuScript") == null && isIncludeScript){
            sb.append( "<SCRIPT SRC='" + getScriptPath() + "hmenu.js'></SCRIPT>\n" );
            sb.append( "<link rel='stylesheet' href='" + getStylesPath() + "skin-xp.css' title='Win 2000 Style' />" );
            pageContext.setAttribute("MenuScript","true");
        }

		sb.append( "<TABLE><TR><TD>\n");
        // The Root-suffixed id is the one the setup script below looks up, e.g. bar id "top" gives
        // "topRoot".
        sb.append( "<UL id='" + sMenuBarId + "Root'>" );

        int i = 0;
		for (; i < iMenusSize; i++) {

			clMenu = (CLMenu) aMenus.get(i);
			int iMenuSize = clMenu.getMenuSize();
            sb.append( "<LI>\n" );

            if(clMenu.getImage() != null)
                sb.append("<img src='"+clMenu.getImage()+"' alt=''/>");
            // Top-level anchors get no href, only an id when a code is set.
            sb.append("<a" + ((clMenu.getCode() != null) ? " id='" + clMenu.getCode() + "'" : "") + ">");
            sb.append( "<span>");
            sb.append( clMenu.getMenuName());
            sb.append( "</span></a>");


			// A menu with no children gets no nested list at all.
			if (iMenuSize != 0) {

                sb.append( "<UL>\n" );

				for (int j = 0; j < iMenuSize; j++) {

					// Children of any type other than the three checked produce no markup.
					if (clMenu.getMenuItem(j) instanceof CLMenuItem) {
						CLMenuItem clMenuItem = (CLMenuItem) clMenu.getMenuItem(j);
						String sFunction = clMenuItem.getFunction();

                        sb.append( "<LI>\n" );

						if(clMenuItem.getImage() != null)
                            sb.append("<img src='"+clMenuItem.getImage()+"' alt=''/>");
                        createAnchor(clMenuItem,sFunction);

                        sb.append( "</LI>\n" );

					}
					else if(clMenu.getMenuItem(j) instanceof CLSeparator){
                        sb.append( "<li></li>");
					}
					else if (clMenu.getMenuItem(j) instanceof CLMenu) {
						buildSubMenu((CLMenu) clMenu.getMenuItem(j));
					}
				}

                sb.append( "</UL>\n" );
			}

            sb.append( "</LI>\n" );
		}

        sb.append( "</UL>" );
        sb.append( "</TD></TR></TABLE>\n");

        // Runs whenever scripts are enabled, even if the script tags above were skipped for an
        // earlier menu. For id "top" and type "vertical" this writes topmainmenu =
        // DynarchMenu.setup('topRoot',{ vertical: true });
        if(isIncludeScript){
            sb.append( "<script>   ");
            sb.append(sMenuBarId+"mainmenu = DynarchMenu.setup('"+sMenuBarId+"Root',");
            if(sType != null && sType.equalsIgnoreCase("vertical"))
                sb.append( "{ vertical: true }");
            sb.append( ");\n");
            sb.append( "</script>");
        }
		// The tag body is never evaluated; the output is written in doEndTag.
		return SKIP_BODY;
	}

	/**
	 * Mirrors the top-level loop, but writes the menu as a list item of its parent and recurses
	 * for each nested CLMenu, so the nesting depth sets the recursion depth.
	 */
	private void buildSubMenu(CLMenu parent) {

        sb.append( "<LI>\n" );
		if(parent.getImage() != null)
            sb.append("<img src='"+parent.getImage()+"' alt=''/>");
        sb.append("<a" + ((parent.getCode() != null) ? " id='" + parent.getCode() + "'" : "") + "><span>");
        sb.append(parent.getMenuName());
        sb.append("</span></a>");

		if(parent.getMenuSize() > 0){
            sb.append( "<UL>\n" );

            for (int i = 0; i < parent.getMenuSize(); i++) {
				Object obj = parent.getMenuItem(i);
				if (obj instanceof CLMenuItem) {
					CLMenuItem clMenuItem = (CLMenuItem) obj;
					String sFunction = clMenuItem.getFunction();

                    sb.append( "<LI>\n" );
					if(clMenuItem.getImage() != null)
                        sb.append("<img src='"+clMenuItem.getImage()+"' alt=''/>");
                    createAnchor(clMenuItem,sFunction);
                    sb.append( "</LI>\n" );
				}
				else if(obj instanceof CLSeparator){
                    sb.append( "<LI></LI>");
				}
				else if(obj instanceof CLMenu){
					buildSubMenu((CLMenu)obj );
				}
			}
            sb.append( "</UL>\n" );
		}

        sb.append( "</LI>\n" );
	}

	/**
	 * The href is chosen in this order: function, then source, then "#". With function "open",
	 * name "Home", no source or tab style, and params "1", the href is
	 * javascript:open('Home',null,null,1). Params go in unquoted, and blank params are left out.
	 * Backslashes and apostrophes in the quoted arguments are escaped for the script string.
	 */
	private void createAnchor(CLMenuItem clMenuItem,String sFunction) {
		
		// The tag is left open here; each branch below adds the href and the closing '>'.
		sb.append( "<a "+ ((clMenuItem.getCode() != null) ? " id='" + clMenuItem.getCode() + "'" : "") );

		if(sFunction != null){
		    sb.append( " href=\"javascript:" + sFunction +
		               "(" + 
			       	   CLTagUtils.getJavaScriptString(String.valueOf(clMenuItem.getMenuItemName())) +
			       	   "," +
			       	   CLTagUtils.getJavaScriptString(clMenuItem.getSource()) +
			       	   "," +
			       	   CLTagUtils.getJavaScriptString(clMenuItem.getTabStyle()) +
  	         		   ((clMenuItem.getParams() != null && (clMenuItem.getParams().trim()).length() != 0) ? "," + clMenuItem.getParams() : "") +
  	 
  	        	       ")\">");
		}
	  	else if(clMenuItem.getSource() != null){
		    sb.append( " href='");
		    sb.append( clMenuItem.getSource());
		    sb.append( "'>");
	  	}
	  	else
		    sb.append( " href='#'>");

  		sb.append( clMenuItem.getMenuItemName());
  		sb.append( "</a>");
	}

	/**
	 * Prints the buffer built in doStartTag; an IOException is wrapped in a JspException, and
	 * EVAL_PAGE lets the rest of the page run.
	 */
	public int doEndTag()throws JspException {
        try {
            pageContext.getOut().print(sb);
        } catch (IOException ex) {
            throw new JspException(ex);
        }
		return EVAL_PAGE;
	}
}
