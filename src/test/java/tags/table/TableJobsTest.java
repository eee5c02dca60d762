package tags.table;


import org.junit.Test;

import tags.JspTestSupport;

/**
 * Data table jobs (JOBS.md 1-5) rendered through JSP pages under src/test/webapp/table.
 */
public class TableJobsTest extends JspTestSupport {

	@Test
	public void tableOverArrayAndBeanList() throws Exception {
		String html = page("/table/data.jsp");
		has(html, ">Who</td>", ">Town</td>", "<td  coltype='0'>Ann</td><td  coltype='0'>Oslo</td>",
				"<td >Bob</td><td >Rome</td></tr>");
		// bean rows are read by the column name; SNoLabel adds a numbered first column
		has(html, "SNoLabel'>No</td>", "<td class='SNo'>1</td><td  coltype='0'>aaa</td><td  coltype='0'>H</td>",
				"<td class='SNo'>5</td><td >eee</td><td >L</td></tr>");
	}

	@Test
	public void editableGridNamesEachRowsFields() throws Exception {
		String html = page("/table/grid.jsp");
		has(html, "name='row[0].name' value='Ann'", "name='row[1].name' value='Bob'",
				"name='row[1].qty' value='4'", "<input type='hidden'  id='row[1].pk' name='row[1].pk' value='8'>",
				"name='row[0].done' checked='true' >", "name='row[1].done'>");
		// the image column's onClick reaches every cell
		has(html, "<td  coltype='8'><img  src='pick.gif' onClick='pickRow(this)'>", "<td ><img  src='pick.gif' onClick='pickRow(this)'>");
		// the calendar column's dateFormat wins over the default byDateFormat
		has(html, "name='row[0].due' value ='01/02/2024'", "format ='%m-%d-%Y'",
				"Calendar.setup({inputField    : 'row[1].due',isTableColumn:true,align         : 'Tr',ifFormat         : '%m-%d-%Y'});");
	}

	@Test
	public void comboColumnsKeepTheirOwnItems() throws Exception {
		String html = page("/table/combos.jsp");
		has(html, "<td  coltype='5'><INPUT  type='text' maxLength=2048 size=26 name='row[0].fruit'",
				"document.getElementById('row[0].fruit'),'row[0].fruitId','',null,null,null,['Apple','Pear'],['1','2'],",
				"document.getElementById('row[0].colour'),'row[0].colourId','',null,null,null,['Red','Blue'],['7','8'],",
				"InstallTableAc('row[1].fruit','row[0].fruit','row[1].fruitId',",
				"InstallTableAc('row[1].colour','row[0].colour','row[1].colourId',");
		// the default value keeps its quotes escaped in the first row's and the later rows' script
		has(html, "['1','2'],null,\"|Pear \\\"ripe\\\"\",-1,", "'row[1].fruitId',\"|Pear \\\"ripe\\\"\",-1,");
	}

	@Test
	public void displayAndDynamicTablesKeepFlagsIdsAndDefaults() throws Exception {
		String html = page("/table/display.jsp");
		// dynamic tables say so; the display table keeps its onclick and ondblclick
		has(html, "<table  id ='dt'  class='sTable' border='0' isdynamic='true'  onclick ='pick()'  ondblclick ='edit()' ",
				"<table  id ='st'  class='sTable' border='0' isdynamic='true' ",
				// each column of the first row takes its ids from the indexed row name
				"id='dfrow[0].tw' name='dfrow[0].tw'", "id='row[0].tw' name='row[0].town'",
				// an empty value shows the column's default
				"<div isview='1' class='dispTableDiv' >none</div>",
				// an empty simple combo value takes the select value; the empty tBodyContent adds nothing
				"<option value='2'  selected>Large</option></select><div style='display:none' id='msgrow[0].size'>");
	}

	@Test
	public void handWrittenRowsFollowTheHeader() throws Exception {
		String html = page("/table/rows.jsp");
		has(html, ">Price</td></tr></thead><tbody><tr  id='r1' class='sRowColor'",
				"<td  coltype='0' >Tea</td><td  coltype='0' class='num'  >2.50</td></tr>",
				"<td  coltype='0' >Cake</td><td  coltype='0' >&nbsp;</td></tr><tr id=\"total\"><td colspan=\"2\">Total</td></tr></tbody>");
	}

	@Test
	public void columnOptionsShowInTheHeaderCell() throws Exception {
		String html = page("/table/options.jsp");
		has(html, "class='sHeaderCell' style=''>Name<table id='33toptbl'",
				"selectItem(\"33\",this,null,event,\"null\");sortUp()'", ">Sort up</td></tr>",
				"selectItem(\"33\",this,null,event,\"null\");hideCol()'", ">Hide column</td></tr></table></div></td></tr></table></td></tr></thead>");
	}

	@Test
	public void editorOutsideAColumnIsRefused() throws Exception {
		has(refused("/table/outside.jsp"), "JspException: ImageTag must be inside ColumnTag");
	}
}
