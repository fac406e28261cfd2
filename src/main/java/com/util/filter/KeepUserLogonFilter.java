/*
 * Servlet filter that lets a request through only when its path is on a configured public list or
 * its session holds a "userid" attribute. Any other request has its URL passed to RequestUtil and
 * is redirected to index.do. init splits the comma-separated "publicurls" init parameter into
 * publicUrls, which doFilter checks through isPublicAccess and isMatch, and destroy clears both
 * fields. init must run before doFilter for the list to apply; without the parameter every path
 * needs a logged-in user.
 */
package com.util.filter;

import com.util.RequestUtil;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * <p>Description: 该程序主要用于监测用户登录 </p>
 */
public class KeepUserLogonFilter implements Filter {
    private static final Logger logger = Logger.getLogger(KeepUserLogonFilter.class);
    /**
     * Entries are compared by exact string equality, so spaces are kept: "/a.do, /b.do" yields the
     * entries "/a.do" and " /b.do".
     */
    protected String[] publicUrls = null;//存放不需要监测的url集合
    protected FilterConfig filterConfig = null; //存放web.xml里面filter的初始配置信息

    public KeepUserLogonFilter() {
    }

    public void destroy() {
        this.filterConfig = null;
        this.publicUrls = null;
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        boolean isAllow = true;
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        if (!isPublicAccess(httpRequest)) {//如果不是公共的url则进行用户判断
            // getSession() creates a session when none exists, so an anonymous visitor to a
            // protected path gets a new, empty session and is then redirected.
            HttpSession session = httpRequest.getSession();
            String userid = (String) session.getAttribute("userid");
            if (userid == null) {
                isAllow = false;
            }
        }
        if (isAllow) {
            chain.doFilter(request, response);
        } else {
            String url = "http://" + httpRequest.getServerName() + ":" + httpRequest.getServerPort()
                    + httpRequest.getContextPath() + "/index.do";
            RequestUtil.setCurrentUrl(httpRequest);
            ((HttpServletResponse) response).sendRedirect(url);
        }
    }

    public void init(FilterConfig filterConfig) throws ServletException {
        this.filterConfig = filterConfig;
        String publicurllist = filterConfig.getInitParameter("publicurls");
        if (publicurllist != null) {
            this.publicUrls = publicurllist.split(",");
        }
    }

    private boolean isPublicAccess(HttpServletRequest request) {
        boolean isPublic = false;
        // The checked path is the servlet path plus any path info, without the context path or
        // query string, e.g. /app/news.do?id=1 under an extension mapping gives /news.do.
        String url = request.getServletPath();
        if (request.getPathInfo() != null) {
            url = url + request.getPathInfo();
        }
        // With no publicurls parameter configured, no path is public.
        if (this.publicUrls == null) {
            return isPublic;
        } else {
            for (int i = 0; i < this.publicUrls.length; i++) {
                if (this.isMatch(url, this.publicUrls[i])) {
                    isPublic = true;
                    break;
                }
            }
        }
        return isPublic;
    }

    private boolean isMatch(String url, String publicUrl) {
        //看url(不含应用路径)是否就是publicUrl
        if (url.equals(publicUrl)) {
            return true;
        } else {
            return false;
        }
    }
}
