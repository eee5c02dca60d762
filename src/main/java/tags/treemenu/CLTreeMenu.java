package tags.treemenu;

import java.util.ArrayList;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import tags.base.CLBaseTagSupport;

/**
 * Renders objTreeData as nested lists. Items must arrive in order, with each parent before its
 * children.
 */
public class CLTreeMenu extends CLBaseTagSupport {

	public Object[] objTreeData = null;	

	public void setValueAsArray(Object[] value) {
		// Kept by reference until release() clears it after rendering.
		objTreeData = value;		
	}

	
	public int doStartTag() throws JspException {
		JspWriter out = pageContext.getOut();
		try {
			// The page attribute keeps the scripts and stylesheet to one copy per page, even when
			// several menus appear.
			if(this.isIncludeScript && pageContext.getAttribute("treemenures") == null) {	
				out.print("<script type='text/javascript' src='" + getScriptPath() + "jquery-1.3.2.js'></script>");
			 	out.print("<script type='text/javascript' src='" + getScriptPath() + "treeMenu.js'></script>");
			 	out.print("<link rel='stylesheet' href='" + getStylesPath() + "treeMenu.css'>");
			 	pageContext.setAttribute("treemenures", "true");
			}
			CLTreeMenuHld hld = null;
			ArrayList list = new ArrayList() ;
			int iMainId = 0;
			int iParentId = 0;
			// The default id is stored on the tag and is also passed to the init call below.
			this.id = this.id == null ? "root" : this.id;
			if(objTreeData != null) {
				out.print("<div class='content' >");
		 		out.print("<ul id='" + this.id + "' class='menu'>");
		 		for(int iLength = 0; iLength < objTreeData.length; iLength++) {
		 			// Null entries are skipped.
		 			if(objTreeData[iLength] != null) {
		 				hld = (CLTreeMenuHld) objTreeData[iLength];
		 				iParentId = hld.getParentId();
		 				// Its group
		 				if(hld.getIsGroup() == 'Y') {
		 					// A parent id of -1 marks a top-level group, which resets the stack of
		 					// open groups.
		 					if(iParentId == -1) {
		 						// CLOSE THE PARENT UL AND LI IF THERE 			 						
		 						for(int iMain = list.size() - 1; iMain >= 0; iMain--) {
		 							// The -1 marker opened nothing, so it gets no closing tags.
		 							// For example, stack [-1, 5, 8] emits two closing pairs.
		 							if(iParentId != ((Integer) list.get(iMain)).intValue()) {			 		
		 								out.println("</ul>");
		 								out.println("</li>");
		 							}
		 						}
		 						list.clear();		 						
		 						iMainId = hld.getMasterId();
		 						// FIRST TAKE PARENT ALSO INTO THE MEMORY
		 						list.clear();
		 						list.add(new Integer(iParentId));
		 		 		 	
		 		 		 		// THEN REMEMBER THIS GROUP AS THE CURRENT PARENT
		 						list.add(new Integer(iMainId)); 
		 						out.print(addTreeData(hld,true));
			 				}else { // ITS CHILD
			 					// A child group that comes before any top-level group is not
			 					// written.
			 					if(iMainId > 0) { // CHECK IS THERE ANY PARENT					 						
			 						//BECAUSE ITEMS ARE COMMING ORDER WISE WE NEED TO CHK ITS MAIN PARENT ALS.
			 						if(iMainId == iParentId){
			 							iMainId = hld.getMasterId();
				 						list.add(new Integer(iMainId));
			 	 				 		out.print(addTreeData(hld,true));			 						 							 						
			 						}else {
			 							// CHK ITS PARENT IS AVAILABLE IN LAST OR NOT			 							
				 						for(int iTmp = list.size() - 1; iTmp >= 0; iTmp--) {
				 							int iPar = ((Integer) list.get(iTmp)).intValue(); 
				 							if(iPar == iParentId) {
				 								iMainId = hld.getMasterId();
						 		 		 		list.add(new Integer(hld.getMasterId()));
					 			 				out.print(addTreeData(hld,true));			 					 	
					 			 				break;
				 							}
				 							if(iPar != iParentId ) {
				 								list.remove(iTmp);
				 								out.print("</ul></li>");
				 							}			 					 								
				 						}			 								 								 							 							
			 						}					 						
	 					 				
					 			}			 					
		 					}
			 			}else {
			 				if(iMainId > 0) { // CHECK IS THERE ANY PARENT
			 					//BECAUSE ITEMS ARE COMMING ORDER WISE WE NEED TO CHK ITS MAIN PARENT ALS.
			 					if(iMainId == iParentId){
			 			 			out.print(addTreeData(hld,false));
				 						// Closes the empty list that addTreeData appends after a
				 						// leaf.
				 						out.print("</ul>");	 							 						
			 					}else {
			 						// CHK ITS PARENT IS AVAILABLE IN LAST OR NOT
				 						for(int iTmp = list.size() - 1; iTmp >= 0; iTmp--) {
				 							int iPar = ((Integer) list.get(iTmp)).intValue(); 
						 						if(iPar == iParentId) {
						 							// A leaf opens no group: its empty list is closed and
						 							// its parent stays the current one.
						 							iMainId = iParentId;
							 		 		 		out.print(addTreeData(hld,false));
							 		 		 		out.print("</ul>");
						 							break;
						 						}					 	
						 					
						 					if(iPar != iParentId ) {
						 						list.remove(iTmp);
						 						out.print("</ul></li>");
						 					}					 					
				 						}			 								 							 							
			 					}			 				 					 				
						 			 					 					 					 			
					 			}else {
							 		// Leaves that come before any group are written at top level,
							 		// each followed by an empty list carrying its id.
							 		out.print("<li>");	 		 
							 		out.print("<a href='javascript:void(0)' onmouseover='CLTreeMenu.mouseOver(this)' onmouseout='CLTreeMenu.mouseOut(this)'   " +
							 				" onclick='CLTreeMenu.callLink(\"" + hld.getMasterLink() + "\",this,event)' isParent='false' >" + hld.getMasterName() + "</a>");
							 		out.print("</li>");
							 		out.print("<ul id='" + hld.getMasterId() + "'></ul>");
					 			}
			 				}		 			
		 				}
	 				}
				// close the all the remaining open ul and il; the -1 marker at the bottom opened nothing
		 		for(int iTmp = list.size(); iTmp > 1; iTmp--) {
		 			out.println("</ul>");
		 			out.println("</li>");		 			
		 		}
		 		out.print("</ul>");
		 		out.print("</div>");
		 		addOnLoadScript(this.id, "CLTreeMenu.init('" + this.id + "')");
		 		// Clears the data, so the array must be set again before the next render.
		 		release();
			}
		}catch(Exception ex) {
			// Errors are printed and swallowed, and the rest of the page is still evaluated.
			System.out.println(ex);	
			ex.printStackTrace();
		}
		return EVAL_PAGE;
	}
	
