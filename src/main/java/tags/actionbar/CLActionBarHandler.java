/*
 * Renders an action bar as nested HTML tables. It has a header row with a title, action controls,
 * view-as links, info labels and a collapse toggle, a row holding the buffered tag body, and an
 * optional bottom row that repeats the actions. Attributes arrive through setters, and doStartTag
 * asks for body buffering. doEndTag then assembles the markup through getHeaderContent, which
 * calls getAction; getAction sends each action object to the button, dropdown, link or image
 * builder, or falls back to getDefActions for the "label|onclick;..." string. In dialog mode no
 * header or bottom row is drawn, and setDialogActions packs the actions into a "$"-separated
 * request attribute named "actions" instead. Every exit from doEndTag calls release, which puts
 * all fields back to their defaults so a reused handler starts fresh.
 */
package tags.actionbar;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;

import tags.anchor.CLAnchor;
import tags.button.CLAdvButton;
import tags.dropdown.CLDropdownList;
import tags.dropdown.CLDropdownListItem;
import tags.layout.CLTextOrientation;

/**
 * This tag handler class for Action Bar.
 */
public class CLActionBarHandler extends CLTextOrientation
{

	/**
	 * Shown in the first header column of the top row; the bottom row writes &nbsp; in that cell
	 * so its columns line up with the top.
	 */
	private String		sTitle						= null;

	/**
	 * Entries of the form "label|onclick" separated by ';'. Used only when objActions is null.
	 */
	private String		sDefaultActions;

	/**
	 * Must have the form "prefix|first|second". Its presence adds a right-aligned view-as column
	 * and changes the column widths.
	 */
	private String		sViewAs						= null;

	/**
	 * Wrapped in home.setCenterUI(...) as the onclick of both view-as links; when null, both links
	 * get a null onclick.
	 */
	private String		sViewAsActionURL			= null;

	/**
	 * Rendered in a span with classes "lefred actBarMandatory" in the right-aligned status column
	 * of the top row.
	 */
	private String		sMandatory					= null;

	/**
	 * In the top row, the action cell is filled only when this is true.
	 */
	private boolean		isTopActions				= true;

	/**
	 * The bottom row is built only when this is true, the body is not blank, and some actions
	 * exist.
	 */
	private boolean		isBottomActions				= true;

	/**
	 * Adds the show/hide toggle spans to the top row, and an empty 25px cell to the bottom row to
	 * keep the columns aligned.
	 */
	private boolean		isCloseAction				= true;

	/**
	 * Skips the top header row and the bottom row, and publishes the actions as a request
	 * attribute instead.
	 */
	private boolean		isDialog					= false;

	/**
	 * Each non-null entry is expected to be an IActionDTO, IImageActionDTO or IListActionDTO;
	 * getAction casts anything else to IListActionDTO.
	 */
	private Object[]	objActions					= null;

	/**
	 * When true, doEndTag only echoes the body and builds no bar.
	 */
	private boolean		isDoNotCreate				= false;

	// This index is for Action Bar Drop Down List Item
	private byte		bySelectedIndex				= -1;

	/**
	 * Entries of the form "styleClass|text" separated by ';'; every entry needs a '|'.
	 */
	private String		sInfoLabel					= null;

	/**
	 * Prebuilt markup placed in a right-aligned cell of the top row. Its presence overrides every
	 * other column-width choice with a single 80% column.
	 */
	private StringBuffer	sBuffer					= null;

	/**
	 * Extra classes placed after "actionsBarBg" on the top cell. doEndTag overwrites the field
	 * with the combined value, and release clears it.
	 */
	private String		sTopActionsClass			= null;

	public void setDoNotCreate(boolean isDoNotCreate)
	{
		this.isDoNotCreate = isDoNotCreate;
	}

	public void setTitle(String sTitle)
	{
		this.sTitle = sTitle;
	}

	public void setInfoLabel(String sInfoLabel)
	{
		this.sInfoLabel = sInfoLabel;
	}

	public void setDefaultActions(String sDefaultActions)
	{
		this.sDefaultActions = sDefaultActions;
	}

	public void setViewAsActionURL(String sViewAsActionURL)
	{
		this.sViewAsActionURL = sViewAsActionURL;
	}

	public void setViewAs(String sViewAs)
	{
		this.sViewAs = sViewAs;
	}

