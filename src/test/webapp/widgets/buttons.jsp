<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:button id="ok" value="OK" type="button" onClick="save()"/>
<cl:advButton id="adv" onClick="save()" shortcutKey="a" isCreateHiddenFld="true" hiddenFldId="h1" hiddenFldValue="x">Save</cl:advButton>
<cl:advButton id="off" value="Off"/>
