package tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Pattern;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Test harness: one embedded Jetty with Jasper for the whole test run, serving the pages under
 * src/test/webapp and the example under src/main/webapp. The tag library is found through its TLD in the classes folder.
 */
public abstract class JspTestSupport {

	private static Server server;
	private static int iPort;

	private static synchronized void start() throws Exception {
		if (server != null) return;
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		Configuration.ClassList.setServerDefault(server).addBefore(JettyWebXmlConfiguration.class.getName(), AnnotationConfiguration.class.getName());
		WebAppContext context = new WebAppContext();
		context.setContextPath("/");
		context.setBaseResource(new ResourceCollection(new String[] {"src/test/webapp", "src/main/webapp"}));
		context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/classes/.*");
		context.setParentLoaderPriority(true);
		server.setHandler(context);
		server.start();
		iPort = connector.getLocalPort();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				server.stop();
			} catch (Exception e) {
				// the JVM is ending
			}
		}));
	}

	private static String fetch(String path, int iStatus) throws Exception {
		start();
		HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + iPort + path).openConnection();
		assertEquals("status of " + path, iStatus, conn.getResponseCode());
		InputStream in = iStatus < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; in != null && (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		return out.toString("UTF-8");
	}

	/** The HTML of a page that renders without error. */
	protected static String page(String path) throws Exception {
		return fetch(path, 200);
	}

	/** The error page of a page whose tags refuse to render (HTTP 500). */
	protected static String refused(String path) throws Exception {
		return fetch(path, 500);
	}

	/** Asserts that every part is in the HTML. */
	protected static void has(String html, String... parts) {
		for (String part : parts)
			assertTrue("missing " + part + " in\n" + html, html.contains(part));
	}

	/** Asserts that the parts appear in the HTML in the given order. */
	protected static void inOrder(String html, String... parts) {
		int iFrom = 0;
		for (String part : parts) {
			int i = html.indexOf(part, iFrom);
			assertTrue("missing, or out of order: " + part + "\nin: " + html, i >= 0);
			iFrom = i + part.length();
		}
	}

	protected static int count(String html, String part) {
		return html.split(Pattern.quote(part), -1).length - 1;
	}

	/** The script that <cl:onLoad/> writes. */
	protected static String onLoad(String html) {
		return html.substring(html.indexOf("function initAllCombos()"));
	}
}
