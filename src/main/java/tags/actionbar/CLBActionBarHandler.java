/*
 * Renders an action bar as a Bootstrap-style navbar when the tag closes, writing all markup from
 * doEndTag. The actions come from one of two sources: an Object[] of action DTOs, each rendered as
 * a button, link, image button, dropdown or split button group, or, only when that array is null,
 * a semicolon-separated default-actions string. A nested CLBActionBarHeader may hand in a
 * StringBuffer, which is placed after the actions. In dialog mode the same actions are also
 * flattened into a request attribute. release() runs at the end of every doEndTag path and puts
 * the attributes back to their declared defaults.
 */
package tags.actionbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import tags.button.CLAdvButton;
import tags.dropdown.CLBDropdownList;
import tags.dropdown.CLBDropdownListItem;
import tags.layout.CLTextOrientation;

/**
 * Handles Action Bar tag of Concise Library
 */
public class CLBActionBarHandler extends CLTextOrientation {

	/**
	 * When non-blank, the title is rendered in a navbar-header block, and a dvactions_ div is
	 * opened around the actions; doEndTag closes that extra div only in this case.
	 */
	private String		sTitle 				= null;
	/**
	 * Entries have the form "label|onclick" and are joined by ";". getDefActions turns them into
	 * buttons, and setDialogActions copies them into the dialog attribute.
	 */
	private String		sDefaultActions;
	private String		sViewAs 			= null;
	private String		sViewAsActionURL 	= null;
	private String		sMandatory 			= null;
	private boolean		isTopActions		= true;
	private boolean		isBottomActions		= false;
	private boolean		isCloseAction		= true;
	private boolean		isDialog 			= false;
	private boolean   	isBottomlblDropdown 	= false;
	/**
	 * Elements may be IActionDTO, IImageActionDTO or IListActionDTO, and null elements are
	 * skipped. When this array is non-null, sDefaultActions is ignored.
	 */
	private Object[]	objActions 			= null;
	private boolean		isDoNotCreate		= false;
	/**
	 * -1 means no selection, so dropdowns show the list label. Any index of 0 or more turns
	 * dropdowns into combo lists and marks the item at that position as selected.
	 */
	private byte		bySelectedIndex		= -1;
	private String 		sInfoLabel= null;
	/**
	 * Header markup supplied by an enclosing CLBActionBarHeader; null means no header block is
	 * rendered.
	 */
	private StringBuffer sBuffer;
	private String		sTopActionsClass	= null;

	/**
	 * These four ids get the primary save button style through checkSaveActionId.
	 */
	private static int iSaveActionId	= 33;
	private static int iNewActionId		= 27;
	private static int iSAVE_AND_SEND	= 223;
    private static int iSAVE_AND_PRINT	= 239;
    
	public void setDoNotCreate(boolean isDoNotCreate) {
		this.isDoNotCreate	= isDoNotCreate;
	}
	
	public void setTitle(String title) {
		this.sTitle = title;
	}

	public void setInfoLabel(String infoLbl) {
		this.sInfoLabel = infoLbl;
	}
	
	public void setDefaultActions(String actions) {
		this.sDefaultActions = actions;
	}

	public void setViewAsActionURL(String url) {
		this.sViewAsActionURL = url;
	}

	public void setViewAs(String viewAs) {
		this.sViewAs = viewAs;
	}
	
	public void setMandatory(String mandatory) {
		this.sMandatory = mandatory;
	}

	public void setIsTopActions(boolean topActions) {
		this.isTopActions = topActions;
	}

	public void setIsBottomActions(boolean topActions) {
		this.isBottomActions = topActions;
	}

	public void setIsCloseAction(boolean closeAction) {
		this.isCloseAction = closeAction;
	}

	public void setIsDialog(boolean dialog) {
		this.isDialog = dialog;
	}
	
	public void setActionDTOArray(Object[] actions) {
		this.objActions = actions;
	}
	