	public void setMandatory(String sMandatory)
	{
		this.sMandatory = sMandatory;
	}

	public void setIsTopActions(boolean isTopActions)
	{
		this.isTopActions = isTopActions;
	}

	public void setIsBottomActions(boolean isBottomActions)
	{
		this.isBottomActions = isBottomActions;
	}

	public void setIsCloseAction(boolean isCloseAction)
	{
		this.isCloseAction = isCloseAction;
	}

	public void setIsDialog(boolean isDialog)
	{
		this.isDialog = isDialog;
	}

	/**
	 * The array is kept by reference and read only when doEndTag runs.
	 */
	public void setActionDTOArray(Object[] objActions)
	{
		this.objActions = objActions;
	}

	/**
	 * The default of -1 renders dropdowns as labelled lists; a value of 0 or more switches to
	 * combo style and selects the item at that index in every dropdown.
	 */
	public void setSelectedIndex(byte bySelectedIndex)
	{
		this.bySelectedIndex = bySelectedIndex;
	}

	public void setHeaderBuffer(StringBuffer sBuffer)
	{
		this.sBuffer = sBuffer;
	}

	public void setTopActionsClass(String sTopActionsClass)
	{
		this.sTopActionsClass = sTopActionsClass;
	}

	@Override
	public int doStartTag() throws JspException
	{
		// A whitespace-only label counts as absent, so no status column is allocated and no
		// ';'/'|' parsing runs on it.
		if (sInfoLabel != null && sInfoLabel.trim().length() <= 0)
			sInfoLabel = null;
		// Buffering captures the body, so doEndTag can place it inside the content cell instead of
		// writing it straight to the page.
		return EVAL_BODY_BUFFERED;
	}

	@Override
	public int doEndTag() throws JspException
	{
		JspWriter out = pageContext.getOut();
		try
		{
			String sContent = null;
			// Null when the tag has no body. A body that is only whitespace is treated the same
			// way below, which drops the content cell, the actionBarHeader2 class and the bottom
			// row.
			BodyContent bodyCont = getBodyContent();
			if (bodyCont != null)
			{
				sContent = bodyCont.getString();
				if (sContent != null && sContent.trim().length() == 0)
					sContent = null;
			}
			// Pass-through mode: the body is written unchanged and release runs before returning,
			// so the next use starts from defaults.
			if (isDoNotCreate)
			{
				if (sContent != null)
					out.println(sContent);
				release();
				return EVAL_PAGE;
			}
			StringBuffer strBuf = new StringBuffer();
			// isIncludeScript is inherited. The stylesheet and the toggle script are emitted ahead
			// of the bar markup.
			if (isIncludeScript)
			{
				strBuf.append("<link rel='stylesheet' href='" + getStylesPath() + "ActionBar.css'>");
				strBuf.append("<script src='" + getScriptPath() + "/common/ActionBar.js'></script>");
			}
			strBuf.append("<div>");
			String sClass = "actionBarHeader";
			// The extra class is applied only when there is body content and the bar is not a
			// dialog.
			if(sContent != null && !isDialog)
			{
				sClass = sClass + " actionBarHeader2";
			}
			strBuf.append("<table " + appendStyleClass(sClass) + appendSpecific() + " width='100%' border='0'  cellpadding='0' cellspacing='0' >");
			if (!isDialog)
			{
				strBuf.append("<tr>");
				// The field itself is rewritten here. Without the reset in release, a reused
				// handler would prepend "actionsBarBg" again.
				if(sTopActionsClass != null)
				{
					sTopActionsClass = "actionsBarBg " + sTopActionsClass;
				}
				else
					sTopActionsClass = "actionsBarBg";
				strBuf.append("<td " + appendStyleClass(sTopActionsClass) + ">");
				strBuf.append(getHeaderContent(false));
				strBuf.append("</td>");
				strBuf.append("</tr>");
			}
			strBuf.append("<tr>");
			// The row is opened even without content, so a bar without a body still has an empty
			// row. The cell id "actBarCont_"+id is the one the toggle spans hide and show.
			if (sContent != null)
			{
				strBuf.append("<td " + appendStyleClass("actBarCont") + (isDialog ? appendStyle(createStyle("padding", "0 !important")) : "") + " id='actBarCont_" + id + "'>");

				strBuf.append(sContent);
				strBuf.append("</td>");

			}
			strBuf.append("</tr>");
			if (isDialog)
			{
				setDialogActions();
			}
			else
			{
				// Both conditions are needed: without a body there is nothing to follow, and
				// without actions the row would be empty.
				if (isBottomActions && sContent != null)
				{
					if (objActions != null || sDefaultActions != null)
					{
						strBuf.append("<tr>");
						// The id "actBarAct_"+id is the second element the toggle script hides and
						// shows alongside the content cell.
						strBuf.append("<td " + appendStyleClass("bTBorder") + " id='actBarAct_" + id + "'>");

						strBuf.append(getHeaderContent(true));
						strBuf.append("</td>");
						strBuf.append("</tr>");
					}
				}
			}
			strBuf.append("</table>");
			strBuf.append("</div>");
			// The whole bar is written in one println, so an exception while building leaves
			// nothing of the bar on the page.
			out.println(strBuf.toString());

		}
		catch (Exception e)
		{
			// On failure nothing is written for the bar and the page fails; release still runs first.
			release();
			throw new JspException(e);
		}
		release();
		return EVAL_PAGE;
	}

