/*
 * Renders one JSP page per widget and checks literal fragments of the HTML and script it writes.
 * The widgets covered are dropdowns, bootstrap dropdowns, combos, a rich text editor, colour
 * pickers, the outlook bar, section view, a login panel, buttons, layouts and menus. Expected
 * strings keep every space and quote the tags write, so a change in a tag's spacing or quoting
 * fails these tests. A few pages are loaded through refused and must show an error message.
 */
package tags.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import tags.JspTestSupport;

/** Jobs 27-34 and 36-41: dropdowns, editors, colour picker, outlook bar, section view, login, buttons, layouts, menus. */
public class WidgetJobsTest extends JspTestSupport {

	@Test
	public void dropdownListSelectsByValueAndShowsTheSelectedName() throws Exception {
		String h = page("/widgets/dropdown.jsp");
		// The hidden input holds the selected value b, and prevRowIndex and the selectedItem class
		// with its check icon both mark row 1, Beta. Other rows get divLinks and an onclick that
		// calls selectItem before the item's own handler.
		has(h, "<input type='hidden' id='ddf' name='ddf' value='b' >", "prevRowIndex=1 ",
				"<tr id='dd_Item0' class='divLinks' onclick='dropdownlist.selectItem(\"dd\",this,ddf,event,\"null\");pick(1,this)'",
				"<tr id='dd_Item1' class='selectedItem'", "<td class='fa fa-check'></td>", ">Beta</td><td align='right'",
				// a menu's item without its own onClick calls the list's itemOnClick, given as a plain name
				"<tr id='dm_Item0' class='divLinks' onclick='dropdownlist.selectItem(\"dm\",this,null,event,\"null\");open(this)'");
		assertFalse(h.contains("Pick"));
	}

	@Test
	public void bootstrapDropdownInBothLayouts() throws Exception {
		String h = page("/widgets/bdropdown.jsp");
		// The label shows the selected name Two and prevRowIndex its index 1. The third argument
		// of selectBootstrapdropdown is true for this list and false for the other two, and the
		// disabled item Gone gets no onclick.
		has(h, "<span id=\"bd_label\" class='lblBdSpan'>Two</span>", "prevRowIndex=\"1\"",
				"<a  id='bd_item_0'  value=\"0\"  onclick='bdropdownlist.selectBootstrapdropdown(\"bd_label\",this,true);pick(this)'>",
				// the second item reuses the first one's handler: it still shows its image, not the icon
				"<img src='one.png'", "<img src='two.png'",
				"<button title=\"More\" id=\"bb_button\"", "<i class='fa-bars labelImageStyle' ></i>",
				"onclick='bdropdownlist.selectBootstrapdropdown(\"bb_label\",this,false);edit()'>Edit",
				"<li class=\"bDropdownLiItem disabled\"  ><a  id='bb_item_1'  value=\"1\"  >Gone",
				"<li class=\"bDropdownLiItem\"  ><a  id='bo_item_0'  value=\"0\"  onclick='bdropdownlist.selectBootstrapdropdown(\"bo_label\",this,false);open(this)'>Open");
		// fa-two would appear only if the second item's icon replaced the image it shows.
		assertFalse(h.contains("fa-two"));
	}

	@Test
	public void comboScriptKeepsQuotesInItemsAttributesAndSelection() throws Exception {
		// Single quotes in item names and attributes become \' for single-quoted script literals,
		// while the double quotes around A become \" inside a double-quoted one.
		has(page("/widgets/combo.jsp"), "['O\\'Neil'],['o\\'n'],", ",\"Ann \\\"A\\\"\",",
				"[[{name:'onclick',value:'say(\\'hi\\')'}]]");
	}

	@Test
	public void richTextEditorRegistersItsEscapedDefaultValue() throws Exception {
		String h = page("/widgets/rte.jsp");
		// The default value reaches the init call with its apostrophe backslash-escaped and its
		// angle brackets written as \x3C and \x3E.
		has(h, "<div id='dvToolBar_rte' draggableImage=1 class='mceToolbar' style='display:inline-block;width:300px;'>",
				"id='rte_image'", "<div style='width:300px;height:90px;' ><div  id='rte' name='rte' class='mceBody'",
				"clRichTextEditor.onInitEditor('rte','it\\'s \\x3Cb\\x3E');");
	}

	@Test
	public void colorPickerInEachRendering() throws Exception {
		String h = page("/widgets/color.jsp");
		// The colour picker is written three ways: c1 as a native color input whose change calls
		// setColor, c2 as the old jscolor picker, and c3 as a form-control input set up by
		// createColorPickers.
		has(h, "id='c1InputColor' type='color' value='#ff0000'", "onchange='clColorPicker.setColor(\"c1\",this.value,chg);'",
				"<input id=c2 class='color' isOldPicker='1'", "jscolor.initColorPicker('c2');",
				"id='dv-c3'><input  class='form-control' value='#00ff00'", "colorPicker3.createColorPickers('dv-c3','hex','c3');",
				// the old picker carries its onClick as onClkHandler, once per picker
				" onClkHandler='first()'/>", " onClkHandler='second()'/>");
		// Two onClkHandler attributes means each old picker writes its own handler once and the
		// first one's is not repeated on the second.
		assertEquals(2, count(h, "onClkHandler"));
		// the old picker shows its default value and posts under its name
		has(h, "<input id=c5 class='color' isOldPicker='1' value ='00ff00'  name ='fg' ");
	}