	public void setSelectedIndex(byte index) {
		this.bySelectedIndex = index;
	}

	public void setBottomlblDropdown(boolean isbtmDropDown)
	{
		this.isBottomlblDropdown =isbtmDropDown;
	}
	
	public void setHeaderBuffer(StringBuffer buffer) {
		this.sBuffer = buffer;
	}
	
	public void setTopActionsClass(String actionsClass) {
		this.sTopActionsClass = actionsClass;
	}	
	
    public int doStartTag() throws JspException {

    	// A blank info label is turned into null, so later checks only have to test for null.
    	if(sInfoLabel != null && sInfoLabel.trim().length() <=0 ) {
    		sInfoLabel = null;
    	}
        // The body is buffered so doEndTag can read it through getBodyContent.
        return(EVAL_BODY_BUFFERED);
    }

    @Override
    public int doEndTag() throws JspException {

        JspWriter os = pageContext.getOut();
        
    	try {
            String strBody = null;
    		BodyContent  body = getBodyContent();
    		// A body made only of whitespace is treated as absent. In the normal mode the body
    		// text is not written; header content arrives through sBuffer instead.
    		if(body != null) {
    			strBody = body.getString();
    			if(strBody != null && strBody.trim().length() == 0) {
    				strBody = null;
    			}
    		}
    		
    		// In pass-through mode only the body is written and no navbar is produced. release
    		// still runs before returning, so the next use starts from the defaults.
    		if(isDoNotCreate) {//to skip creating
    			if(strBody != null) {
    				os.println(strBody);
    			}
    			release();
    			return ( EVAL_PAGE );
    		}
    		
    		// A dialog hands its actions to the page as the request attribute "actions".
    		if(isDialog) {
    			// A dialog still gets the navbar written below; the attribute is produced in
    			// addition to it.
    			setDialogActions();
    		}
    		StringBuffer buff = new StringBuffer();
    		if(this.isIncludeScript) {
    			
    		}

    		// The tag id becomes part of the element id, for example navBar_main for id "main".
    		buff.append("<nav class=\"navbar navbar-inverse navbar-bgcolor\" role=\"navigation\" id=\"navBar_"+id+"\" style=\"border: none\">");
    		buff.append("<div class=\" container-fluid\">");
    		buff.append(getHeaderContent(false));

    		// This closes the dvactions_ div that getHeaderContent opens only when a title is
    		// present, so both checks must stay the same.
    		if(sTitle != null && sTitle.trim().length() > 0) {
    			buff.append("</div>");
   			}
     		buff.append("</div>");
     		buff.append("</nav>");
   
	          	os.println(buff.toString());
	          	
    	} catch (Exception e) {
    		// Any failure is printed, not rethrown. The page keeps rendering, and the release
    		// below still resets the handler.
    		e.printStackTrace();
    	}
    	release();
        return ( EVAL_PAGE );
    }

    /**
     * Builds the optional title block followed by the action markup. isBottom is passed on and
     * picks the element id suffix, 1 for the bottom bar and 0 otherwise.
     */
    private String getHeaderContent(boolean isBottom) throws JspException {
    	StringBuffer buff = new StringBuffer();
    	if(sTitle != null && sTitle.trim().length() > 0) {

    		buff.append("<div class=\"navbar-header\" id=\"actionBarTitle_"+id+"\">"+
    				" <a class=\"navbar-brand\"  id=\"navbarHeader_Id\"  href=\"#\">"+sTitle+"</a>"+
    				"        </div>"+
    				"<div class=\"navbar-right headerdiv\" id=\"dvactions_"+id+"\" >");
    	}
    	// The isTopActions field is passed through, although getAction uses its own parameter of
    	// the same name.
    	buff.append(getAction(isTopActions, isBottom));
    	// The header handed on by bActionBarHeader follows the actions on the right.
    	if(sBuffer != null) {
    		buff.append("<div class=\"navbar-right\">"+sBuffer+"</div>");
    	}
    	if (isCloseAction) {
    	}
    	
    	return buff.toString();
    }
    
