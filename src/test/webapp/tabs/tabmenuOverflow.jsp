<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.tabs.MagazineItem" %>
<% request.setAttribute("items", new Object[] {new MagazineItem("Sales", "s", "sales.jsp"), new MagazineItem("Stock", "k", "stock.jsp")}); %>
<cl:tabMenu id="tm" minimumVisible="1" totalTabsCount="12">
	<cl:addMenu id="m0" name="Home" src="home.jsp">
		<cl:magazineMenu name="mag" jsMethod="openPage" maxLength="1" subMenuArray="${items}"/>
	</cl:addMenu>
<% for (int i = 1; i < 12; i++) { %>	<cl:addMenu id="<%= \"m\" + i %>" name="<%= \"Tab \" + i %>"/>
<% } %></cl:tabMenu>
<cl:onLoad/>
