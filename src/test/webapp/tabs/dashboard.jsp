<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:dashboard id="db">
	<cl:dashboardTab title="Sales" cols="2">
		<cl:dashboardColHeader>Top</cl:dashboardColHeader>
		<cl:dashlet id="d1" colIndex="1">
			<cl:dashletTitleBar><cl:dashletTitle>Orders</cl:dashletTitle></cl:dashletTitleBar>
			<cl:dashletHeader>Head</cl:dashletHeader>
			<cl:dashletContent>Order list</cl:dashletContent>
			<cl:dashletFooter>Foot</cl:dashletFooter>
		</cl:dashlet>
	</cl:dashboardTab>
	<cl:dashboardTab title="Stock">
		<cl:dashlet id="d2" src="stock.jsp" isCreateIframe="false">
			<cl:dashletTitleBar title="Levels"><cl:dashletTitle/></cl:dashletTitleBar>
			<cl:dashletContent/>
		</cl:dashlet>
	</cl:dashboardTab>
</cl:dashboard>
<cl:onLoad/>
