<%@ taglib prefix="cl" uri="urn:cltags" %>
<% java.util.ArrayList links = new java.util.ArrayList(); links.add("a.jsp"); links.add("b.jsp"); request.setAttribute("links", links); %>
<cl:linksTag links="${links}"/>
<cl:linksTag links="${links}" isadvanced="true"/>
