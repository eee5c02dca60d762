<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:tabbedPaneTag id="tb" selectedIndex="2">
	<cl:addTag title="Alpha">alpha body</cl:addTag>
	<cl:addTag title="Beta">beta body</cl:addTag>
	<cl:addTag title="Gamma"/>
</cl:tabbedPaneTag>
<cl:tabsPaneTag>[x]</cl:tabsPaneTag>
