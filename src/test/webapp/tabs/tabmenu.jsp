<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.tabs.MagazineItem" %>
<%
	MagazineItem report = new MagazineItem("Reports", "r", "reports.jsp");
	report.setAttributes(new String[] {"data-kind='rep'"});
	request.setAttribute("items", new Object[] {report,
			new MagazineItem("Settings", "s", null, new MagazineItem("Users", "u", "users.jsp"))});
%>
<cl:tabMenu id="tm" minimumVisible="1" totalTabsCount="2" frameId="main">
	<cl:addMenu id="home" name="Home" src="home.jsp" selected="true">
		<cl:magazineMenu name="mag" jsMethod="openPage" subMenuArray="${items}"/>
	</cl:addMenu>
	<cl:addMenu id="more" name="More work" src="more.jsp"/>
</cl:tabMenu>
<cl:onLoad/>
