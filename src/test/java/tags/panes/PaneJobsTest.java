/*
 * Renders one JSP page under /panes for each widget and checks fragments of its markup. The
 * fragments are listed in the order they are expected on the page. assertFalse marks parts that
 * must be absent. Pages that must fail go through refused, whose returned text has to carry the
 * tag's own error message. Several tests also look past the markup into the initAllCombos load
 * script, where widgets register their start-up calls.
 */
package tags.panes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tags.JspTestSupport;

/** Jobs 42-57 and 59-65: task list, report bar, panes, panel, wizard, charts and small widgets. */
public class PaneJobsTest extends JspTestSupport {

	@Test
	public void taskListWritesOneRowPerTaskView() throws Exception {
		// Each task view adds its day, heading and title labels and then its body cell, so the
		// first view's fragments all come before the second view's.
		inOrder(page("/panes/tasklist.jsp"), "<table width=600", "align=center", "id='tl'",
				"onclick=pick(1)", "min-width:160px", ">Mon</label>", ">H1</label>", ">First</label>", "body one</td>",
				"padding-top:30px;", ">Tue</label>", "padding-top:20px;'", ">Second</label>", "body two</td>", "</table>");
	}

	@Test
	public void reportBarRowHoldsSelectLabelAndCustomItems() throws Exception {
		String html = page("/panes/reportbar.jsp");
		// The year select gives its options zero-based values and marks the second one selected.
		// The print item's image resolves under default/res/images/, and the custom cell comes
		// before the row closes.
		inOrder(html, "id='rb' class='reportbar'", "<tr>", "Year&nbsp;<select", "onchange ='load(this)'",
				"<option value='0'>2023</option><option selected=\"selected\" value='1'>2024</option>",
				"id ='prn'", "onclick ='doPrint()'", "src ='default/res/images/print.png'", "&nbsp;Print&nbsp;",
				"<b>custom</b></td>", "</tr>", "getSrc(\"r2.jsp\",false)", "next.png");
		// The page writes a next image but no previous one, so the missing prev.png is checked
		// separately.
		assertFalse(html.contains("prev.png"));
	}

	@Test
	public void misplacedChildrenAndMissingWizardIdAreRefused() throws Exception {
		// Each misplaced child, and the wizard without an id, must stop rendering. Only the
		// message text is compared, including the double space in the first message.
		assertTrue(refused("/panes/reportitem-outside.jsp").contains("ReportItem  Must be Inside ReportRow Tag"));
		assertTrue(refused("/panes/additem-outside.jsp").contains("Item tag is not inside the Label Tag"));
		assertTrue(refused("/panes/wizard-noid.jsp").contains("Unique ID for SWizardTag"));
	}

	@Test
	public void collapsibleTaskpanesRegisterInLoadScript() throws Exception {
		String html = page("/panes/taskpane.jsp");
		// The first pane shows its body as inline-block and the second hides its body. Both ids
		// are registered with addTaskPaneId inside initAllCombos, after the markup.
		inOrder(html, "id=dvtp1", "id='chktp1'", "checkAllItems(this,\"tp1\",sel)", "<b id='titletp1'>First</b>",
				"class='collapseTaskPane'", "<div id='tp1' style='display:inline-block;width:100%'>one</div>",
				"id=dvtp2", "class='expandTaskPane'", "<div id='tp2' style='display:none;width:100%'>two</div>",
				"function initAllCombos()", "addTaskPaneId('tp1')", "addTaskPaneId('tp2')");
		// Only the first pane writes a select-all checkbox, so chktp2 must not appear.
		assertFalse(html.contains("chktp2"));
	}

	@Test
	public void togglePanelAndFixedPanel() throws Exception {
		String html = page("/panes/taskpane1.jsp");
		inOrder(html, "id='tbodyt11'", "&nbsp;Tools", "<img src='default/res/images/up1.gif'",
				"id='tbodyt12' style=' display:block;height:120px;", "inside</div>",
				"&nbsp;Fixed</TD><TD>&nbsp;</TD>", "id='tbodyt22' style=' display:block;", "plain</div>");
		assertFalse(html.contains("tbodyt23"));
	}

	@Test
	public void framedView() throws Exception {
		inOrder(page("/panes/view.jsp"), "id='parentv1'",
				"src='default/res/images/refresh.gif' onClick=javascript:(refresh('v1'))", "closeFrame('v1')",
				"<Iframe id='v1' name='v1'  src='news.html' title='News' height='200' width='300px'></IFrame></div>");
	}

