<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:paging reqHandler="loadPage" styleClass="pg"/>