	/**
	 * Builds one header row; isBottom selects the bottom copy, which keeps the column structure
	 * but replaces text with &nbsp;. Column widths depend on which of title, mandatory, view-as
	 * and info label are set, and on whether actions exist. Example: a title alone with actions
	 * gives 18% and 77%; a title alone without actions gives one 93% column. Combinations that no
	 * branch matches, such as title with view-as and mandatory, keep the default four columns.
	 */
	private String getHeaderContent(boolean isBottom) throws JspException
	{
		StringBuffer padStr = new StringBuffer();
		padStr.append("<table border='0'  cellpadding='0' cellspacing='0' width='100%'>");
		String sColWidth = "<col width='18%'><col width='52%'><col width='15%'><col width='10%'>";
		boolean isHavingActions = false;
		// Here an empty array counts as no actions, while getAction tests only objActions != null.
		if (objActions != null && objActions.length > 0)
		{
			isHavingActions = true;
		}
		// The header buffer takes precedence over every combination below.
		if (sBuffer != null)
		{
			sColWidth = "<col width='80%'>";
		}
		else if (sTitle == null && sMandatory == null && sViewAs == null && sInfoLabel == null)
		{
			sColWidth = "<col width='95%'>";
		}
		else if (sTitle != null && sMandatory == null && sViewAs == null && sInfoLabel == null)
		{
			if (isHavingActions || sDefaultActions != null)
			{
				sColWidth = "<col width='18%'><col width='77%'>";
			}
			else
			{
				sColWidth = "<col width='93%'>";
			}
		}
		else if (sTitle != null && sViewAs == null && (sMandatory != null || sInfoLabel != null))
		{
			if (isHavingActions || sDefaultActions != null)
			{
				sColWidth = "<col width='18%'><col width='67%'><col width='10%'>";
			}
			else
			{
				sColWidth = "<col width='85%'><col width='0%'><col width='10%'>";
			}
		}
		else if (sTitle == null && sViewAs != null && (sMandatory != null || sInfoLabel != null))
		{
			if (isHavingActions || sDefaultActions != null)
			{
				sColWidth = "<col width='70%'><col width='15%'><col width='10%'>";
			}
			else
			{
				sColWidth = "<col width='0%'><col width='85%'><col width='10%'>";
			}
		}
		else if (sTitle != null && sMandatory == null && sViewAs != null && sInfoLabel == null)
		{
			if (isHavingActions || sDefaultActions != null)
			{
				sColWidth = "<col width='18%'><col width='62%'><col width='15%'>";
			}
			else
			{
				sColWidth = "<col width='70%'><col width='0%'><col width='25%'>";
			}
		}
		else if (sTitle == null && sViewAs == null && (sMandatory != null || sInfoLabel != null))
		{
			sColWidth = "<col width='85%'><col width='10%'>";
		}
		else if (sTitle == null && sMandatory == null && sViewAs != null && sInfoLabel == null)
		{
			if (isHavingActions || sDefaultActions != null)
			{
				sColWidth = "<col width='80%'><col width='15%'>";
			}
			else
			{
				sColWidth = "<col width='0%'><col width='95%'>";
			}
		}

		padStr.append(sColWidth);
		padStr.append("<tr>");
		if (sTitle != null)
		{
			padStr.append("<td " + appendStyleClass("actBarTitle" + " actBarTdPad") + ">");
			if (!isBottom)
				padStr.append(sTitle);
			else
				padStr.append("&nbsp;");
			padStr.append("</td>");
		}
		// The action cell is always emitted, even when it stays empty, so the column count matches
		// the col list.
		padStr.append("<td" + appendStyleClass("actBarTdPad") + ">");
		// For the top row this depends on isTopActions alone. doEndTag builds the bottom row only
		// when isBottomActions is true, so the bottom row always fills this cell.
		if (isTopActions || (isBottomActions && isBottom))
		{
			padStr.append(getAction(isTopActions, isBottom));
		}
		padStr.append("</td>");
		if (sViewAs != null)
		{
			padStr.append("<td " + appendAttribute("align", "right") + appendStyleClass("actBarTdPad") + ">");
			if (!isBottom)
			{
				// sViewAs must hold at least two '|' separators, as
				// "prefix|first|second". For example "View|List|Grid" renders "View : List | Grid"
				// with both links sharing one onclick. With fewer separators substring throws and
				// the bar is not written.
				String sViewAf = sViewAs.substring(sViewAs.indexOf('|') + 1);
				padStr.append(sViewAs.substring(0, sViewAs.indexOf('|')) + " : ");
				CLAnchor anchor = new CLAnchor();
				anchor.setPageContext(pageContext);
				if (sViewAsActionURL != null)
					anchor.setOnClick("home.setCenterUI(\"" + sViewAsActionURL + "\")");
				else
					anchor.setOnClick(null);
				anchor.setContent(sViewAf.substring(0, sViewAf.indexOf('|')));
				padStr.append(" " + anchor.getAnchor());
				padStr.append(" | ");
				if (sViewAsActionURL != null)
					anchor.setOnClick("home.setCenterUI(\"" + sViewAsActionURL + "\")");
				else
					anchor.setOnClick(null);
				anchor.setContent(sViewAf.substring(sViewAf.indexOf('|') + 1));
				padStr.append(" " + anchor.getAnchor());

			}
			else
				padStr.append("&nbsp;");
			padStr.append("</td>");
		}
		if (sBuffer != null)
		{
			padStr.append("<td " + appendAttribute("align", "right") + ">");
			if (!isBottom)
				padStr.append(sBuffer);
			else
				padStr.append("&nbsp;");
			padStr.append("</td>");
		}
		if (sMandatory != null || sInfoLabel != null)
		{
			padStr.append("<td " + appendAttribute("align", "right") + ">");
			if (!isBottom)
			{
				if (sInfoLabel != null)
				{
					// Example: "warn|Saved;err|Failed" gives two spans, "Saved" with classes "warn
					// actBarMandatory" and "Failed" with classes "err actBarMandatory". After the
					// loop sInfoLabel holds the last entry; the later bottom-row call only tests
					// it for null.
					String sStatus[] = sInfoLabel.split(";");
					for (byte b = 0; b < sStatus.length; b++)
					{
						sInfoLabel = sStatus[b];
						padStr.append("<span " + appendStyleClass(sInfoLabel.substring(0, sInfoLabel.indexOf("|")) + " actBarMandatory") + ">" + sInfoLabel.substring(sInfoLabel.indexOf("|") + 1)
								+ "</span>");
					}
				}
				if (sMandatory != null)
					padStr.append("<span " + appendStyleClass("lefred actBarMandatory") + ">" + sMandatory + "</span>");
			}
			else
			{
				padStr.append("&nbsp;");
			}
			padStr.append("</td>");
		}
		if (isCloseAction)
		{
			if (!isBottom)
			{
				// Two spans swap visibility: actImg1 starts visible and actImg2 hidden. Each
				// passes the other's id plus the content and action-row ids to
				// clActionBar.toggleActionBar.
				padStr.append("<td" + appendStyleClass("tdActBarShow") + appendAttribute("align", "center") + ">");
				padStr.append("<span  " + appendStyleClass("spActBarShow") + " " + appendAttribute("isDown", "true") + "  id='actImg1_" + id + "' "
						+ " onclick='clActionBar.toggleActionBar(this,\"actImg2_" + id + "\"," + "\"actBarCont_" + id + "\",\"actBarAct_" + id + "\");" + "'>&nbsp;&nbsp;&nbsp;</span>");
				padStr.append("<span  " + appendStyle(createStyle("display", "none")) + " " + appendStyleClass("spActBarHide") + " " + appendAttribute("isDown", "false") + " id='actImg2_" + id + "' "
						+ " onclick='clActionBar.toggleActionBar(this,\"actImg1_" + id + "\"," + "\"actBarCont_" + id + "\",\"actBarAct_" + id + "\");" + "'>&nbsp;&nbsp;&nbsp;</span>");
			}
			else
			{
				// The bottom row gets only a fixed-width empty cell, so the toggle appears once
				// per bar.
				padStr.append("<td" + appendStyle(createStyle("width", "25px !important")) + ">");
			}
			padStr.append("</td>");
		}
		padStr.append("</tr>");
		padStr.append("</table>");
		return padStr.toString();
	}