	@Test
	public void styledPanelAndPanelWithEmptyWidth() throws Exception {
		// The second panel's empty width is written as width='' rather than left out, and that
		// panel uses the s_panel images instead of the panel_ ones.
		inOrder(page("/panes/panel.jsp"), "id='panelTablep1'", "width='300'",
				"panel_hdr_text'>&nbsp;&nbsp;Styled", "id='panelDivp1'>body1</div>", "panel_bot_lt",
				"id='panelTablep2'", "width=''", "s_panel_t_lt", "id='panelDivp2'>body2</div>", "s_panel_b_rt");
	}

	@Test
	public void panelStyleWithSpacesIsOneQuotedAttribute() throws Exception {
		// The style holds spaces and semicolons, so it must come out in single quotes as one
		// attribute value.
		has(page("/panes/panel.jsp"), "<div  id='p3' style='color: red; width: 50%'>");
	}

	@Test
	public void reportCustomiser() throws Exception {
		inOrder(page("/panes/custreport.jsp"), "id='divMainr1'", "id='panelTablemainr1'", "Customize",
				"getDataFromServer(1)", "getDataFromServer(3)", "id='tableIDr1'",
				"<div id='custreportid' style='display:none;'>r1,42</div>");
	}

	@Test
	public void slideMenuWithTwoLabelsAndItems() throws Exception {
		inOrder(page("/panes/slidebar.jsp"), "<script>", "menu[1] = { id:'menu1', bartext:'Menu'", "onclick:'go',",
				"menuItems:[", "['Files']", "['Open', 'open.jsp', '']", "['Help']", "['About', 'about.jsp', '']",
				"]};", "make_menus();", "</script>");
	}

	@Test
	public void tinyMceEditorsShareOneInit() throws Exception {
		String html = page("/panes/tinymce.jsp");
		inOrder(html, "tinyMCEPreInit.base = 'res/scripts/common/editor'",
				"clTinyMce.initTiny(true,null,false,null,null,0,'0','0')",
				"<textarea name='ed1' id='ed1' rows='5' cols='40' class=mceEditor>&lt;b&gt;hi&lt;/b&gt;</textarea>",
				"id='ed1_data' value=\"[[&#39;a&#39;],[&#39;b&#39;]]\"", "<textarea name='ed2' id='ed2' rows='3' cols='20'");
		// inOrder has already shown that initTiny is present, so an equal first and last index
		// means it occurs exactly once. The page's editors share that one call.
		assertEquals(html.indexOf("initTiny"), html.lastIndexOf("initTiny"));
		// arrays are escaped for the attribute; unset ones are empty
		has(html, "id='ed2_data' value=\"[[],[]]\"", "id='ed3_data' value=\"[[&quot;x&quot;],[]]\"");
	}

	@Test
	public void wizardWithTwoPages() throws Exception {
		String html = page("/panes/wizard.jsp");
		// Only the first wizard page is displayed; the second is written with display: none.
		inOrder(html, "<div id='wz'", "Setup", "id = 'wzDiv'",
				"<div id='wz1' name='sfocusWizard' style='display: block;' align='center' >Step one</div>",
				"<div id='wz2'  name='sfocusWizard'  style='display: none;' align='center' >Step two</div>",
				"id ='wznext'  value ='next'onClick");
	}

	@Test
	public void summaryBar() throws Exception {
		// The Gross and Tax rows are hidden and keep summaryfld indexes 0 and 1. The expected 80.5
		// equals 100.5 minus 20.0.
		inOrder(page("/panes/summarybar.jsp"), "width='500'",
				"<TR style='display:none;'><TD class='fieldname' nowrap>Gross</TD><TD id='summaryfld[0]' class='fieldvalue'>100.5</TD>",
				"Tax</TD><TD id='summaryfld[1]' class='fieldvalue'>20.0</TD></TR>", "<TD class='netField'>Net</TD>",
				">80.5</TD>", "<TD class='netField'>Due</TD>", "colspan='5'>&nbsp;</TD></TR></TABLE>");
	}

	@Test
	public void orgChartNodesReachTheLoadScript() throws Exception {
		// Each node becomes a triple: a {v, f} object, the parent id (empty for the root) and a
		// title. The whole list is passed to onLoadFunctions inside initAllCombos.
		inOrder(page("/panes/orgchart.jsp"), "<div id='oc'>&nbsp;</div>", "function initAllCombos()",
				"new orgChart().onLoadFunctions([[{v:'n1', f:'Boss'},'','Top'],[{v:'n2', f:'<b>Dev</b>'},'n1','Dev']],['oc','1',true,");
	}

