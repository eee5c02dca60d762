/*
 * Renders JSP pages and checks the load script that gathers each tag's script into one
 * initAllCombos function, bound to window.onload. It also checks EL functions, date output and
 * quote escaping. Two private helpers cut text out by regular expression and fail the test when
 * the pattern is absent.
 */
package tags.loadscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import tags.JspTestSupport;

public class OnLoadJobTest extends JspTestSupport {

	private static String initAllCombos(String html) {
		// DOTALL lets .*? span lines. The lazy group stops at the first newline followed by a
		// closing brace and then window.onload, so the group holds only the function body.
		Matcher m = Pattern.compile("function initAllCombos\\(\\)\\s*\\{(.*?)\\n\\}\\s*window.onload=initAllCombos;", Pattern.DOTALL).matcher(html);
		assertTrue("no initAllCombos in " + html, m.find());
		return m.group(1);
	}

	@Test
	public void collectsEveryTagsScriptAndItsOwnBody() throws Exception {
		String script = initAllCombos(page("/onload/collect.jsp"));
		assertTrue(script, script.contains("InstallAC(") && script.contains("document.getElementById('country')"));
		// the slider has no id: its script is added under a null key and must not reset the combo's
		assertTrue(script, script.contains("initSlider('nullslider')"));
		assertTrue(script, script.contains("pageReady();"));
		// The index comparisons fix the order: the combo's script comes first, then the slider's,
		// then the page's own body.
		assertTrue(script, script.indexOf("InstallAC(") < script.indexOf("initSlider(") && script.indexOf("initSlider(") < script.indexOf("pageReady();"));
	}

	@Test
	public void examplePageRendersEveryTag() throws Exception {
		String html = page("/index.jsp");
		assertTrue(html, html.contains("id ='customer'") && html.contains("value ='Ann Smith'") && html.contains("Street and city") && html.contains("Notes on the customer"));
		assertTrue(html, html.contains(">Address<") && html.contains(">Notes<"));
		String script = initAllCombos(html);
		assertTrue(script, script.contains("document.getElementById('country')") && script.contains("France") && script.contains("Spain"));
	}

	@Test
	public void elFunctions() throws Exception {
		String html = page("/onload/functions.jsp");
		String cipher = value(html, "cipher");
		assertTrue(cipher, !cipher.isEmpty() && !cipher.contains("a&b"));
		assertEquals("a&b=c 42", value(html, "plain"));
		assertEquals("x y", value(html, "round"));
		assertEquals("yes", value(html, "bitSet"));
		assertEquals("no", value(html, "bitClear"));
		assertEquals("abcdefgh", value(html, "fixed"));
		assertEquals("00abc", value(html, "short"));
		assertEquals("12ab34", value(html, "color"));
		assertEquals("0000ff", value(html, "blue"));
	}

	@Test
	public void currentDateInAnyPatternAndDateSetter() throws Exception {
		String html = page("/onload/dates.jsp");
		// The expected value is today's date in yyyy-MM-dd form, so the comparison depends on the
		// clock at run time.
		assertEquals(java.time.LocalDate.now().toString(), value(html, "today"));
		assertEquals("0", value(html, "set"));
	}

	@Test
	public void scriptStringsEscapeTheirQuotes() throws Exception {
		String html = page("/onload/quotes.jsp");
		// In Java source a doubled backslash is one backslash, so the page must hold Bob\'s with
		// the quote escaped inside the single-quoted script string.
		has(html, "names=[[[1,2],['Bob\\'s','Ann']]]");
		has(onLoad(html), "'Bob\\'s files'");
	}

	private static String value(String html, String name) {
		// The name is put into the pattern unquoted. The lazy group stops at the first closing
		// bracket, so a value holding ] would be cut there.
		Matcher m = Pattern.compile(name + "=\\[(.*?)\\]").matcher(html);
		assertTrue(name + " missing in " + html, m.find());
		return m.group(1);
	}
}
