/*
 * Each test requests one JSP from the shared embedded server, requiring HTTP 200, and checks
 * literal fragments of the HTML with inOrder, assertFalse and count; the last test requires HTTP
 * 500 instead. The fragments copy the rendered markup exactly, spacing and quotes included, so any
 * change in how a tag writes whitespace or quotes fails these checks.
 */
package tags.actionbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tags.JspTestSupport;

/** Jobs 66, 67, 69, 70 and 72: action bars, legacy upload tags and page support. */
public class ActionBarJobsTest extends JspTestSupport {

	@Test
	public void actionBarShowsHeaderAndActionsInTopAndBottomRows() throws Exception {
		String html = page("/actionbar/bar.jsp");
		// top row: title, left button, centre link, right button, then the header on the right
		inOrder(html, "<td  class ='actionsBarBg' >", "actBarTitle actBarTdPad' >Orders</td>",
				"<td  align ='left' >", "id ='actBar_0_33_0_ab0'", "onclick='save();return false;' tabindex='1'>Save</a>",
				"<td  align ='center' >", "<a  onclick ='details()'  href ='javascript:void(0)'  id ='actBar_0_40_ab0' >Details</a >",
				"<td  align ='right' >", "id ='actBar_0_41_2_ab0'", ">Close</a>",
				"<td  align ='right' ><span  class ='dashletHeader' >Head text</span></td>",
		// content, then the bottom row: both buttons again, the link only as a blank cell
				"<td  class ='actBarCont'  id='actBarCont_ab'>", "Bar content", "id='actBarAct_ab'",
				"id ='actBar_0_33_0_ab1'", "tabindex='1000'>Save</a>", "<td>&nbsp;</td>", "id ='actBar_0_41_2_ab1'");
		// The centre link is written only in the top row; its bottom-row id, with suffix ab1, must
		// not appear, since the bottom row leaves a blank cell in its place.
		assertFalse(html.contains("actBar_0_40_ab1"));
		// count splits on the quoted text with limit -1, so one occurrence gives two pieces and a
		// count of 1: the header is written in the top row only.
		assertEquals(1, count(html, "Head text"));
	}

	@Test
	public void bootstrapActionBarShowsHeader() throws Exception {
		String html = page("/actionbar/bbar.jsp");
		// Each inOrder call searches from the start of the page, so the default-action bar checked
		// next need not follow this one.
		inOrder(html, "<nav class=\"navbar", "id=\"navBar_bb\"",
				"<a class=\"navbar-brand\"  id=\"navbarHeader_Id\"  href=\"#\">Orders</a>", "id=\"dvactions_bb\"",
				"<a class=\"nav-link\"  onclick='details()' ", ">Details</a>",
				"<button class=\"btn btn-primary buttonsaveStyle  \"  onclick='save()' ", "id=actBar_0_33_0_bb0>Save</button>",
				"<div class=\"navbar-right\"><b>Head text</b></div>", "</div></div></nav>");
		// without action objects the default actions are the buttons; a dialog hands them to the page
		inOrder(html, "id=\"navBar_bdef\"", "id ='defActBtn0_0'", "save();return false;", "id ='defActBtn0_1'",
				"cancel();return false;", "actions=Ok|ok()");
	}

	@Test
	public void actionBarDefaultActionsDialogAndPassThrough() throws Exception {
		String html = page("/actionbar/modes.jsp");
		inOrder(html, "id ='defActBtn0_0'", "save();return false;", "id ='defActBtn0_1'",
				"cancel();return false;", "id='actImg1_def'", "id='actBarAct_def'", "id ='defActBtn1_0'", "id ='defActBtn1_1'");
		// a dialog bar writes only its content and hands its actions to the page
		inOrder(html, "<table  class ='actionBarHeader'", "id='actBarCont_dlg'>Dialog body</td></tr></table></div>",
				"actions=Save|save()$Cancel|cancel()");
		// The dialog's content cell id is written with single quotes, so this only rejects a
		// double-quoted value ending in _dlg anywhere on the page.
		assertFalse(html.contains("_dlg\""));
		// The pass-through bar writes its actions= text before its raw body.
		inOrder(html, "actions=", "Raw body");
		// No text "Unused" may appear anywhere in the output.
		assertFalse(html.contains("Unused"));
	}

