/*
 * Renders one page per field type and checks the markup and, where a field needs start-up code,
 * the load script. Fragments are checked with has, or with inOrder where their sequence matters.
 * Counts and assertFalse check how many times a part is written and which parts must stay out. The
 * last test expects a stray switch item to be refused.
 */
package tags.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import tags.JspTestSupport;

/** Jobs 6-20: text, select, switch, picker, time and calendar fields. */
public class FieldJobsTest extends JspTestSupport {

	@Test
	public void textNumericFloatAndHiddenFields() throws Exception {
		String html = page("/fields/text.jsp");
		// The text field writes a<b unescaped in its value, while the text area below escapes its
		// body.
		has(html, "<input type='text' name ='title'  id ='tf'  maxlength='20'", "value ='a<b'", "id='msgtf'",
				"id ='nf'", "checkInput(this,16,false,event);", "cdatatype ='16'",
				"id ='ff'", "noOfDec ='2'", "onBlur ='checkNoOfDecimals(this,2);'",
				"<input type='hidden' name ='key'  id ='hf'", "value ='7'");
		// the float field's own data type 3 allows negatives; the reused numeric handler takes data type 2 afresh
		has(html, "checkInput(this,3,true,event);");
		// The second numeric field, written before the float field, takes data type 2 and no
		// negatives. This shows the handler's earlier settings do not carry over.
		inOrder(html, "id ='nf2'", "checkInput(this,2,false,event);", "cdatatype ='2'", "id ='ff'");
	}

	@Test
	public void textArea() throws Exception {
		has(page("/fields/textarea.jsp"), "<textarea rows='3' cols='40'  id ='ta'  name ='note'",
				">&lt;b&gt;hi&lt;/b&gt;</textarea>");
	}

	@Test
	public void radioGroupFromCsvKeyValues() throws Exception {
		String html = page("/fields/radio.jsp");
		has(html, "onclick ='document.getElementById(\"r\").click();'", "id ='r'  class ='chkBox'  checked='true'  value ='a'",
				"Alpha</div>", "id ='r_1'  class ='chkBox'  value ='b'", "Beta</div>");
		// Two radio inputs share the group name; the first keeps id r and is checked, and the next
		// becomes r_1.
		assertEquals(2, count(html, "type='radio' name ='kind'"));
	}

	@Test
	public void dateFieldFilledWithItsFormat() throws Exception {
		// The field's value is the pattern text dd/MM/yyyy itself, and the page's own onFocus call
		// runs before onDateFldFocus.
		has(page("/fields/date.jsp"), "NAME='when' ID='df' value='dd/MM/yyyy'",
				"onFocus='f();onDateFldFocus(this)'", "onBlur='onDateFldFocusLost(this)'");
	}

	@Test
	public void selectBoxFromKeysAndFromCsv() throws Exception {
		String html = page("/fields/select.jsp");
		// In both selects the second option is selected, whether the options come from keys or
		// from CSV.
		has(html, "<select name='size' id='sb' ><option value='10' >Small</option><option value='20'  selected>Large</option></select>",
				"<select name='num' id='num' ><option value='5' >Five</option><option value='6'  selected>Six</option></select>");
	}

	@Test
	public void compositeFieldWithItemsAndWithTextField() throws Exception {
		String html = page("/fields/composite.jsp");
		has(html, "<select name='acctType' id='ct' ><option value='1' >Cash</option><option value='2'  selected>Bank</option>",
				"name='acct' id='acctName'", "<select name='curType' id='cu' >",
				"<input type='text' name ='amount'  id ='amt'  maxlength='9'");
		String script = onLoad(html);
		has(script, "document.getElementById('acctName')", "['Petty cash','Main bank'],['11','12']");
		// Only the account name field installs an auto-complete, so InstallAC appears once in the
		// load script.
		assertEquals(1, count(script, "InstallAC("));
	}

	@Test
	public void switchBoxAndItsSelection() throws Exception {
		String html = page("/fields/switchbox.jsp");
		// The selected value 20 goes into the hidden field and is passed to every item's
		// onClkSwitch call. Only the item with key 20 gets switchActive.
		has(html, "<label>State</label>", "<input type='hidden' value=20 id='st' name='st'/>",
				"<div key='10' id='tst_10'  width='100%'  onclick='clSwitch.onClkSwitch(10,\"st\",true,false,20,this);",
				"<div key='20' id='tst_20'  class ='switchActive'", ">Active</div>",
				// without selectItem the first item of each box is selected
				"value=1 id='a'", "id='ta_1'  class ='switchActive'", "value=3 id='b'", "id='tb_3'  class ='switchActive'");
	}

	@Test
	public void onOffSwitch() throws Exception {
		// The on item is active because the hidden value is 1, and its click call passes -1 where
		// the switch box passed its selected value.
		has(page("/fields/switch.jsp"), "<label>Power</label>", "<input type='hidden' value=1 id='flag' name='flag'/>",
				"id='tOn_flag'  class ='switchActive onStyle'  onclick='clSwitch.onClkSwitch(1,\"flag\",true,false,-1,this);' title='ON'>ON</div>",
				"id='tOff_flag'  class ='offStyle'", ">OFF</div>");
	}

