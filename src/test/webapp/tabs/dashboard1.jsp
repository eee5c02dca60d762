<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:dashboard1 cols="2" componentHeight="100px">
	<cl:dashboardComp title="News" colIndex="0">Latest news</cl:dashboardComp>
	<cl:dashboardComp title="Mail" colIndex="1" src="mail.jsp"/>
</cl:dashboard1>
<cl:onLoad/>
