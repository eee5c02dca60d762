<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:richTextEditor id="rte" width="300px" height="90px" defaultValue="it's <b>" isUploadImage="true"/>
<cl:onLoad/>