	@Test
	public void outlookBarShowsEachButtonsViewInItsContentArea() throws Exception {
		String h = page("/widgets/outlook.jsp");
		// The content area first holds each button's view, hidden, in button order. The buttons
		// follow, passing indexes 0 and 1 to onClkOutlookItem, and the load script opens the first
		// button.
		inOrder(h, "<div id='content' class='s_contentView' style='width:200px !important;'>",
				"<div style='display:none;'>Inbox pane</div>", "<div style='display:none;'>Notes pane</div>", "</div></td></tr>",
				"<img src=mail.png>", "<td id='b1' class='' onclick=clOutlookBar.onClkOutlookItem('b1','content',0);>Mail</td>",
				"&nbsp;", "<td id='b2' class='' onclick=clOutlookBar.onClkOutlookItem('b2','content',1);>Notes</td>",
				"{\nclOutlookBar.onClkOutlookItem('b1','content',0);");
		// A button tag placed outside an outlook bar stops the page with this message.
		has(refused("/widgets/outlookStray.jsp"), "Button tag is not inside the outlookbar");
	}

	@Test
	public void outlookBarTogglePassesItsSizeAsStrings() throws Exception {
		// Both widths are quoted, so the toggle receives "200px" and "300px" as strings.
		has(page("/widgets/outlookShowHide.jsp"), "onclick='clOutlookBar.toogleOutlookBar(this,\"outlookMainTd\",\"200px\",\"300px\");'");
	}

	@Test
	public void sectionViewRowsWithTheirActions() throws Exception {
		String h = page("/widgets/section.jsp");
		// Sections are numbered from 0 in page order, here 0 and 1 with iMaxSecId 2. Each
		// section's Edit action and delete handler come before its content cell.
		inOrder(h, "<table id ='secView_sv'  iMaxSecId ='2' ", "<tr  id ='secContainer_sv_0' ",
				"onclick ='clSectionView.onClkDynamicActionHandler(\"sv\",\"e\",this,false);'", ">Edit</a >",
				"onclick ='clSectionView.onClkDeleteSection(\"sv\",this);'", "id ='secContent_sv_0'  class ='secContent' >First</td>",
				"<tr  id ='secContainer_sv_1' ", "id ='secContent_sv_1'  class ='secContent' >Second</td>");
		// No move handler is written for these sections.
		assertFalse(h.contains("onClkMoveSection"));
	}

	@Test
	public void sectionWithEmptyBody() throws Exception {
		// The section without a body still writes its content cell, left empty.
		has(page("/widgets/section-empty.jsp"), "id ='secContent_se_0'  class ='secContent' >First</td>",
				"id ='secContent_se_1'  class ='secContent' ></td>");
	}

	@Test
	public void loginPanelWithCompanyCombo() throws Exception {
		String h = page("/widgets/login.jsp");
		// The company combo comes after the password field, with each option's title repeating its
		// name, and the submit link passes doLogin to loginConnect.
		inOrder(h, "<form name='loginForm'>", "<p align='left'>Portal</p>", "id='password'",
				"<p align='right'>Company</p></td><td><select class='combo' id='cbvalues'  name = 'cbvalues'>"
						+ "<option value='1' title='Acme'>Acme</option><option value='2' title='Beta'>Beta</option></select>",
				"id='chkCockie'", "onClick ='return loginConnect(\"doLogin\")'", "</table></td></tr></table></form></p>");
	}

	@Test
	public void buttonAndAdvancedButton() throws Exception {
		String h = page("/widgets/buttons.jsp");
		// The plain button swaps its class on mouse over. The advanced button underlines its
		// access letter, adds return false to its onclick and writes its hidden input right after
		// the link, while the third button gets class dButton.
		has(h, "<input type='button' value='OK' class='appbutton' id='ok'  onmouseover='this.className=\"buttonMouseOver\";'",
				"onclick='save()'", "onmousedown ='CLButtonUtil.onMouseDown(this);'  onclick='save();return false;'>S<u>a</u>ve</a>"
						+ "<input type='hidden'  id='h1'  value='x' >",
				" class ='dButton' >Off</a>");
	}

	@Test
	public void divLayoutJoinsItsComponents() throws Exception {
		// A and B are joined inside one div, while C is wrapped in a span.
		has(page("/widgets/divlayout.jsp"), "<div  class ='dl' >AB</div>", "<span >C</span>");
	}

