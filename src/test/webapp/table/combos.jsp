<%@ taglib prefix="cl" uri="urn:cltags" %>
<% request.setAttribute("rows", new Object[][]{{"", ""}, {"", ""}}); %>
<cl:table id="t" valuesAsArray="${rows}">
	<cl:header indexedRowName="row">
		<cl:column title="Fruit"><cl:comboEditor name="fruit" hiddenFieldName="fruitId" defaultValue='Pear "ripe"'><cl:item key="1">Apple</cl:item><cl:item key="2">Pear</cl:item></cl:comboEditor></cl:column>
		<cl:column title="Colour"><cl:comboEditor name="colour" hiddenFieldName="colourId"><cl:item key="7">Red</cl:item><cl:item key="8">Blue</cl:item></cl:comboEditor></cl:column>
	</cl:header>
</cl:table>
<cl:onLoad/>