	/**
	 * Collects each action's markup into left, center and right strings by its align value, then
	 * emits them as three sub-tables. On any exception it prints the stack trace and returns null.
	 */
	private String getAction(boolean isTop, boolean isBottom) throws JspException
	{
		try
		{
			StringBuffer strAction = new StringBuffer();
			strAction.append("<table cellpadding='0' cellspacing='0' border='0' width='100%'>");
			// Three roughly equal columns hold the left, center and right groups.
			if (objActions != null)
			{
				strAction.append("<col width=33%><col width=33%><col width=33%>");
			}
			strAction.append("<tr>");
			if (objActions != null)
			{
				String strLAlign = "";
				String strCAlign = "";
				String strRAlign = "";
				for (byte b = 0; b < objActions.length; b++)
				{
					if (objActions[b] != null)
					{
						IActionDTO actionDTO = null;
						IImageActionDTO imageActionDTO = null;
						IListActionDTO listActionDTO = null;
						// Anything that is neither IActionDTO nor IImageActionDTO is cast to
						// IListActionDTO.
						if (objActions[b] instanceof IActionDTO)
							actionDTO = (IActionDTO) objActions[b];
						else if (objActions[b] instanceof IImageActionDTO)
							imageActionDTO = (IImageActionDTO) objActions[b];
						else
							listActionDTO = (IListActionDTO) objActions[b];
						// For Single Button (type 1); align 0 = left, 1 = center, otherwise right
						if (actionDTO != null && actionDTO.getType() == IBaseActionDTO.BUTTON)
						{
							if (actionDTO.getAlign() == IBaseActionDTO.LEFT)
								strLAlign += getBtnActions(actionDTO, b, isBottom);
							else if (actionDTO.getAlign() == IBaseActionDTO.CENTER)
								strCAlign += getBtnActions(actionDTO, b, isBottom);
							else
								strRAlign += getBtnActions(actionDTO, b, isBottom);
						}

						// Objects implementing IActionSourceDTO skip the dropdown, link and image
						// branches; buttons are handled above regardless.
						if (!(objActions[b] instanceof IActionSourceDTO))
						{
							// For Drop down List
							if (listActionDTO != null)
							{
								// In the bottom row, dropdowns, links and images become &nbsp;
								// placeholder cells on the right, whatever their align value.
								if (!isBottom)
								{
									if (listActionDTO.getAlign() == IBaseActionDTO.LEFT)
										strLAlign += getDropdownList(listActionDTO, b);
									else if (listActionDTO.getAlign() == IBaseActionDTO.CENTER)
										strCAlign += getDropdownList(listActionDTO, b);
									else
									{
										strRAlign += getDropdownList(listActionDTO, b);
									}
								}
								else
								{
									strRAlign = strRAlign + "<td>&nbsp;</td>";
								}
							}
							else if (actionDTO != null)
							{
								// For Anchor Tags (type 2)
								if (actionDTO.getType() == IBaseActionDTO.LINK)
								{
									if (!isBottom)
									{
										if (actionDTO.getAlign() == IBaseActionDTO.LEFT)
											strLAlign += getLinkActions(actionDTO, b, isBottom);
										else if (actionDTO.getAlign() == IBaseActionDTO.CENTER)
											strCAlign += getLinkActions(actionDTO, b, isBottom);
										else
											strRAlign += getLinkActions(actionDTO, b, isBottom);
									}
									else
										strRAlign = strRAlign + "<td>&nbsp;</td>";
								}
							}
							else if (imageActionDTO != null)
							{
								if (!isBottom)
								{
									if (imageActionDTO.getAlign() == IBaseActionDTO.LEFT)
										strLAlign += getImageActions(imageActionDTO);
									else if (imageActionDTO.getAlign() == IBaseActionDTO.CENTER)
										strCAlign += getImageActions(imageActionDTO);
									else
										strRAlign += getImageActions(imageActionDTO);
								}
								else
									strRAlign = strRAlign + "<td>&nbsp;</td>";
							}
						}
					}
				}
				strAction.append("<td " + appendAttribute("align", "left") + ">");
				strAction.append("<table  cellpadding='0' cellspacing='0' border='0'>");
				strAction.append("<tr>");
				strAction.append(strLAlign);
				strAction.append("</tr>");
				strAction.append("</table>");
				strAction.append("</td>");

				strAction.append("<td " + appendAttribute("align", "center") + ">");
				strAction.append("<table  cellpadding='0' cellspacing='0' border='0'>");
				strAction.append("<tr>");
				strAction.append(strCAlign);
				strAction.append("</tr>");
				strAction.append("</table>");
				strAction.append("</td>");

				strAction.append("<td " + appendAttribute("align", "right") + ">");
				strAction.append("<table  cellpadding='0' cellspacing='0' border='0'>");
				strAction.append("<tr>");
				strAction.append(strRAlign);
				strAction.append("</tr>");
				strAction.append("</table>");
				strAction.append("</td>");
			}
			else if (sDefaultActions != null)
			{
				strAction.append("<td " + appendAttribute("align", "center") + ">");
				strAction.append(getDefActions(isBottom));
				strAction.append("</td>");
			}
			else
			{
				strAction.append("<td " + appendAttribute("align", "right") + ">&nbsp;</td>");
			}

			strAction.append("</tr>");
			strAction.append("</table>");
			return strAction.toString();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Example: module 3, action 7, index 2, tag id "bar" in the bottom row gives the id
	 * "actBar_3_7_2_bar1". The trailing 0 or 1 keeps top and bottom button ids distinct. Tab index
	 * 1000 places bottom buttons after the top ones in tab order.
	 */
	private String getBtnActions(IActionDTO actionDTO, byte b, boolean isBottom)
	{
		int iSufix = 0;
		if (isBottom)
			iSufix = 1;
		StringBuffer strBBtns = new StringBuffer();
		CLAdvButton btn = new CLAdvButton();
		btn.setPageContext(pageContext);
		strBBtns.append("<td>");
		btn.setId("actBar_" + actionDTO.getModuleId() + "_" + actionDTO.getActionId() + "_" + b + "_" + id + iSufix);
		btn.setShortcutKey(actionDTO.getAccessKey());
		btn.setValue(actionDTO.getLabel());
		if (isBottom)
			btn.setTabIndex((short)1000);
		else
			btn.setTabIndex((short)1);
		if (actionDTO.getAction() != null)
		{
			// URL actions run on mousedown through clActionBar.onMDownAction, which receives the
			// URL and the event; other actions are used as raw onclick script.
			if (actionDTO.getActionAsURL())
				btn.setOnMouseDown("clActionBar.onMDownAction(\"" + actionDTO.getAction() + "\",event);");
			else
				btn.setOnClick(actionDTO.getAction());
		}
		else
			btn.setOnClick(null);
		strBBtns.append(" " + btn.getButton());
		strBBtns.append("</td>");
		return strBBtns.toString();
	}

	/**
	 * bySelectedIndex decides the style: below 0 gives a labelled list, otherwise a combo with
	 * that index selected. doStartTag runs on the list before any items are attached.
	 */
	private String getDropdownList(IListActionDTO listActionDTO, byte b)
	{
		StringBuffer strBDropDown = new StringBuffer();
		try
		{
			CLDropdownList dropdown = new CLDropdownList();
			dropdown.setPageContext(pageContext);
			if (bySelectedIndex < 0)
			{
				dropdown.setCombotype(false);
				dropdown.setLabel(listActionDTO.getLabel());
			}
			else
				dropdown.setCombotype(true);
			dropdown.doStartTag();
			Object[] objs = listActionDTO.getActions();
			for (byte bIndx = 0; bIndx < objs.length; bIndx++)
			{
				IActionSourceDTO actionSourceDTO = (IActionSourceDTO) objs[bIndx];
				if (actionSourceDTO != null)
				{
					CLDropdownListItem dropdownItem = new CLDropdownListItem();
					dropdownItem.setPageContext(pageContext);
					if (bIndx == 0)
						dropdown.setId("actBar_" + actionSourceDTO.getModuleId() + "_" + actionSourceDTO.getActionId() + "_" + b + "_" + id);
					if (bIndx == bySelectedIndex)
						dropdownItem.setSelected(true);
					if (actionSourceDTO.getAction() != null)
					{
						if (actionSourceDTO.getActionAsURL())
							dropdownItem.setOnClick("home.setCenterUI(\"" + actionSourceDTO.getAction() + "\")");
						else
							dropdownItem.setOnClick(actionSourceDTO.getAction());
					}
					else
						dropdownItem.setOnClick(null);
					// Each item is linked to its list through setParent before getMenuItemContent
					// is called, and its value is its action id.
					dropdownItem.setParent(dropdown);
					dropdownItem.setValue(String.valueOf(actionSourceDTO.getActionId()));
					dropdownItem.setName(actionSourceDTO.getLabel());
					dropdownItem.getMenuItemContent();
				}
			}
			strBDropDown.append("<td>");
			strBDropDown.append(dropdown.getDropDownBox());
			strBDropDown.append("</td>");
		}
		catch (Exception e)
		{
			// On an exception the stack trace is printed and whatever has been appended so far is
			// returned, usually an empty string.
			e.printStackTrace();
		}
		return strBDropDown.toString();
	}

	private String getLinkActions(IActionDTO actionDTO, byte b, boolean isBottom)
	{
		int iSufix = 0;
		if (isBottom)
			iSufix = 1;
		StringBuffer strBAnchorTag = new StringBuffer();
		strBAnchorTag.append("<td>");
		CLAnchor anchor = new CLAnchor();
		// Unlike button ids, this id has no array index; it is built from module id, action id,
		// tag id and the row suffix.
		anchor.setId("actBar_" + actionDTO.getModuleId() + "_" + actionDTO.getActionId() + "_" + id + iSufix);
		anchor.setPageContext(pageContext);
		if (actionDTO.getAction() != null)
		{
			if (actionDTO.getActionAsURL())
				anchor.setOnClick("home.setCenterUI(\"" + actionDTO.getAction() + "\")");
			else
				anchor.setOnClick(actionDTO.getAction());
		}
		else
			anchor.setOnClick(null);
		anchor.setContent(actionDTO.getLabel());
		strBAnchorTag.append(" " + anchor.getAnchor());
		strBAnchorTag.append("</td>");
		return strBAnchorTag.toString();
	}

	/**
	 * Only the top row reaches this method. Without a label the anchor holds a bare image with
	 * class actionImage; with a label it holds the image and the label side by side, with class
	 * actionImgBtn. The image title goes on the anchor.
	 */
	private String getImageActions(IImageActionDTO imageActionDTO)
	{
		StringBuffer strBAnchorTag = new StringBuffer();
		strBAnchorTag.append("<td>");
		CLAnchor anchor = new CLAnchor();
		anchor.setPageContext(pageContext);
		anchor.setSpecific(appendAttribute("title", imageActionDTO.getImgTitle()));
		if (imageActionDTO.getAction() != null)
		{
			if (imageActionDTO.getActionAsURL())
				anchor.setOnClick("home.setCenterUI(\"" + imageActionDTO.getAction() + "\")");
			else
				anchor.setOnClick(imageActionDTO.getAction());
		}
		else
			anchor.setOnClick(null);
		if (imageActionDTO.getLabel() == null)
		{
			anchor.setStyleClass("actionImage");
			anchor.setContent("<img " + appendAttribute("id", "actBar_" + imageActionDTO.getActionId()) + appendAttribute("class", imageActionDTO.getImgClassName())
					+ appendAttribute("src", imageActionDTO.getImageSrc()) + ">");
		}
		else
		{
			anchor.setStyleClass("actionImgBtn");
			anchor.setContent("<table><tr><td><img " + appendAttribute("id", "actBar_" + imageActionDTO.getActionId()) + appendAttribute("class", imageActionDTO.getImgClassName())
					+ appendAttribute("src", imageActionDTO.getImageSrc()) + "></td><td>" + imageActionDTO.getLabel() + "</td></tr></table>");
		}
		strBAnchorTag.append(" " + anchor.getAnchor());
		strBAnchorTag.append("</td>");
		return strBAnchorTag.toString();
	}

	/**
	 * Example: "Save|doSave();Cancel|doCancel()" gives buttons defActBtn0_0 and defActBtn0_1 in
	 * the top row, and defActBtn1_0 and defActBtn1_1 in the bottom row. One button object is
	 * reused; each pass overwrites its id, value and onclick before getButton renders it. The
	 * onclick is everything after the first '|'.
	 */
	private String getDefActions(boolean isBottom)
	{
		int iSufix = 0;
		if (isBottom)
			iSufix = 1;
		StringBuffer sb = new StringBuffer();
		String args[] = sDefaultActions.split(";");
		CLAdvButton btn = new CLAdvButton();
		btn.setPageContext(pageContext);
		btn.setTabIndex((short)0);
		sb.append("<table  border='0'  cellpadding='0' cellspacing='0' >");
		sb.append("<tr>");
		for (int i = 0; i < args.length; i++)
		{
			String arg = args[i];
			sb.append("<td>");
			btn.setId("defActBtn" + iSufix + "_" + i);
			btn.setValue(arg.substring(0, arg.indexOf("|")));
			btn.setOnClick(arg.substring(arg.indexOf("|") + 1));
			sb.append(" " + btn.getButton());
			sb.append("</td>");
		}
		sb.append("</tr>");
		sb.append("</table>");
		return sb.toString();
	}

	/**
	 * Builds "label|script" pairs joined by '$'. Example: OK with non-URL action "ok()" and Cancel
	 * with a null action give "OK|ok()$Cancel|". Only IActionDTO entries are included. Default
	 * actions are copied as is, with ';' replaced by '$'.
	 */
	private void setDialogActions()
	{
		StringBuffer sbActions = null;
		if (objActions != null)
		{
			sbActions = new StringBuffer();
			for (byte b = 0; b < objActions.length; b++)
			{
				if (objActions[b] != null)
				{
					IActionDTO actionDTO = null;
					if (objActions[b] instanceof IActionDTO)
						actionDTO = (IActionDTO) objActions[b];
					if (actionDTO != null)
					{
						sbActions.append(actionDTO.getLabel() + "|");
						if (actionDTO.getAction() != null)
						{
							if (actionDTO.getActionAsURL())
								sbActions.append("home.setCenterUI(\"" + actionDTO.getAction() + "\")");
							else
								sbActions.append(actionDTO.getAction());
						}
						sbActions.append("$");
					}
				}
			}
		}
		else if (sDefaultActions != null)
		{
			sbActions = new StringBuffer();
			String actArr[] = sDefaultActions.split(";");
			for (int i = 0; i < actArr.length; i++)
			{
				sbActions.append(actArr[i]);
				sbActions.append("$");
			}
		}
		// Drop the trailing "$" separator
		if (sbActions != null && sbActions.length() > 0)
		{
			sbActions.setLength(sbActions.length() - 1);
			// Stored on the request under "actions", so a later dialog bar in the same request
			// replaces it. When nothing was collected, no attribute is set.
			pageContext.getRequest().setAttribute("actions", sbActions.toString());
		}

	}

	/**
	 * Called at the end of doEndTag as well as by the container, so attributes must be set again
	 * for every use of the tag. The parent state is reset first, then each field gets back its
	 * declared default.
	 */
	@Override
	public void release()
	{
		super.release();
		sTitle = null;
		sDefaultActions = null;
		sViewAsActionURL = null;
		sViewAs = null;
		sMandatory = null;
		isTopActions = true;
		isBottomActions = true;
		isCloseAction = true;
		isDialog = false;
		objActions = null;
		bySelectedIndex = -1;
		isDoNotCreate = false;
		sInfoLabel = null;
		sBuffer = null;
		sTopActionsClass = null;
	}

}
