<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:switch name="flag" isChecked="true" title="Power"/>
