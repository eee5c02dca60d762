<%@ taglib prefix="cl" uri="urn:cltags" %>
<% request.setAttribute("rows", new Object[][]{{"Ann", "3", "7", "1", "", "01/02/2024"}, {"Bob", "4", "8", "0", "", ""}}); %>
<form name="f">
<cl:table id="grid" valuesAsArray="${rows}">
	<cl:header indexedRowName="row">
		<cl:column title="Name"><cl:textEditor name="name"/></cl:column>
		<cl:column title="Qty"><cl:numericEditor name="qty"/></cl:column>
		<cl:column isHiddenColumn="true"><cl:hiddenEditor name="pk"/></cl:column>
		<cl:column title="Done"><cl:checkBoxEditor name="done"/></cl:column>
		<cl:column title="Pick"><cl:imageEditor src="pick.gif" onClick="pickRow(this)"/></cl:column>
		<cl:column title="Due"><cl:calendarEditor name="due" dateFormat="mm-dd-yyyy"/></cl:column>
	</cl:header>
</cl:table>
</form>
<cl:onLoad/>
