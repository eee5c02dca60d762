<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:buttonPane id="bp">
<cl:addButtonItem label="Save" url="save.do">Save body</cl:addButtonItem>
<cl:addButtonItem label="Drop" isDisabled="true">Drop body</cl:addButtonItem>
</cl:buttonPane>
