/*
 * Looks up the module record for the request's moduleid through the sysModuleInfoManager bean and
 * exposes it, with selected parameters, as request attributes before handing off to the "main"
 * forward. The other request parameters are URL-encoded into one string, so the target page can
 * pass them along.
 */
package com.util.web.action;

import com.bzt.sys.bo.SysModuleInfo;
import com.bzt.sys.service.SysModuleInfoManager;
import com.util.string.encode.Encode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class FrameAction extends BaseAction
{
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request, HttpServletResponse response)
	{
		SysModuleInfoManager manager = (SysModuleInfoManager)getBean("sysModuleInfoManager");
		String moduleid = Encode.nullToBlank(request.getParameter("moduleid"));
		SysModuleInfo smi = manager.getSysModuleInfo(moduleid);
		request.setAttribute("module", smi);
		
		// method, function and title go to request attributes; all other parameters are passed on as a query string
		Enumeration paraNames = request.getParameterNames();
		String para = "";
		while(paraNames.hasMoreElements())
		{
			String name = (String)paraNames.nextElement();
			String value = Encode.nullToBlank(request.getParameter(name));
			if("method".equals(name) || "function".equals(name) || "title".equals(name))
			{
				request.setAttribute(name, value);
			}
			else
			{
				// Every pair starts with "&", so moduleid=5 and x=a b yield "&moduleid=5&x=a+b",
				// in the order the parameter names are enumerated; only the first value of a
				// repeated parameter is kept.
				para += "&"+urlEncode(name)+"="+urlEncode(value);
			}
		}
		request.setAttribute("para", para);
		return mapping.findForward("main");
	}

	private static String urlEncode(String s)
	{
		try
		{
			return URLEncoder.encode(s, "UTF-8");
		}
		catch(UnsupportedEncodingException e)
		{
			// The Java platform always supports UTF-8, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
	}
}
