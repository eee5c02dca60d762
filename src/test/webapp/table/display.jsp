<%@ taglib prefix="cl" uri="urn:cltags" %>
<% request.setAttribute("rows", new Object[][]{{"", ""}, {"Bob", "Rome"}});
	request.setAttribute("keys", new String[]{"1", "2"}); request.setAttribute("names", new String[]{"Small", "Large"}); %>
<cl:table id="dt" valuesAsArray="${rows}" isDisplayTable="true" isDynamic="true" onClick="pick()" onDblClick="edit()">
	<cl:header indexedRowName="row">
		<cl:column title="Name"><cl:textEditor id="nm" name="name" defaultValue="none"/></cl:column>
		<cl:column title="Town"><cl:textEditor id="tw" name="town"/></cl:column>
	</cl:header>
</cl:table>
<cl:table id="st" valuesAsArray="${rows}" isDynamic="true">
	<cl:header indexedRowName="row">
		<cl:column title="Size"><cl:simpleComboEditor name="size" keys="${names}" optionValues="${keys}" selectValue="2"/></cl:column>
	</cl:header>
	<cl:tBodyContent/>
</cl:table>
