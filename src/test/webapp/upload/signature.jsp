<%@ taglib prefix="cl" uri="urn:cltags" %>
<html><body>
<cl:upload id="s1" type="4" hiddenFileName="sig"/>
<cl:upload id="s2" type="4" hiddenFileName="sig" fileName="s.png" imgSrc="img/s.png" isHtml5="true"/>
<cl:onLoad/>
</body></html>
