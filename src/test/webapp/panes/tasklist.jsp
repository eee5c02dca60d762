<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:taskList width="600" leftWidth="200" align="center" specific="id='tl'">
<cl:taskView columnName="Mon" title="First" headerTitle1="H1" onclick="pick(1)">body one</cl:taskView>
<cl:taskView columnName="Tue" title="Second" paddingTop="30px">body two</cl:taskView>
</cl:taskList>
