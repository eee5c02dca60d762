<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:tabpane id="tp" isSimpleTab="true">
	<cl:addTab title="One">first body</cl:addTab>
	<cl:addTab title="Two" hide="true">second body</cl:addTab>
	<cl:addTab title="Empty"/>
</cl:tabpane>
<cl:tabpane id="fp">
	<cl:tabForm specific="name='f1'">
		<cl:addTab title="Three">third body</cl:addTab>
		<cl:addTab title="Four" hide="true">fourth body</cl:addTab>
	</cl:tabForm>
</cl:tabpane>
<cl:tabpane id="ep">
	<cl:addTab title="Five">fifth body</cl:addTab>
	<cl:tabForm specific="name='f2'"/>
</cl:tabpane>
