<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<html>
<head><title>${title}</title></head>
<body>
<h1>${title}</h1>
<% if (request.getAttribute("module") != null) { %>
<h2>${module.modulename}</h2>
<iframe src="${module.moduleurl}?method=${method}${para}" width="100%" height="600"></iframe>
<% } %>
</body>
</html>
