/*
 * Renders tree JSP pages and reduces each tree row of the HTML to one text line with a regular
 * expression, so whole trees can be compared as strings. The tests check pre-order rows with their
 * ids, indentation and icons, a tree with its root hidden, escaping of a node name, and a tree
 * without a name.
 */
package tags.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import tags.JspTestSupport;

public class TreeJobTest extends JspTestSupport {

	/**
	 * Group 1 is the master id, 2 the parent id, 3 the cell holding the indentation images, 4 the
	 * span's class, 5 the link text, and 6 whatever follows the link, such as an object in
	 * brackets.
	 */
	private static final Pattern ROW = Pattern.compile("<tr masterId=(\\d+) .*? parentId=(\\d+) .*?hasValue='true'><td>(.*?)</td><td><span class='([^']*)'"
			+ ".*?<a [^>]*>(.*?)</a></span>(.*?)</td></tr></table></td></tr>");

	/** Each row as name:masterId^parentId, its indentation image count, its node icon and the node's object. */
	private static String rows(String html) {
		StringBuilder sb = new StringBuilder();
		Matcher m = ROW.matcher(html);
		while (m.find())
			sb.append(m.group(5)).append(':').append(m.group(1)).append('^').append(m.group(2)).append(' ')
					.append(count(m.group(3), "bSpace.gif")).append(' ').append(m.group(4)).append(m.group(6)).append('\n');
		return sb.toString();
	}

	@Test
	public void treeRowsInPreOrderWithIndentationIconsAndObjects() throws Exception {
		String html = page("/tree/tree.jsp");
		// The page holds two trees, so it is split at the second tree's div and each half's rows
		// are matched alone.
		int iSecond = html.indexOf("<div id='t2div'");
		// For example, "B1:4^3 2" is node B1 with master id 4 under parent 3, indented by two
		// bSpace.gif images. Leaves get mid or last images by position, and only A carries an
		// object.
		assertEquals("Root:1^0 0 fa facrm-Tree-open\n"
				+ "A:2^1 1 default/res/images/noChildMidNode.gif[objA]\n"
				+ "B:3^1 1 fa facrm-Tree-open\n"
				+ "B1:4^3 2 default/res/images/noChildMidNode.gif\n"
				+ "B2:5^3 2 default/res/images/noChildLastNode.gif\n", rows(html.substring(0, iSecond)));
		// isRootVisible="false": the root's row is left out, the rest as before
		assertEquals(rows(html.substring(0, iSecond)).substring("Root:1^0 0 fa facrm-Tree-open\n".length()), rows(html.substring(iSecond)));
		// Both trees must write their script setup, the hidden-root one included.
		assertTrue(html, html.contains("new STree(\"t1\",true,null);") && html.contains("new STree(\"t2\",true,null);"));
	}

	@Test
	public void nodeNameIsWrittenAsText() throws Exception {
		assertEquals("R&amp;D &lt;Lab&gt;:1^0 0 default/res/images/noChildLastNode.gif\n", rows(page("/tree/names.jsp")));
	}

	@Test
	public void treeWithoutNameIsRefused() throws Exception {
		// A tree tag without a name stops the page with this message.
		assertTrue(refused("/tree/noname.jsp").contains("Name/Id must not be empty."));
	}
}