	@Test
	public void actionListsOnBothBars() throws Exception {
		String html = page("/actionbar/lists.jsp");
		// the bar's selected index marks the second entry of each dropdown and labels the list with it
		inOrder(html, "<td  align ='left' >", "id='actBar_0_50_0_abtoptbl'", ">XLS</td>",
				"id='actBar_0_50_0_ab_Item0' class='divLinks'", "pdf()", "id='actBar_0_50_0_ab_Item1' class='selectedItem'",
				"xls()", "<td  align ='right' >", "id='actBar_0_50_1_abtoptbl'");
		// bootstrap: entries last to first, type 4 as a button group, the other as a dropdown
		inOrder(html, "id=\"navBar_bb\"", "navbar-right navAction", "id=actBar_0_1_bb>More</button>",
				"<a id='50_item' onclick='pdf()' >PDF</a>", "<a id='51_item' onclick='xls()' >XLS</a>",
				"navbar-left navAction", "id=\"actBar_0_50_0_bb_label\" class='lblBdSpan'>Export</span>",
				"id='actBar_0_50_0_bb_item_0'", "pdf()'>PDF</a>", "id='actBar_0_50_0_bb_item_1'", "xls()'>XLS</a>");
	}

	@Test
	public void swfUploadRegistersItsLoadScript() throws Exception {
		String html = page("/actionbar/swf.jsp");
		inOrder(html, "<script src='res/scripts/swfupload.js'></script>", "initUpload.js",
				"<link rel='stylesheet' href='default/res/styles/uploadbar.css'>", "<span id='spanButtonPlaceholder'></span>",
				"<input type='hidden' name='hidFileID' id='hidFileID' value='' >", "function initAllCombos()",
				"initSWFUpload.onLoadSWFUpload('up.do','docs','2 MB','*.pdf','PDF','80','20','done',null);", "window.onload=initAllCombos;");
		// The SWF variant must write no form element anywhere on the page.
		assertFalse(html.contains("<form"));
	}

	@Test
	public void uploadFormRegistersItsLoadScript() throws Exception {
		String html = page("/actionbar/form.jsp");
		// After the form come the hidden TABLE and the load script, where initUpload() must follow
		// the initAllCombos() header.
		inOrder(html, "<script src='res/scripts/uploadbar.js'></script>",
				"<form name='uploadfile' action='upload.do'", "Pick a file", "<input type='file' name='upload' id='doc' class='input'>",
				"value='Send'  name='uploadBt' id='send'", "name='destination'  value='docs' id='destination'", "</form>",
				"<TABLE id=tab style='display:none;'", "count='10' width='200' >", "colspan='10'",
				"function initAllCombos()", "initUpload();", "window.onload=initAllCombos;");
	}

	@Test
	public void pageSupportConstantsResourceLocatorAndViewStyle() throws Exception {
		String html = page("/actionbar/support.jsp");
		// html is passed as the assertion message, so a failure prints the whole page.
		assertTrue(html, html.contains("signature=4"));
		inOrder(html, "src='/app/res/scripts/button.js'", "href='/app/default/res/styles/button.css'",
				"id ='plain'", "class ='nButton'  onmouseover=", ">Save</a>",
				"id ='boot'  href='javascript:void(0)' \n class ='btn btn-default'  onmousedown =", ">Save</a>");
	}

	@Test
	public void actionBarHeaderOutsideActionBarIsRefused() throws Exception {
		// refused requires status 500 and returns the error page, whose text must carry the tag's
		// refusal message.
		assertTrue(refused("/actionbar/header.jsp").contains("ActionBar Header must be inside ActionBar Tag"));
	}
}
