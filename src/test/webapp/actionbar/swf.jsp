<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:swfUpload uploadUrl="up.do" destination="docs" maxSize="2 MB" fileTypes="*.pdf" fileTypesDesc="PDF" width="80" height="20" uploadDoneFunc="done" isIncludeScript="true"/>
<cl:onLoad/>
