/*
 * Lets Struts actions fetch Spring beans by name; a missing root web context raises
 * IllegalStateException.
 */
package com.util.web.action;

import org.apache.struts.action.Action;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Action父类, 从Spring的Web应用上下文取Bean
 */
public class BaseAction extends Action
{
	protected Object getBean(String name)
	{
		return WebApplicationContextUtils.getRequiredWebApplicationContext(getServlet().getServletContext()).getBean(name);
	}
}
