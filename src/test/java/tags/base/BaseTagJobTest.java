/*
 * Renders two support pages and checks their text: one for bean lookup with and without a scope,
 * and one for the global images path.
 */
package tags.base;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import tags.JspTestSupport;

public class BaseTagJobTest extends JspTestSupport {

	@Test
	public void beanLookupByScopeAndProperty() throws Exception {
		String html = page("/support/bean.jsp");
		assertTrue(html, html.contains("page=[Bob]"));
		// without a scope the request comes first
		assertTrue(html, html.contains("any=[Ann]"));
	}

	@Test
	public void globalImagesComeFromTheImagesFolder() throws Exception {
		String html = page("/support/paths.jsp");
		// The expected path joins the context /app with global/res/images/ and keeps the trailing
		// slash.
		assertTrue(html, html.contains("globalImages=[/app/global/res/images/]"));
	}
}
