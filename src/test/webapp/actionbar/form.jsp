<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:uploadFile uploadId="doc" title="Pick a file" buttionId="send" buttionTitle="Send" destination="docs" count="10" width="200" isIncludeScript="true"/>
<cl:onLoad/>
