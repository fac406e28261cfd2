/*
 * Renders a FreeMarker template into a file and saves a page fetched over HTTP from a local
 * server, both inside a temporary folder.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.util.html.FreeMarkerHtml;
import com.util.html.StaticPageService;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HtmlTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void freeMarkerWritesThePage() throws Exception {
		File templates = tmp.newFolder("ftl");
		Files.write(new File(templates, "news.ftl").toPath(), "<h1>${title}</h1>".getBytes(StandardCharsets.UTF_8));
		// html/2024 does not exist yet, so a passing check shows that createHTML creates the
		// output folders.
		String out = tmp.getRoot() + "/html/2024";
		assertTrue(new FreeMarkerHtml().createHTML(templates.getPath(), "news.ftl", Collections.singletonMap("title", "新闻"), out, "1.html"));
		assertEquals("<h1>新闻</h1>", new String(Files.readAllBytes(new File(out, "1.html").toPath()), StandardCharsets.UTF_8));
		// A missing template returns false and leaves no output file.
		assertFalse(new FreeMarkerHtml().createHTML(templates.getPath(), "none.ftl", Collections.emptyMap(), out, "2.html"));
		assertFalse(new File(out, "2.html").exists());
	}

	@Test
	public void staticPageSavesAServedPage() throws Exception {
		// Port 0 lets the system choose a free port, which is read back with
		// getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/news.do", exchange -> {
			// Echoing the query proves that the saved page was fetched with its query string.
			byte[] body = ("<p>静态页 " + exchange.getRequestURI().getQuery() + "</p>").getBytes(StandardCharsets.UTF_8);
			// The length is given in bytes, not characters, since each Chinese character takes
			// three bytes in UTF-8.
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		try {
			File page = new File(tmp.getRoot(), "news.html");
			StaticPageService.toHtml("http://127.0.0.1:" + server.getAddress().getPort() + "/news.do?id=7", page.getPath());
			assertEquals("<p>静态页 id=7</p>", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
		} finally {
			server.stop(0);
		}
	}
}