	@Test
	public void boxLayoutItemsKeepSelectionBeforeTheirOwnOnClick() throws Exception {
		// Each item's onclick begins with onClkItem and only then runs its own handler, as pick()
		// on Two shows. The hidden sel input holds the selected value 2 and closes the list.
		has(page("/widgets/boxlayout.jsp"), "<ul class='boxlayout'  id ='bx'  isMultiSelection='false'>",
				"<li  style='width:50px;' onclick ='clBoxLayout.onClkItem(this,false,event);' >",
				"<td><i class='fa-one' ></i></td><td align='left' >One</td>",
				"<li  style='width:80px;' onclick ='clBoxLayout.onClkItem(this,false,event);pick()' >Two</li>",
				"<input type='hidden' name='sel' id='sel' value='2'/></ul>");
	}

	@Test
	public void tableLayoutRowsAndCells() throws Exception {
		// Two 50% columns hold four cells. A, B and C fill them in order and an empty cell
		// completes the second row.
		has(page("/widgets/tablelayout.jsp"), "<col width='50%'><col width='50%'><tr  ><td  class ='tdLayout'   >A</td>"
				+ "<td  class ='tdLayout'   >B</td></tr><tr  ><td  class ='tdLayout'   >C</td><td  class ='tdLayout'   ></td></tr></table>");
	}

	@Test
	public void menuBarFromCallersMenus() throws Exception {
		String h = page("/widgets/menu.jsp");
		// File's items nest in their own UL, the empty item gives an empty li, and the script item
		// becomes a javascript: link.
		inOrder(h, "<SCRIPT SRC='res/scripts/hmenu.js'>", "<UL id='mbRoot'><LI>", "<span>File</span></a><UL>",
				"<a  href='open.jsp'>Open</a>", "<li></li>", "<a  href=\"javascript:doClose('Close',null,null,1)\">Close</a>",
				"mbmainmenu = DynarchMenu.setup('mbRoot',{ vertical: true });");
		// A menu item outside a CLMenuBar is refused, with the apostrophes HTML-escaped in the
		// message.
		has(refused("/widgets/menuWrong.jsp"), "JspException: Required: &apos;CLMenuBar&apos;");
	}

	@Test
	public void menuBarQuotesAnApostropheInTheScriptCall() throws Exception {
		// The apostrophe in the item name is backslash-escaped inside the script call but stays
		// plain in the link text.
		has(page("/widgets/menuQuote.jsp"), "<a  href=\"javascript:go('Bob\\'s list','list.jsp',null)\">Bob's list</a>");
	}

	@Test
	public void listMenuGroupMarksFirstItemActive() throws Exception {
		// The group gets groupItem, the first item activeItem and the next visitList. A click
		// calls selectHoriItem before the item's own handler.
		has(page("/widgets/listmenu.jsp"), "<div class='horiMenu' id='lm' ><ul><li id='g'><a class='groupItem'>Files</a></li>"
				+ "<li id='i1'><a class='activeItem' href='open.jsp'",
				"<li id='i2'><a class='visitList' href='#'", "onclick='clMenu.selectHoriItem(this);;save()' ", ">&nbsp;Save</a></li></ul></div>");
	}

	@Test
	public void listItemWithoutTargetWritesNoTarget() throws Exception {
		// Both links go straight from href to onclick, with no target attribute between them.
		has(page("/widgets/listmenu.jsp"), "<a class='activeItem' href='open.jsp' onclick=", "<a class='visitList' href='#' onclick=");
	}

	@Test
	public void treeMenuNestsChildUnderGroup() throws Exception {
		String h = page("/widgets/treemenu.jsp");
		// Reports is a parent link whose children sit in a ul with its childid 1. The leaf Sales
		// has isParent false, and the load script calls init with the menu id.
		inOrder(h, "<ul id='tm' class='menu'><li>", "childid ='1'",
				"onclick='CLTreeMenu.callLink(\"rep.jsp\",this,event)'  isParent ='true' >Reports</a><ul  id ='1' ><li>",
				"onclick='CLTreeMenu.callLink(\"sales.jsp\",this,event)'  isParent ='false' > Sales</a></li>",
				"{\nCLTreeMenu.init('tm');");
	}

	@Test
	public void treeMenuClosesEachGroupWhenItemsClimbBackToAnAncestor() throws Exception {
		String h = page("/widgets/treemenuNested.jsp");
		// groups 1 > 2 > leaf 3, group 4 under 1 > leaf 5, leaf 6 under 1, then group 7 > leaf 8
		String sTags = h.substring(h.indexOf("<ul id='tn'")).replaceAll("<a .*?</a>", "").replaceAll("<(/?\\w+)[^>]*>", "<$1>").replaceAll("\\s", "");
		// After leaf 3, </ul></li> closes group 2 and returns to group 1's list, where group 4
		// opens. The skeleton is cut after the first </div>, so later markup is not compared.
		assertEquals("<ul><li><ul><li><ul><li></li><ul></ul></ul></li><li><ul><li></li><ul></ul></ul></li><li></li><ul></ul></ul></li>"
				+ "<li><ul><li></li><ul></ul></ul></li></ul></div>", sTags.substring(0, sTags.indexOf("</div>") + 6));
	}
}
