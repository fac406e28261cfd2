/*
 * Chooses a Struts forward named by the method request parameter, or the "index" forward when that
 * value is empty.
 */
package com.util.web.action;

import com.util.string.encode.Encode;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SwitchAction extends BaseAction
{
	public ActionForward execute(ActionMapping mapping,ActionForm form,HttpServletRequest request, HttpServletResponse response)
	{
		String method = Encode.nullToBlank(request.getParameter("method"));
		if(!"".equals(method))
		{
			// The value is used as the forward name as it stands, so each expected method needs a
			// matching forward in the mapping.
			return mapping.findForward(method);
		}
		else
		{
			return mapping.findForward("index");
		}
	}
}
