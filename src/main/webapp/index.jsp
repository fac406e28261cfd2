<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
         import="com.bzt.sys.bo.SysCodeData,com.util.listener.OnlineUserNumListener,com.util.service.Manager,com.util.service.ServiceFactory" %>
<%@ taglib uri="/WEB-INF/code.tld" prefix="code" %>
<%
    // 系统字典放入session, 供dbcode标签使用
    if (session.getAttribute("s_scdlist") == null) {
        Manager manager = (Manager) new ServiceFactory(request).getBean("sysModuleInfoManager");
        session.setAttribute("s_scdlist", manager.getObjects(SysCodeData.class));
    }
%>
<html>
<head><title>代码字典</title></head>
<body>
<form action="index.do" method="get">
    <p>性别：<code:codeoption name="sex" codetype="sex" property="sex" selectall="1"/>
        <code:codevalue codetype="sex" property="sex"/></p>
    <p>学历：<code:dbcodeoption name="degree" codetype="degree" property="degree"/>
        <code:dbcodevalue codetype="degree" property="degree"/></p>
    <input type="submit" value="查询"/>
</form>
<p>在线人数：<%= OnlineUserNumListener.getActiveSessions() %></p>
</body>
</html>
