/*
 * Renders tab, dashboard, tab pane and combo pages, and checks markup inside slices cut out by
 * between. A test that checks a single slice cannot be satisfied by matching text elsewhere on the
 * page. Child tags placed outside their parent must be refused with the parent's name in the
 * message.
 */
package tags.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tags.JspTestSupport;

/** Jobs 21-26: tab menu, dashboards, tab panes and the auto-complete combo. */
public class TabJobsTest extends JspTestSupport {

	/**
	 * Returns the text from the first match of from up to, but not including, the first to after
	 * it. If to is missing, indexOf gives -1, substring throws and the test fails.
	 */
	private static String between(String html, String from, String to) {
		int i = html.indexOf(from);
		assertTrue("missing " + from, i >= 0);
		return html.substring(i, html.indexOf(to, i));
	}

	@Test
	public void tabMenuShowsVisibleTabWithMagazineMenuAndOverflowTab() throws Exception {
		String html = page("/tabs/tabmenu.jsp");
		// Only the active tab's li is taken, so the overflow tab's label must not appear inside
		// it.
		String visible = between(html, "<li class='activeTab'", "</li>");
		has(visible, "id=tmtab0 ", ">Home</span>", "<table border=0 align=left cellpadding=0 cellspacing=0 id=mag>",
				"onmousedown='openPage(\"reports.jsp\",this,event);tabmenu.setMenuSelection(home,0,event);' data-kind='rep'  >Reports</span>",
				"<div id='mags' class=subpopup>", "openPage(\"users.jsp\",this,event);", ">Users</span>");
		assertFalse(visible.contains("More work"));
		// The overflow tab sits in the tmtblslide table with its own moretab id and its src page.
		has(between(html, "id=tmtblslide", "</table>"), "id=moretab1 ", "src ='more.jsp'", ">More work</span>");
		// The slice ends at the first closing brace, so the check holds only if sendAttributes
		// comes before any brace inside initAllCombos.
		has(between(html, "function initAllCombos()", "}"), "tabmenu.sendAttributes('tm','main',1,false,'home');");
	}

	@Test
	public void tabMenuPairsOverflowTabsFromTheFirstAndSizesColumnsSingly() throws Exception {
		String html = page("/tabs/tabmenuOverflow.jsp");
		// eleven overflow tabs after one visible tab: two per row, the first one opening a row
		inOrder(between(html, "id=tmtblslide", "</table>"), "><tr><td class='divmenu'", "id=m1tab1 ", "</div></td><td class='divmenu'",
				"id=m2tab2 ", "</div></td></tr><tr><td class='divmenu'", "id=m3tab3 ");
		// two items with maxLength 1 give two columns of 165px, each item one column wide
		has(html, "<table width='330px'", "<td><span style='width:150px'  src=sales.jsp", "<td><span style='width:150px'  src=stock.jsp");
	}

	@Test
	public void dashboardLaysOutTabsColumnsHeaderAndTitles() throws Exception {
		String html = page("/tabs/dashboard.jsp");
		has(html, "<span>Sales</span>", "<span>Stock</span>");
		String sales = between(html, "id ='dbtabpanecontent0'", "id ='dbtabpanecontent1'");
		// The column header is written once per column, so the two columns of the Sales pane give
		// a count of 2.
		assertEquals("the column header tops both columns", 2, count(sales, "<span >Top</span>"));
		has(sales, "ColIndex ='1'", "id='d1Title' onmousedown='dashboard.moveComp(this,event);'>Orders</div>",
				"<div  class ='dashletHeader' >Head</div>", ">Order list</div>", "<div  class ='dashletFooter' >Foot</div>");
		has(html, "id='d2Title' onmousedown='dashboard.moveComp(this,event);'>Levels</div><span class='imgSpan' id='d2imgSpan' >",
				"dashboard.loadDashlet('d2','stock.jsp');");
	}

	@Test
	public void dashletContentWithEmptyBody() throws Exception {
		has(page("/tabs/dashboard-empty.jsp"), "<div  id='e1Content' class ='compcontent'  style='overflow:auto;width:100%;");
	}

