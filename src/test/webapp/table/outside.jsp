<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:table id="bad">
	<cl:header>
		<cl:imageEditor src="x.gif"/>
	</cl:header>
</cl:table>
