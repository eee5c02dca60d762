<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:table id="hand">
	<cl:header>
		<cl:column title="Item"><cl:display name="item"/></cl:column>
		<cl:column title="Price"><cl:display name="price"/></cl:column>
	</cl:header>
	<cl:row id="r1"><cl:cell>Tea</cl:cell><cl:cell styleClass="num">2.50</cl:cell></cl:row>
	<cl:row id="r2"><cl:cell>Cake</cl:cell><cl:cell> </cl:cell></cl:row>
	<cl:tBodyContent><tr id="total"><td colspan="2">Total</td></tr></cl:tBodyContent>
</cl:table>
