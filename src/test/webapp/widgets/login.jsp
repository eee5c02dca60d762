<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:loginTag loginto="Portal" onlogin="doLogin">
<cl:comboAddTag combotitle="Company" cbvalus='<%= new Object[][]{{"Acme", "1"}, {"Beta", "2"}} %>'/>
</cl:loginTag>
