/*
 * Exercises the web layer against the real Spring configuration under src/main/webapp: the logon
 * filter, the session-counting listener, two Struts actions, four code-display JSP tags, and a
 * service manager backed by the configured database. A single static mock servlet context is
 * shared by every test, and startSpring must run first because the manager and the actions reach
 * Spring through it. Data changes persist across tests, so each test that writes to the database
 * also removes its rows before finishing.
 */
package com.util.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bzt.sys.bo.SysCodeData;
import com.bzt.sys.bo.SysModuleInfo;
import com.bzt.sys.service.SysModuleInfoManager;
import com.util.filter.KeepUserLogonFilter;
import com.util.listener.OnlineUserNumListener;
import com.util.service.ServiceFactory;
import com.util.taglib.code.CodeOptionTagLib;
import com.util.taglib.code.CodeValueTagLib;
import com.util.taglib.code.DbCodeOptionTagLib;
import com.util.taglib.code.DbCodeValueTagLib;
import com.util.web.action.FrameAction;
import com.util.web.action.SwitchAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionServlet;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.XmlWebApplicationContext;

public class WebTest {
	/**
	 * With this base path, resource paths such as /WEB-INF/applicationContext.xml are resolved
	 * against the project's webapp folder.
	 */
	private static final MockServletContext context = new MockServletContext("file:src/main/webapp");
	private static SysModuleInfoManager manager;

