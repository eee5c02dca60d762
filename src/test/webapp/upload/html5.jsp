<%@ taglib prefix="cl" uri="urn:cltags" %>
<html><body>
<cl:upload id="f1" isHtml5="true" hiddenFileName="doc" maxSize="2048"/>
<cl:upload id="i1" isHtml5="true" hiddenFileName="pic" type="3" fileName="a.png" imgSrc="img/a.png"/>
<% request.setAttribute("atts", new Object[] {new Object[] {"a.pdf", Byte.valueOf((byte) 0)}, new Object[] {"b.pdf", Byte.valueOf((byte) 1)}}); %>
<cl:upload id="m" isHtml5="true" hiddenFileName="att" isAllowMultiUploads="true" attachments="${atts}" multiUploadLimit="3"/>
<% request.setAttribute("noAtts", new Object[0]); %>
<cl:upload id="e" isHtml5="true" hiddenFileName="att" isAllowMultiUploads="true" attachments="${noAtts}" multiUploadLimit="3"/>
<cl:upload id="d1" isHtml5="true" hiddenFileName="doc" fileName="R&D plan.pdf" downloadUrl="get?x=1"/>
<cl:onLoad/>
</body></html>