	@Test
	public void columnDashboardPutsComponentsInTheirColumns() throws Exception {
		String html = page("/tabs/dashboard1.jsp");
		// Splitting on the column cell gives the text before the first column plus one part per
		// column, so three parts mean two columns.
		String[] cols = html.split("<td valign='top' width='50%'>");
		assertEquals(3, cols.length);
		has(cols[1], "<div id='db_comp1'", ">News</div>", "<div  id='db_content1' class='compcontent' style='height:100px;'>Latest news</div>");
		has(cols[2], "<div id='db_comp2'", ">Loading Mail</div>", "<iframe frameborder='0' scrolling='no' src='#' id='db_content2'");
		// The mail component starts with src '#' and an iframe; its real page is set by a timed
		// script after 3000 ms.
		has(html, "setTimeout(\"document.getElementById('db_content2').src='mail.jsp'\",3000);");
	}

	@Test
	public void tabPaneHidesOnlyTheHiddenTab() throws Exception {
		String html = page("/tabs/tabpane.jsp");
		String simple = between(html, "id ='tp'", "</UL>");
		// The visible tab's li carries no display:none, while the hidden tab's li does; both are
		// checked only within their own li.
		assertFalse(between(simple, "id='tptab0'", "</LI>").contains("display:none"));
		has(between(simple, "id='tptab1'", "</LI>"), " style ='display:none' ", "<span>Two</span>");
		has(html, "<div  id ='tpcontent0'  class='TabberTab'>first body</div><div  id ='tpcontent1'  class='TabberTabHide'>second body</div>");
		has(html, "style='display:inline;cursor:pointer;margin-right:2px'  liTabIndex='0'  id ='fptab0'",
				"style='display:none;cursor:pointer;margin-right:2px'  liTabIndex='1'  id ='fptab1'",
				"<form name='f1'>", "<div  id ='fpcontent1'  class='TabberTabHide'>fourth body</div></form>");
	}

	@Test
	public void tabPaneTakesTabsAndFormsWithEmptyBodies() throws Exception {
		String html = page("/tabs/tabpane.jsp");
		has(between(html, "id ='tp'", "</UL>"), "id='tptab2'", "<span>Empty</span>");
		has(html, "<div  id ='tpcontent2'  class='TabberTabHide'></div>", "<form name='f2'><div  id ='epcontent0'", ">fifth body</div></form>");
	}

	@Test
	public void tabbedPaneWritesHeadersThenBodies() throws Exception {
		String html = page("/tabs/tabbedPane.jsp");
		// The header block is cut at the end of its row; inside it, each tab's cell is cut at the
		// end of its inner table.
		String headers = between(html, "<div id='tb'>", "</tr></table></div>");
		has(between(headers, "id='tb-tab1'", "</table></td>"), "tab-left_inactive.gif", ">Alpha</td>");
		// Beta is the active tab, so it takes the active image and its body is display: block
		// while Alpha's is hidden.
		has(between(headers, "id='tb-tab2'", "</table></td>"), "tab-left_active.gif", ">Beta</td>");
		has(html, "<div id='tb-body:1' align='center'class= 'tab-body' style='display: none;'>alpha body</div>",
				"<div id='tb-body:2' align='center'class= 'tab-body' style='display: block;'>beta body</div>");
		// The [x] text appears twice: once before the header block closes and once right after it.
		has(html, "<tr>[x]</tr></table></div>[x]");
	}

	@Test
	public void tabbedPaneTabWithEmptyBodyGetsAnEmptyDiv() throws Exception {
		has(page("/tabs/tabbedPane.jsp"), ">Gamma</td>", "<div id='tb-body:3' align='center'class= 'tab-body' style='display: none;'></div>");
	}

	@Test
	public void comboInstallsItemsAndAdvancedItemAttributes() throws Exception {
		String html = page("/tabs/combo.jsp");
		has(html, "name='colour' id='colour'", "name='size' id='size'");
		// Both combos register in initAllCombos with their labels and values as parallel arrays.
		// The advanced item's attributes come as name and value objects, with null for the item
		// that has none.
		has(between(html, "function initAllCombos()", "handlePageLoading"),
				"InstallAC(document.forms[\"f\"],document.getElementById('colour'),'null','',null,null,null,['Red','Green'],['1','2'],",
				"document.getElementById('size'),'null','',null,null,null,['Small','Large'],['s','l'],",
				",[[{name:'onclick',value:'pick()'}],null],");
	}

	@Test
	public void tabChildrenOutsideTheirParentAreRefused() throws Exception {
		has(refused("/tabs/addMenuOutside.jsp"), "JspException: Menus must be inside TabMenus");
		has(refused("/tabs/addTagOutside.jsp"), "JspException: AddTag must be inside TabsPane");
	}
}