	@Test
	public void pickerSingleAndMultiSelect() throws Exception {
		String html = page("/fields/picker.jsp");
		// The single picker hides its footer and the multi picker shows it. Each picker's init
		// call lands in the load script.
		has(html, "<td>Labels</td>", "onclick='clPicker.onClkLabel(this,\"pk\")' key='1'>Red</td>",
				"onclick='clPicker.onClkLabel(this,\"pk\")' key='2'>Blue</td>", "<tr id='pk_footer1' class='hide' >",
				"onclick='clPicker.pickedLabels(this,\"pm\")' ></td><td width=84% key='3'>Green</td>", "<tr id='pm_footer1' class='show' >");
		has(onLoad(html), "clPicker.init('pk',['l.do','null','null','null']);", "clPicker.init('pm',");
	}

	@Test
	public void resizerWithTwoPanes() throws Exception {
		String html = page("/fields/resizer.jsp");
		has(html, "<div id='dvResizer' style='width:400px;height:200px' ><div id='left' class='dvResizeComponent0' minWidth='50px'",
				">Left pane</div><div id='dvResize' align='center'", "height:200px;float:left;'>&nbsp;&nbsp;</div><div id='right' class='dvResizeComponent1' minWidth='80px'",
				">Right pane</div>");
		// three panes: each pane closes only itself, and the container closes once after the last
		has(html, ">Pane A</div><div id='dvResize'", ">Pane B</div><div id='dvResize'", ">Pane C</div></div>");
	}

	@Test
	public void buttonPaneWithTwoItems() throws Exception {
		// The first item is selected and its content shown. The second item's link is disabled and
		// its content is hidden with display:none.
		has(page("/fields/buttonpane.jsp"), "<div  id ='bp'  class =' buttonPaneTab buttonPaneTop'",
				"<li  class ='bPaneBorder  bPItemSelected'  id ='SaveId[0]' >", "onclick ='clButtonPane.onClkButton(this,\"save.do\",null,0);' >Save</a>",
				"<li  class ='bPaneBorder'  id ='DropId[1]' ><a href ='javascript:void(0)'  class ='bPaneItemLink bPItemDisable' >Drop</a>",
				"<div  id ='bpcontent0' >Save body</div><div  id ='bpcontent1'  style ='display:none;' >Drop body</div>");
	}

	@Test
	public void timeFieldsShareOnePopup() throws Exception {
		String html = page("/fields/time.jsp");
		has(html, "id='t1' name='t1' value='9:30 AM'", "onclick='clTime.onClkShowTimeTable(this,false,event);'",
				"id='t2' name='t2' value='0:00'", "onclick='clTime.onClkShowTimeTable(this,true,event);'");
		// Two time fields but one timeTableDiv: the popup is written once for the page.
		assertEquals(1, count(html, "<div id='timeTableDiv'"));
	}

	@Test
	public void timePicker() throws Exception {
		String html = page("/fields/timepicker.jsp");
		has(html, "<div class='bootstrap-timepicker' id='tpMainDv'  is24HoursFormat='true'", "name='start' class='input-small' id='tp' value='00:00'",
				"id='tphour'", "id='tpminute'");
		// With is24HoursFormat true, no am/pm column is written.
		assertFalse(html.contains("id='tpampm'"));
	}

	@Test
	public void calendarsAndTheirLoadScripts() throws Exception {
		String html = page("/fields/calendar.jsp");
		has(html, "<input type='text' id='cal'  name='due' class ='calField'  format ='%m/%d/%Y' >", "id='calbutton'",
				// a calendar without an id takes its name, each its own
				"id='c1'  name='c1'", "id='c2'  name='c2'",
				"onclick='clCalendarPicker.onClkShowPickerDlg(this,\"rng\",\"f\",\"t\",\"From\",\"To\",false)'");
		String script = onLoad(html);
		has(script, "Calendar.setup({inputField    : 'cal',isTableColumn:false,button        :'calbutton',align         : 'Tr',ifFormat         : '%m/%d/%Y'});",
				"inputField    : 'c1'", "inputField    : 'c2'");
		// The range picker opens a dialog on click and registers no Calendar.setup, so 'rng' must
		// not appear in the load script.
		assertFalse(script.contains("'rng'"));
	}

	@Test
	public void spinField() throws Exception {
		String html = page("/fields/spin.jsp");
		has(html, "<input id='spdays'", "id='spbtnUp2'", "id='spbtnDn2'");
		// The spinner's ids, range 1 to 9 and flags reach initSpinner in one call in the load
		// script.
		has(onLoad(html), "initSpinner('spdays','spbtnUp2','spbtnDn2',1,9,true,'spbtnTime2',2,true);");
	}

	@Test
	public void switchItemOutsideSwitchBoxIsRefused() throws Exception {
		has(refused("/fields/stray.jsp"), "Switch ItemTag must be part of SwitchBox tag");
	}
}