	// the application context of web.xml, over its embedded database
	@BeforeClass
	public static void startSpring() {
		XmlWebApplicationContext spring = new XmlWebApplicationContext();
		spring.setServletContext(context);
		spring.setConfigLocation("/WEB-INF/applicationContext.xml");
		spring.refresh();
		// Registering the context under Spring's root-context key lets code that is given only
		// this servlet context find the beans; the manager lookup on the next line depends on this
		// registration happening first.
		context.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, spring);
		manager = (SysModuleInfoManager) new ServiceFactory(new MockHttpServletRequest(context)).getBean("sysModuleInfoManager");
	}

	/**
	 * Matching uses the servlet path, not the URI. /frame.do is public under context /app, but
	 * /user/index.do is blocked even though it ends in a public entry. A blocked anonymous request
	 * is redirected to /index.do, and its full URL including the query is kept in the session as
	 * currenturl. Once the session holds a userid, the same blocked URL passes.
	 */
	@Test
	public void filterLetsPublicAddressesAndUsersThrough() throws Exception {
		KeepUserLogonFilter filter = new KeepUserLogonFilter();
		MockFilterConfig config = new MockFilterConfig(context);
		config.addInitParameter("publicurls", "/index.do,/frame.do");
		filter.init(config);
		MockHttpServletRequest request = new MockHttpServletRequest(context, "GET", "/app/frame.do");
		request.setContextPath("/app");
		request.setServletPath("/frame.do");
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(request, new MockHttpServletResponse(), chain);
		assertSame(request, chain.getRequest());
		request = new MockHttpServletRequest(context, "GET", "/user/index.do");
		request.setServletPath("/user/index.do");
		chain = new MockFilterChain();
		filter.doFilter(request, new MockHttpServletResponse(), chain);
		// A null request on the chain means the filter did not call the next element.
		assertNull(chain.getRequest());

		request = new MockHttpServletRequest(context, "GET", "/main.jsp");
		request.setServletPath("/main.jsp");
		request.setQueryString("a=1");
		MockHttpServletResponse response = new MockHttpServletResponse();
		chain = new MockFilterChain();
		filter.doFilter(request, response, chain);
		assertNull(chain.getRequest());
		assertEquals("http://localhost:80/index.do", response.getRedirectedUrl());
		assertEquals("http://localhost/main.jsp?a=1", request.getSession().getAttribute("currenturl"));

		request.getSession().setAttribute("userid", "u1");
		chain = new MockFilterChain();
		filter.doFilter(request, new MockHttpServletResponse(), chain);
		assertSame(request, chain.getRequest());
	}

	@Test
	public void listenerCountsSessions() {
		OnlineUserNumListener listener = new OnlineUserNumListener();
		int before = OnlineUserNumListener.getActiveSessions();
		listener.sessionCreated(null);
		listener.sessionCreated(null);
		assertEquals(before + 2, OnlineUserNumListener.getActiveSessions());
		for (int i = 0; i < before + 5; i++) {
			listener.sessionDestroyed(null);
		}
		assertEquals(1, OnlineUserNumListener.getActiveSessions());
	}

	/**
	 * Each name becomes a non-redirect forward to /name.jsp, so a test can identify the chosen
	 * forward from its path.
	 */
	private static ActionMapping mapping(String... forwards) {
		ActionMapping mapping = new ActionMapping();
		for (String forward : forwards) {
			mapping.addForwardConfig(new ActionForward(forward, "/" + forward + ".jsp", false));
		}
		return mapping;
	}

	/**
	 * The method parameter picks the forward of that name, and an empty value falls back to index.
	 */
	@Test
	public void switchActionForwardsByMethod() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(context);
		request.setParameter("method", "frame");
		assertEquals("/frame.jsp", new SwitchAction().execute(mapping("index", "frame"), null, request, null).getPath());
		request.setParameter("method", "");
		assertEquals("/index.jsp", new SwitchAction().execute(mapping("index", "frame"), null, request, null).getPath());
	}

	@Test
	public void frameActionFindsTheModuleAndPassesParameters() throws Exception {
		FrameAction action = new FrameAction();
		// The action reaches the servlet context through its servlet, so this override links it to
		// the Spring-enabled mock context.
		action.setServlet(new ActionServlet() {
			public ServletContext getServletContext() {
				return context;
			}
		});
		MockHttpServletRequest request = new MockHttpServletRequest(context);
		request.setParameter("moduleid", "m01");
		request.setParameter("method", "list");
		request.setParameter("function", "f");
		request.setParameter("title", "标题");
		request.setParameter("b", "x y", "z");
		// The request attribute para is expected to hold only the parameters not copied to their
		// own attributes (moduleid, then b). Only the first value of b appears, with its space
		// encoded as '+', giving "&moduleid=m01&b=x+y".
		assertEquals("/main.jsp", action.execute(mapping("main"), null, request, null).getPath());
		assertEquals("代码字典", ((SysModuleInfo) request.getAttribute("module")).getModulename());
		assertEquals("list|f|标题|&moduleid=m01&b=x+y", request.getAttribute("method") + "|" + request.getAttribute("function") + "|"
				+ request.getAttribute("title") + "|" + request.getAttribute("para"));
		// With no parameters the module attribute stays null and para is the empty string rather
		// than null.
		request = new MockHttpServletRequest(context);
		action.execute(mapping("main"), null, request, null);
		assertNull(request.getAttribute("module"));
		assertEquals("", request.getAttribute("para"));
	}

	/**
	 * Runs a tag's start against a fresh page and returns what it wrote. The response is set to
	 * UTF-8 so the tests can compare non-ASCII labels. The page-scope map "model" supplies the
	 * current values, sex=2 and degree=1. When codelist is true, every SysCodeData row is put in
	 * the session under s_scdlist, which the database-backed tags read.
	 */
	private static String render(TagSupport tag, boolean codelist) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		response.setCharacterEncoding("UTF-8");
		MockPageContext page = new MockPageContext(context, new MockHttpServletRequest(context), response);
		Map<String, String> model = new HashMap<String, String>();
		model.put("sex", "2");
		model.put("degree", "1");
		page.setAttribute("model", model);
		if (codelist) {
			page.getSession().setAttribute("s_scdlist", manager.getObjects(SysCodeData.class));
		}
		tag.setPageContext(page);
		tag.doStartTag();
		return response.getContentAsString();
	}

	@Test
	public void codeTags() throws Exception {
		CodeOptionTagLib option = new CodeOptionTagLib();
		option.setName("sex");
		option.setCodetype("sex");
		option.setProperty("sex");
		// Option 2 is marked selected because model.sex is "2".
		assertEquals("<select  name='sex' id='sex'><option value='1' >男</option><option value='2' selected>女</option></select>", render(option, false));
		option.setCkname("性别");
		option.setSelectall("1");
		option.setReadonly("true");
		option.setOnchange("go()");
		option.setExclude("1");
		// The test expects the following: readonly renders as disabled, onchange gains a
		// javascript: prefix, ckname adds the CK_ attributes and a -1 prompt option, selectall
		// adds an empty-valued option, and exclude "1" drops the first code.
		assertEquals("<select  disabled=\"disabled\"  onchange=\"javascript:go()\"  name='sex' id='sex' CK_NAME='性别' CK_TYPE='Pselect'>"
				+ "<option value='-1'>请选择…</option><option value=''>全部</option><option value='2' selected>女</option></select>", render(option, false));
		// An unknown code type leaves only the prompt and select-all options.
		option.setCodetype("none");
		assertEquals("<select  disabled=\"disabled\"  onchange=\"javascript:go()\"  name='sex' id='sex' CK_NAME='性别' CK_TYPE='Pselect'>"
				+ "<option value='-1'>请选择…</option><option value=''>全部</option></select>", render(option, false));

		CodeValueTagLib value = new CodeValueTagLib();
		value.setCodetype("sex");
		value.setProperty("sex");
		assertEquals("女", render(value, false));
		value.setColorvalue("2");
		assertEquals("<font color='red'>女</font>", render(value, false));
		// The property names the model key, and the code type picks the labels, so degree's value
		// "1" is shown with sex code 1's label. It is not colored because "1" differs from
		// colorvalue "2".
		value.setProperty("degree");
		assertEquals("男", render(value, false));
	}

	@Test
	public void dbCodeTags() throws Exception {
		DbCodeOptionTagLib option = new DbCodeOptionTagLib();
		option.setName("degree");
		option.setCodetype("degree");
		option.setProperty("degree");
		assertEquals("<select  name='degree'><option value='1' selected>本科</option><option value='2' >硕士</option><option value='3' >博士</option></select>",
				render(option, true));
		// Without s_scdlist in the session, the database tags find no codes and render an empty
		// select.
		assertEquals("<select  name='degree'></select>", render(option, false));

		DbCodeValueTagLib value = new DbCodeValueTagLib();
		value.setCodetype("degree");
		value.setProperty("degree");
		value.setColorvalue("1");
		value.setColor("blue");
		assertEquals("<font color='blue'>本科</font>", render(value, true));
		value.setCodetype("sex");
		// The loaded list holds no sex codes, so the value tag writes nothing.
		assertEquals("", render(value, true));
	}

	@Test
	public void managerAndDaoAgainstTheDatabase() {
		SysModuleInfo module = new SysModuleInfo();
		module.setModuleid("t01");
		module.setModulename("测试");
		module.setModuleurl("/t.do");
		manager.saveObject(module);
		assertEquals("测试", manager.getSysModuleInfo("t01").getModulename());
		module.setModulename("改名");
		manager.saveObject(module);
		assertEquals("改名", ((SysModuleInfo) manager.getObject(SysModuleInfo.class, "t01")).getModulename());
		List modules = manager.getObjects(SysModuleInfo.class);
		assertEquals(3, modules.size());
		manager.removeObject(SysModuleInfo.class, "t01");
		// Removing an id that is already gone is expected to complete without an exception.
		manager.removeObject(SysModuleInfo.class, "t01");
		assertNull(manager.getSysModuleInfo("t01"));
		assertEquals(2, manager.getObjects(SysModuleInfo.class).size());
		// A SysCodeData carrying typeno and codeno serves as the lookup key for a code row.
		SysCodeData key = new SysCodeData();
		key.setTypeno("degree");
		key.setCodeno("2");
		assertEquals("硕士", ((SysCodeData) manager.getObject(SysCodeData.class, key)).getCodedata());
	}
}