	/**
	 * Builds the markup of one menu item; a group item opens a nested list.
	 */
	public String addTreeData(CLTreeMenuHld hldTmp, boolean isGroup) {
		int iMasterId = hldTmp.getMasterId();
		// A group returns an open li and ul that later output must close. A leaf returns a closed
		// li followed by an open ul. In both cases the ul id is the master id.
		if(isGroup) {
			return  "<li><a href='javascript:void(0)' " + appendAttribute("childid", String.valueOf(iMasterId)) + appendAttribute("class","crm crm-close-treemenu category") + ">&nbsp;&nbsp;&nbsp;" +
					"</a><a href='javascript:void(0)' onclick='CLTreeMenu.callLink(\"" + hldTmp.getMasterLink() + "\"" + ",this,event)' " + appendAttribute("isParent" , "true") + ">" + 
					hldTmp.getMasterName()+ "</a><ul " + appendAttribute("id", String.valueOf(iMasterId)) + ">";			
		}
		return "<li><a href='javascript:void(0)' onmouseover='CLTreeMenu.mouseOver(this)' onmouseout='CLTreeMenu.mouseOut(this)'  " +		
				" onclick='CLTreeMenu.callLink(\"" + hldTmp.getMasterLink() + "\",this,event)' "+ appendAttribute("isParent","false") +"> " + hldTmp.getMasterName() + 
				"</a></li><ul " + appendAttribute("id", String.valueOf(iMasterId)) + ">";
	}
	
	public void release() {
		objTreeData = null;
  	}
}
