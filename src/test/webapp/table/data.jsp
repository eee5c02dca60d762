<%@ taglib prefix="cl" uri="urn:cltags" %>
<% request.setAttribute("rows", new Object[][]{{"Ann", "Oslo"}, {"Bob", "Rome"}}); %>
<jsp:useBean id="people" class="tags.table.CLPerson"/>
<jsp:setProperty name="people" property="personDetails" value="load"/>
<cl:table id="arr" valuesAsArray="${rows}">
	<cl:header>
		<cl:column><cl:columnName>Who</cl:columnName><cl:display name="who"/></cl:column>
		<cl:column title="Town"><cl:display name="town"/></cl:column>
	</cl:header>
</cl:table>
<cl:table id="beans" valuesAsObjectList="${people.persons}" SNoLabel="No">
	<cl:header>
		<cl:column title="Name"><cl:display name="name"/></cl:column>
		<cl:column title="Address"><cl:display name="address"/></cl:column>
	</cl:header>
</cl:table>
