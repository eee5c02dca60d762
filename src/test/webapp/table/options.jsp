<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:table id="opt">
	<cl:header>
		<cl:column title="Name"><cl:display name="name"/>
			<cl:columnOptions>
				<cl:columnOption optionLabel="Sort up" optionHandler="sortUp()"/>
				<cl:columnOption optionLabel="Hide column" optionHandler="hideCol()"/>
			</cl:columnOptions>
		</cl:column>
	</cl:header>
</cl:table>
