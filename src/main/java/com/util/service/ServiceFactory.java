/*
 * Caches the web application's Spring context in a static field the first time any instance is
 * built from a request, then serves beans by id from it, so getBean works only after at least one
 * constructor call.
 */
package com.util.service;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ServiceFactory {

    private static ApplicationContext ctx = null;

    public ServiceFactory(HttpServletRequest request) {
        if (ctx == null) {
            ServletContext sc = request.getSession().getServletContext();
            ctx = WebApplicationContextUtils.getRequiredWebApplicationContext(sc);
        }
    }

    public Object getBean(String id) {
        return ctx.getBean(id);
    }

    public static void main(String[] args) {

    }
}
