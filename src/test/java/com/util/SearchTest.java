/*
 * Covers SearchCondition's skipping of empty values, ListDataObject's stored size, PageUtil's
 * reading of start and page size from request and session, and ClientInfo's User-Agent parsing,
 * all on Spring's mock request.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.util.net.ClientInfo;
import com.util.search.ListDataObject;
import com.util.search.PageUtil;
import com.util.search.SearchCondition;
import com.util.search.SearchModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class SearchTest {

	@Test
	public void searchConditions() {
		List list = new ArrayList();
		// addCondition returns the list it was given, so calls can be chained.
		assertSame(list, SearchCondition.addCondition(list, "name", "like", "张"));
		SearchCondition.addCondition(list, "name", "=", "");
		SearchCondition.addCondition(list, "name", "=", (String) null);
		SearchCondition.addCondition(list, "age", ">", Integer.valueOf(0));
		SearchCondition.addCondition(list, "age", "<", (Integer) null);
		// Empty strings and nulls are skipped but Integer 0 is kept, which leaves two entries.
		assertEquals(2, list.size());
		SearchModel s = (SearchModel) list.get(0);
		assertEquals("name like 张", s.getItem() + " " + s.getRelation() + " " + s.getValue());
		s = (SearchModel) list.get(1);
		assertEquals("age > 0", s.getItem() + " " + s.getRelation() + " " + s.getValue());
	}

	@Test
	public void listDataObjectKeepsTheSizeOfItsList() {
		ListDataObject ldo = new ListDataObject();
		List list = new ArrayList(Arrays.asList("a", "b"));
		ldo.setDatalist(list);
		// The size is fixed when the list is set: adding c afterwards leaves it at 2 until
		// setListsize overrides it.
		list.add("c");
		assertEquals(2, ldo.getListsize());
		ldo.setListsize(9);
		assertEquals(9, ldo.getListsize());
	}

	@Test
	public void pageUtilOnARequest() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("startcount", "20");
		// The page size is read from the session as a string.
		request.getSession().setAttribute("pagesize", "5");
		PageUtil page = new PageUtil(request);
		assertEquals(20, page.getStartCount());
		assertEquals(5, page.getPageSize());
		request = new MockHttpServletRequest();
		request.setParameter("startcount", "x");
		page = new PageUtil(request);
		// A non-numeric start falls back to 0, and an absent page size falls back to 10.
		assertEquals(0, page.getStartCount());
		assertEquals(10, page.getPageSize());
	}

	@Test
	public void clientInfoOnARequest() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");
		ClientInfo info = new ClientInfo(request);
		// The browser token keeps the leading space it had after the semicolon, and NT 5.1 is
		// reported as Windows XP.
		assertEquals(" MSIE 6.0", info.getUserBrowser());
		assertEquals("Microsoft Internet Explorer 6.0", info.getUserBrowserName());
		assertEquals("Windows XP", info.getUserOsName());
		request = new MockHttpServletRequest();
		request.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64)");
		info = new ClientInfo(request);
		// An unrecognised agent yields an empty OS token and the two "unknown" names.
		assertEquals("", info.getUserOs());
		assertEquals("未知浏览器", info.getUserBrowserName());
		assertEquals("未知操作系统", info.getUserOsName());
	}
}