    /**
     * Turns the configured action source into concatenated markup. If an exception occurs, it is
     * printed and the method returns null.
     */
    private String getAction(boolean isTopActions, boolean isBottom) throws JspException {
    	try {
    		StringBuffer buff = new StringBuffer();
        	if(objActions != null) {
        		// Walks the array from the last index down to 0. The index is passed as count and
        		// ends up in element ids, so for three actions the ids carry 2, 1 and 0 in that
        		// order.
        		for(byte i = (byte)(objActions.length - 1); i >= 0; --i) {
        			if(objActions[i] != null) {
        				IActionDTO actionDTO = null;
        				IImageActionDTO imageActionDTO = null;
        				IListActionDTO listActionDTO = null;
        				
        				// Any element that is neither IActionDTO nor IImageActionDTO is cast to
        				// IListActionDTO. An element of another type makes the cast throw, and the
        				// catch below handles it.
        				if(objActions[i] instanceof IActionDTO) {
        					actionDTO = (IActionDTO)objActions[i];
        				}
        				else if(objActions[i] instanceof IImageActionDTO) {
        					imageActionDTO = (IImageActionDTO)objActions[i];
        				}
        				else {
        					listActionDTO = (IListActionDTO)objActions[i];
        				}
        				// BUTTON-type actions are rendered even if the object also implements
        				// IActionSourceDTO; the check below only guards lists, links and images.
        				if(actionDTO != null && actionDTO.getType() == IBaseActionDTO.BUTTON ) {
            				buff.append(getBtnActions(actionDTO, i, isBottom));
        				}
        				
        				// Objects that are also IActionSourceDTO are left out of list, link and
        				// image rendering.
        				if(!(objActions[i] instanceof IActionSourceDTO)) {
        					if(listActionDTO != null) {
        						if(listActionDTO.getType() == IBaseActionDTO.TYPE_BUTTON_GROUP) {
        							buff.append(getButtonGroupList(listActionDTO, i));
        						} else {
        							buff.append(getDropdownList(listActionDTO, i));
        						}
        					} else if(actionDTO != null && actionDTO.getType() == IBaseActionDTO.LINK  ) {
            					buff.append(getLinkActions(actionDTO, i, isBottom));
            				} else if(imageActionDTO != null) {
           						buff.append(getImageActions(imageActionDTO));
            				}
        				}
            		}
            	}
        	} else if(sDefaultActions != null) {
        		buff.append(getDefActions(isBottom));
        	}
            	
            return buff.toString();
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	return null;
    }

    /**
     * Renders one button inside its own ul. Its id is actBar_<moduleId>_<actionId>_<count>_<id>
     * followed directly by 0, or by 1 for the bottom bar. For example, module 4, action 33, count
     * 2, id "bar" on the top bar gives actBar_4_33_2_bar0.
     */
    private String getBtnActions(IActionDTO action, byte count, boolean isBottom) {
    	int aId = 0;
    	if(isBottom) {
    
    		aId = 1;
    	}
    	StringBuffer buff = new StringBuffer();
    	CLAdvButton button = new CLAdvButton();
		button.setPageContext(pageContext);
		
		// Only LEFT floats left; every other align value goes to the right.
		if (action.getAlign() == IBaseActionDTO.LEFT) {
			buff.append("<ul class=\"nav navbar-nav navbar-left navAction\" >");
		} else {
			buff.append("<ul class=\"nav navbar-nav navbar-right navAction\" >");
		}
		String styleClass = "btn-default buttonnormalStyle";
		if(checkSaveActionId(action.getActionId())) {
			styleClass = "btn-primary buttonsaveStyle";
		}
		
		buff.append("<li class=\"nav-item li liTagstyle\" >");
		
		String disabled = "";
		// A null action adds the disabled class and leaves onclick empty, so the button does
		// nothing.
		if(action.getAction() == null) {
			disabled = "disabled";
		}
		
		buff.append("<button class=\"btn "+styleClass+" "+disabled+" \" "+
      				" onclick='"+(action.getAction()!=null?action.getAction():"")+"' "+" type=\"button\" id=" +"actBar_"+ action.getModuleId()+"_"+action.getActionId()+"_"+count+"_"+id+aId+">"
				);

  		buff.append(action.getLabel());
  		
  		buff.append("</button> </li></ul>");
  		
  		return buff.toString();
	}

    /**
     * Drives a CLBDropdownList and its items in code the way a container would drive the tags.
     * Each child action becomes an item, and the list's rendered box is returned.
     */
    private String getDropdownList(IListActionDTO action, byte count) {
    	StringBuffer buff = new StringBuffer();
    	
		try {
			CLBDropdownList list = new CLBDropdownList();
    		list.setPageContext(pageContext);
    		list.setActionBar(true);
    		list.setBottomlblDropdown(this.isBottomlblDropdown);
    		list.setActionId(0);
    		list.setImgClassName(action.getImgClassName());

    		list.setAlign(action.getAlign());
    		list.setFontIcon(true);
    		
    		// A type value of 5 forces bottom-label mode, whatever the isBottomlblDropdown field
    		// says.
    		if(action.getType() == 5){
    			list.setBottomlblDropdown(true);
    		}
    		
    		if(action.getImageSrc() != null) {
    			list.setImageSrc(action.getImageSrc());
    		}
    		if(bySelectedIndex < 0) {
    			list.setCombotype(false);
    			list.setLabel(action.getLabel());
        	} else {
        		list.setCombotype(true);
        	}
    		// The list is started before any item is attached to it.
    		list.doStartTag();
    		
    		Object[] actions	= action.getActions();
    		// Each child is cast to IActionSourceDTO, and null children are skipped.
    		for(byte i = 0; i < actions.length; ++i) {
    			IActionSourceDTO actionDetails = (IActionSourceDTO)actions[i];
    			
    			if(actionDetails != null) {
    				CLBDropdownListItem item = new CLBDropdownListItem();
                	item.setPageContext(pageContext);
                	item.setActionId(actionDetails.getActionId());
                	item.setFontIcon(true);
                	// The list takes its id from the first child, so if that child is null the
                	// list id is never set here.
                	if(i == 0) {
                		list.setId("actBar_"+actionDetails.getModuleId()+"_"+actionDetails.getActionId()+"_"+count+"_"+id);
                	}
                	
                	if(i == bySelectedIndex) {
                		item.setSelected(true);
                	}
                	if(actionDetails.getAction() != null){
                		// URL actions are wrapped in a setCenterUI call. For example, action
                		// "page.jsp" becomes the onclick setCenterUI("page.jsp"). Other actions
                		// are used as script directly.
                		if(actionDetails.getActionAsURL()){
                			      item.setOnClick("Focus.crm.fbooks.home.setCenterUI(\"" + actionDetails.getAction()
                                 + "\")");
                		}else{
                			item.setOnClick(actionDetails.getAction());
                		}
                	}else{
                		item.setOnClick(null);
                	}
                	 	item.setImgClassName(actionDetails.getImgClassName());

                	// The item is linked to its parent list before getMenuItemContent runs, so the
                	// content is produced in the context of that list.
                	item.setParent(list);
                	item.setValue(String.valueOf(actionDetails.getActionId()));
                	item.setName(actionDetails.getLabel());
                	item.getMenuItemContent();
    			}
    		}
    		buff.append(list.getDropDownBox());
		} catch(Exception e) {	
			e.printStackTrace();
		}

		return buff.toString();
	}
    
	/**
	 * Renders a split button: a main button carrying the group's own action, a caret toggle, and a
	 * dropdown menu with one anchor per child action.
	 */
	private String getButtonGroupList(IListActionDTO action, byte count) {
		StringBuffer buff = new StringBuffer();
		
		 try {
			    String dropup = "";
			 	// The isBottomActions field, not a parameter, decides whether the menu opens
			 	// upward.
			 	if(isBottomActions) {
			 		dropup = "dropup";
			 	}
	        	if (action.getAlign() == IBaseActionDTO.LEFT) {
					buff.append("<ul class=\"nav navbar-nav navbar-left navAction\">"+
	        						"<li class=\"dropdown btn-group "+dropup+" nav-item liTagstyle\">");
				} else {
					buff.append("<ul class=\"nav navbar-nav navbar-right navAction\">"+
        							"<li class=\"dropdown btn-group "+dropup+" nav-item liTagstyle\">");
				}
		  			String styleClass = "btn-default buttonnormalStyle";
		  			
		  			if(checkSaveActionId(action.getActionId())) {
		  				styleClass = "btn-primary buttonsaveStyle";
		  			}
		  		 String disabled = "";
					if(action.getAction() == null) {
						disabled = "disabled";
					}
	  				// Unlike getBtnActions, this id leaves out the module id:
	  				// actBar_<actionId>_<count>_<id>.
	  				buff.append("<button class=\"btn "+styleClass+" "+disabled+" \" "+
	  									" onclick='"+(action.getAction()!=null?action.getAction():"")+"' "+" type=\"button\" id=" +"actBar_"+ action.getActionId()+"_"+count+"_"+id+">"
	  							);
			  		
			  		// An icon class takes precedence over an image source; when both are null,
			  		// only the label is shown.
			  		if( action.getImgClassName() != null){
			  			buff.append("<i class=\""+action.getImgClassName()+"\"></i>&nbsp;");
			  		}else if(action.getImageSrc() != null) {
			  			buff.append("<img src=\""+action.getImageSrc()+"\" class=\"menuImageStyle\" >&nbsp;");
			  		}
			  		
			  		buff.append(action.getLabel());
					
				  	buff.append("</button>");
			  		buff.append("<button type=\"button\" class=\"btnheight btn "+styleClass+" dropdown-toggle\" data-toggle=\"dropdown\">"+
				  						" &nbsp;<span class=\"caret\"></span>&nbsp;"+
				  				" </button>");
				  	buff.append(" <ul class=\"dropdown-menu navAction-dropdown\" role=\"menu\">");
				  		
				Object[] action1  = action.getActions();
				for ( byte j = 0; j < action1.length; j++) {
						IActionSourceDTO actionDetails = (IActionSourceDTO)action1[j];
				  			
						String onClick=null;
				  		String disabled1 = "";
						// A child with a null action gets a disabled li. Its onclick is then the
						// text "null", or a setCenterUI call with "null" for URL actions.
						if(actionDetails.getAction() == null) {
							disabled1 = "disabled";
						}
				  		buff.append("<li class='"+disabled1+"'>");
				  		if(actionDetails.getActionAsURL()){
				  			onClick="Focus.crm.fbooks.home.setCenterUI(\"" + actionDetails.getAction()+"\")";
				  		}else{
				  			onClick =  actionDetails.getAction() ;
				  		}
				  		if( actionDetails.getImgClassName() != null){
				  			buff.append("<i class=\""+actionDetails.getImgClassName()+"\"></i>&nbsp;");
				  		}
				  		// The anchor id is the child's action id followed by "_item", for example
				  		// 33_item.
				  		buff.append("<a id='"+actionDetails.getActionId()+"_item' onclick='"+onClick+"' >"+actionDetails.getLabel()+"</a></li>");
					
				}
									

				buff.append(" </ul>");
				buff.append(" </li></ul>");
		 } catch(Exception e) {
				e.printStackTrace();
		 }		
		return buff.toString();
		
	}



	/**
	 * Renders a plain link in its own ul. In this method a null action disables the li rather than
	 * the anchor.
	 */
	private String getLinkActions(IActionDTO action, byte count, boolean isBottom) {
		StringBuffer buff = new StringBuffer();

    	String disabled = "";
  		if(action.getAction() == null) {
  			disabled = "disabled";
  		}
  		
  		if (action.getAlign() == IBaseActionDTO.LEFT) {
  			buff.append("<ul class=\"nav navbar-nav navAction navbar-left\"><li class=\"nav nav-item liTagstyle "+disabled+"\">");
  		} else {
  			buff.append("<ul class=\"nav navbar-nav navAction navbar-right\"><li class=\"nav nav-item liTagstyle "+disabled+"\">");
  		}

  		buff.append("<a class=\"nav-link\" "+" onclick='"+(action.getAction()!=null?action.getAction():"")+"' "+" style=\"padding-right: 0px;\">"+
  				action.getLabel() +"</a>"
  					+"            </li></ul>");
  		
    		return buff.toString();
	}

    /**
     * Renders an image action in one of three layouts chosen by type. Ids start with
     * btnbtmLBLAction_ for icon and other types, and with btnAction_ for TYPE_BUTTON_ICON. Aligns
     * other than LEFT and RIGHT produce a centered list.
     */
    private String getImageActions(IImageActionDTO action) {
		StringBuffer buff = new StringBuffer();
		

		if (action.getAlign() == IBaseActionDTO.LEFT) {
			buff.append("<ul class=\"nav navbar-nav navbar-left navAction\">");
		} else if(action.getAlign() == IBaseActionDTO.RIGHT) {
			buff.append("<ul class=\"nav navbar-nav navbar-right navAction\">");
		} else {
			buff.append("<ul class=\"nav navbar-nav navbar-left centerstyle navAction\">");
		}

		String disabled = "";
  		// The default style here is btn-default without buttonnormalStyle, unlike the other
  		// renderers.
  		String styleClass = "btn-default";
			
  		if(checkSaveActionId(action.getActionId())) {
  			styleClass = "btn-primary buttonsaveStyle";
  		}
		
  		if(action.getAction() == null) {
			disabled = "disabled";
		}
  			
		if(action.getType() == IBaseActionDTO.TYPE_ICON){
			buff.append("<li class=\"nav-item liTagstyle\" >");
				String imgToolTip="";
				String classStyle = "tooltip-toggle";
				// A tooltip is added only when an image title exists.
				if(action.getImgTitle()!=null){
					imgToolTip = "data-toggle=\"tooltip\" data-placement=\"bottom\" title=\""+action.getImgTitle()+"\"";	
				}
				if(action.getActionAsURL()){
					buff.append("<button "+imgToolTip+" class=\"dropdown-toggle btn "+styleClass+" "+disabled+"\" id='btnbtmLBLAction_"+action.getActionId()+"' "+
		   					"onclick='Focus.crm.fbooks.home.setCenterUI(\""+(action.getAction()!=null?action.getAction():"")+"\");' >");
				}else{
					buff.append("<button "+imgToolTip+" class=\"dropdown-toggle btn "+styleClass+" "+disabled+"\" id='btnbtmLBLAction_"+action.getActionId()+"' "+
		   					"onclick='"+(action.getAction()!=null?action.getAction():"")+"' >");
				}
				// An image source takes precedence over an icon class, and the icon class is still
				// added to the img classes.
				if(action.getImageSrc() != null) {

					buff.append("<img "+appendAttribute("title", action.getImgTitle())+" "+appendAttribute("src", action.getImageSrc())+" "+appendAttribute("class", "menuImageStyle "+(action.getImgClassName()!=null?action.getImgClassName():""))+" />");		
		  			
					
				}else if(action.getImgClassName()!=null){
					buff.append("<i class='"+action.getImgClassName() +" menuImageStyle' ></i>");
				}
				buff.append("</button>");
				
		} else if(action.getType() == IBaseActionDTO.TYPE_BUTTON_ICON) {

			buff.append("<li class=\"nav-item liTagstyle\">");
			if(action.getActionAsURL()){
				buff.append("<button class=\"dropdown-toggle btn "+styleClass+" "+disabled+"\" id='btnAction_"+action.getActionId()+"' "+
	   					"onclick='Focus.crm.fbooks.home.setCenterUI(\""+(action.getAction()!=null?action.getAction():"")+"\");' > ");
			}else if(action.getAction() != null){
				buff.append("<button class=\"dropdown-toggle btn "+styleClass+" "+disabled+"\" id='btnAction_"+action.getActionId()+"' "+
	   					"onclick='"+action.getAction()+"' >");
			} else {
				buff.append("<button class=\"dropdown-toggle btn "+styleClass+" "+disabled+"\" id='btnAction_"+action.getActionId()+"'>");
			}
			if(action.getImageSrc() != null) {
				buff.append("<img  "+appendAttribute("class", "menuImageStyle "+(action.getImgClassName()!=null?action.getImgClassName():"")+"")+""+appendAttribute("title", action.getImgTitle())+" "+appendAttribute("src", action.getImageSrc())+"  />");	
	  			
				
			} else if(action.getImgClassName() != null) {
				buff.append("<i class='"+action.getImgClassName()+" menuImageStyle' ></i>");
			}
			// In this layout the image title is shown as a label to the right of the icon, inside
			// the button.
			buff.append(action.getImgTitle()!=null?"<span class=\"lbltitleright\"> "+action.getImgTitle()+"</span>":"");
			buff.append("</button>");
			
		} else {

			buff.append("<li class=\"nav-item liTagstyle\" >");
			if(action.getActionAsURL()){
				buff.append("<button class=\"dropdown-toggle btn "+styleClass+" "+disabled+"\" id='btnbtmLBLAction_"+action.getActionId()+"' "+
	   					"onclick='Focus.crm.fbooks.home.setCenterUI(\""+(action.getAction()!=null?action.getAction():"")+"\");' >");
			}else{
				buff.append("<button class=\"dropdown-toggle btn "+styleClass+" "+disabled+"\" id='btnbtmLBLAction_"+action.getActionId()+"' "+
	   					"onclick='"+(action.getAction()!=null?action.getAction():"")+"' >");
			}
			if(action.getImageSrc() != null) {

				buff.append("<img "+appendAttribute("title", action.getImgTitle())+" "+appendAttribute("src", action.getImageSrc())+" "+appendAttribute("class", "menuImageStyle "+(action.getImgClassName()!=null?action.getImgClassName():""))+" />");		
	  			
				
			} else if(action.getImgClassName() != null) {
				buff.append("<i class='"+action.getImgClassName()+" menuImageStyle' ></i>");
			}
			buff.append("</button>");
			// In the remaining types the title becomes a label below the button, and clicking it
			// runs the same action.
			if(action.getImgTitle()!=null)
			{
				if(action.getActionAsURL()) {
					buff.append("<div  class=\"imgBottomlbl\" "+
						"onclick='Focus.crm.fbooks.home.setCenterUI(\""+action.getAction()+"\");'>"+action.getImgTitle()+"</div>");
				}
				else if(action.getAction() != null){
					buff.append("<div  class=\"imgBottomlbl\" "+
							"onclick='"+action.getAction()+"'>"+action.getImgTitle()+"</div>");
				} else {
					buff.append("<div  class=\"imgBottomlbl\" >"+action.getImgTitle()+"</div>");
				}
	
			}
		}
  		buff.append("</li></ul>");
  		return buff.toString();
	}


	/**
	 * Renders default actions as one table row of buttons. For example,
	 * "Save|save();Close|close()" on the top bar gives defActBtn0_0 labelled Save with onclick
	 * save(), then defActBtn0_1. An entry without "|" makes substring throw, and getAction catches
	 * that.
	 */
	private String getDefActions(boolean isBottom) {
    	int aId = 0;
    	if(isBottom) {
    		aId= 1;
       	}
    	
    	StringBuffer buff = new StringBuffer();
    	String styles[]		= sDefaultActions.split(";");
    	// One CLAdvButton is reused for every entry, so its markup has to be taken with getButton
    	// before the next entry resets id, value and onclick.
    	CLAdvButton button = new CLAdvButton();
		button.setPageContext(pageContext);
		button.setTabIndex((short) 0);
        buff.append("<table  border='0'  cellpadding='0' cellspacing='0' >");
          buff.append("<tr>");
        for(int i = 0; i < styles.length; ++i) {
			String style		= styles[i];
			buff.append("<td>");
			button.setId("defActBtn"+aId+"_" + i);
			// The split happens at the first "|", so the onclick text may itself contain "|".
			button.setValue(style.substring(0, style.indexOf("|")));
			button.setOnClick(style.substring(style.indexOf("|") + 1));
			
			buff.append(" "+button.getButton());
			buff.append("</td>");
		}
        buff.append("</tr>");
        buff.append("</table>");
		return buff.toString();
	}

	/**
	 * Builds "label|onclick" entries joined by "$" and puts them in the request. Only IActionDTO
	 * elements are included, a null action leaves just "label|", and URL actions are wrapped in
	 * setCenterUI.
	 */
	private void setDialogActions() {
    	
    	StringBuffer actionBuff = null;
    	if(objActions != null) {
    		actionBuff		= new StringBuffer();
			for(byte i = 0; i < objActions.length; ++i) {
				
				if(objActions[i] != null) {
					IActionDTO actionDTO = null;
					if(objActions[i] instanceof IActionDTO) {
						actionDTO = (IActionDTO)objActions[i];
					}
					if(actionDTO != null) {
						actionBuff.append(actionDTO.getLabel()+"|");
						if(actionDTO.getAction() != null){
							if(actionDTO.getActionAsURL()){
								actionBuff.append("Focus.crm.fbooks.home.setCenterUI(\""+actionDTO.getAction()+"\")");
							}else{
								actionBuff.append(actionDTO.getAction());
							}
						}
						actionBuff.append("$");
					}
				}
			}
    	} else if(sDefaultActions != null) {
    		actionBuff		= new StringBuffer();
    		String styles[]		= sDefaultActions.split(";");
			
			for(int i = 0; i < styles.length; ++i) {
				actionBuff.append(styles[i]);
				actionBuff.append("$");
			}
			
    	}
    	
    	if(actionBuff != null) {
    		// Drops the trailing "$" that was added after the last entry.
    		actionBuff.setLength(actionBuff.length() - 1);
    		pageContext.getRequest().setAttribute("actions", actionBuff.toString());
    	}
	}

	/**
	 * Returns true for any of the four static ids, which makes the caller use the primary save
	 * style.
	 */
	private boolean checkSaveActionId(int actionId) {
  		if(actionId == iSaveActionId
  				|| actionId  == iNewActionId || actionId == this.iSAVE_AND_SEND ||
  				actionId == iSAVE_AND_PRINT)
  		{
  			return true;
  		} else {
  			return false;
  		}
  	}

    public void release()
    {
        // The parent is reset first, then each field is set back to its declared default.
        super.release();
        sTitle 					= null;
        sDefaultActions			= null;
        sViewAsActionURL 		= null;
        sViewAs					= null;
        sMandatory				= null;
        isTopActions			= true;
        isBottomActions			= false;
        isCloseAction			= true;
        isDialog				= false;
        objActions				= null;
        bySelectedIndex			= -1;
        isDoNotCreate			= false;
        sInfoLabel				= null;
        sBuffer					= null;
        sTopActionsClass		= null;
    }
}