	@Test
	public void orgChartNodeWithoutTitleAfterOneWithTitleAndQuotes() throws Exception {
		// Apostrophes in labels and titles come out backslash-escaped inside the single-quoted
		// script strings.
		has(page("/panes/orgchart2.jsp"), "onLoadFunctions([[{v:'n1', f:'Bob\\'s boss'},'','Ann\\'s team'],[{v:'n2', f:'Cy'},'n1','Dev']],");
	}

	@Test
	public void webTextEditor() throws Exception {
		inOrder(page("/panes/webtxteditor.jsp"), "res/scripts/richtext.js", "updateRTE('memo')",
				"writeRichText('memo', 'PreloadHtml', 700, 200, true, false)");
	}

	@Test
	public void desktopPaneHoldsWorkPaneAndBody() throws Exception {
		inOrder(page("/panes/desktoppane.jsp"), "id='mainTable'", "<div id='workpanel' style='display:none;'>",
				"id='TabDiv'", "<div id='container'", "class='desk'", "content</div>", "</table>");
	}

	@Test
	public void workPane() throws Exception {
		inOrder(page("/panes/workpane.jsp"), "<SCRIPT src='res/scripts/works.js'>", "works.css", "<div id='TabDiv'");
	}

	@Test
	public void anchorWithHrefWithOnClickAndWithNeither() throws Exception {
		// A link with only onclick gets href javascript:void(0). One with neither href nor onclick
		// is written as a span with class disable.
		inOrder(page("/panes/anchor.jsp"), "<a  href ='home.jsp'  class ='lnk'  id ='a1' >Home</a >",
				"<a  onclick ='go()'  href ='javascript:void(0)'  id ='a2' >Go</a >",
				"<span  class ='disable'  id ='a3' >None</span >");
	}

	@Test
	public void pictureInEditModeAndPlain() throws Exception {
		String html = page("/panes/picture.jsp");
		inOrder(html, "<input type='text' name=photo id=pic", "value='img/a.png' style='display:none'",
				"<img id=imgpic name=imgphoto src='img/a.png'", "onClkDelImg(this,\"pic\")",
				"<div  name=dvlogo id=dvpic2><img id=imgpic2 name=imglogo src='img/b.png'");
		// The plain picture writes only its div and img, so no sppic2 element may appear.
		assertFalse(html.contains("sppic2"));
	}

	@Test
	public void sliderInitIsCollected() throws Exception {
		inOrder(page("/panes/slider.jsp"),
				"<div id='volslider' class='slider'  min='1' max='10' value='5' displayFld='vol'>",
				"<input class='slider_display' id='vol'", "function initAllCombos()", "initSlider('volslider');");
	}

	@Test
	public void historyLinksPlainAndAdvanced() throws Exception {
		inOrder(page("/panes/links.jsp"), "<a href =\"a.jsp\" >Click0</a>", "<a href =\"b.jsp\" >Click1</a>",
				"CPage2", "<A href='a.jsp'>Link0</A>", "<A href='b.jsp'>Link1</A>");
	}

	@Test
	public void pager() throws Exception {
		inOrder(page("/panes/paging.jsp"), "src='res/scripts/paging.js'", "class='pg' handler='loadPage'",
				"moveToPrev()", "moveToNext()");
	}

	@Test
	public void imageDefaultsToGlobalImagesOfResLocator() throws Exception {
		// The image with no src takes the global images path checked in the base tests. One given
		// only a class comes out as an i element.
		inOrder(page("/panes/image.jsp"), "<img  src ='/app/global/res/images/blank.png'  class ='ic' >",
				"<img  src ='x.png' >", "<i  class ='fa-home' ></i>");
	}

	@Test
	public void labelWithBodyAndEmptyLabel() throws Exception {
		inOrder(page("/panes/label.jsp"), "<div id='lb' class='label' onclick='f()'>", "Name", "</div>",
				"<div id='lb2' class='hint'", "</div>");
	}

	@Test
	public void timerWithAndWithoutDefault() throws Exception {
		// The timer without a default shows 00:00:00, and an apostrophe in a value is written as
		// &#39;.
		inOrder(page("/panes/timer.jsp"), "name='start' class='input-small' id='t1' value='01:30:00'",
				"name='stop' class='input-small' id='t2' value='00:00:00'", "id='t3' value='8 o&#39;clock'/>");
	}
}
