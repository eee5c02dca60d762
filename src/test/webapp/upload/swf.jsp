<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:upload id="f1" isSWFUpload="true" hiddenFileName="doc"/>
<cl:upload id="i1" isSWFUpload="true" hiddenFileName="pic" type="3" fileName="a.png" imgSrc="img/a.png" downloadUrl="get?f=a"/>
<cl:onLoad/>
