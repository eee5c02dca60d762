<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:divLayout styleClass="dl"><cl:addComponent>A</cl:addComponent><cl:addComponent>B</cl:addComponent></cl:divLayout>
<cl:divLayout type="5"><cl:addComponent>C</cl:addComponent></cl:divLayout>
