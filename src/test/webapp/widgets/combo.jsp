<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:combo name="who" selectValue='Ann "A"'>
	<cl:advItem key="o'n" itemText="O'Neil">
		<cl:attribute><cl:attrName>onclick</cl:attrName><cl:attrValue>say('hi')</cl:attrValue></cl:attribute>
	</cl:advItem>
</cl:combo>
<cl:onLoad/>
