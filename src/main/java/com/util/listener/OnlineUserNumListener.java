/*
 * Counts live HTTP sessions in one static field: the container's sessionCreated and
 * sessionDestroyed callbacks change it and getActiveSessions reads it; every other callback here
 * is empty.
 */
package com.util.listener;

import javax.servlet.ServletContextAttributeEvent;
import javax.servlet.ServletContextAttributeListener;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpSessionAttributeListener;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

public class OnlineUserNumListener extends HttpServlet implements
		ServletContextListener, ServletContextAttributeListener,
		HttpSessionListener, HttpSessionAttributeListener {
	/**
	 * Starts at 1, so with n sessions created and none destroyed it reads n + 1.
	 */
	private static int activeSessions = 1;

	public void contextInitialized(ServletContextEvent sce) {
	}

	public void sessionCreated(HttpSessionEvent se) {
		// Locks the class object, the same monitor that static synchronized getActiveSessions
		// takes, so updates and reads never interleave.
		synchronized (OnlineUserNumListener.class) {
			activeSessions++;
		}
	}

	public void sessionDestroyed(HttpSessionEvent se) {
		synchronized (OnlineUserNumListener.class) {
			// Stops at 1, so a destroy with no matching create never drives the count below its
			// start value.
			if (activeSessions > 1) {
				activeSessions--;
			}
		}
	}

	public static synchronized int getActiveSessions() {
		return activeSessions;
	}

	public void attributeAdded(ServletContextAttributeEvent servletContextAttributeEvent) {

	}

	public void attributeRemoved(ServletContextAttributeEvent servletContextAttributeEvent) {

	}

	public void attributeReplaced(ServletContextAttributeEvent servletContextAttributeEvent) {

	}

	public void contextDestroyed(ServletContextEvent servletContextEvent) {

	}

	public void attributeAdded(HttpSessionBindingEvent httpSessionBindingEvent) {

	}

	public void attributeRemoved(HttpSessionBindingEvent httpSessionBindingEvent) {

	}

	public void attributeReplaced(HttpSessionBindingEvent httpSessionBindingEvent) {

	}
}
