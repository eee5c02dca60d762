<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:addTag title="Lost">lost body</cl:addTag>
