<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:combo name="colour" formName="f">
	<cl:item key="1">Red</cl:item>
	<cl:item key="2">Green</cl:item>
</cl:combo>
<cl:combo name="size">
	<cl:advItem key="s" itemText="Small">
		<cl:attribute><cl:attrName>onclick</cl:attrName><cl:attrValue>pick()</cl:attrValue></cl:attribute>
	</cl:advItem>
	<cl:advItem key="l" itemText="Large"/>
</cl:combo>
<cl:onLoad/>
