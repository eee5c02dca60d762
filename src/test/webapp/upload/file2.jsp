<%@ taglib prefix="cl" uri="urn:cltags" %>
<html><body>
<cl:upload id="f1" isOldUpload="false" hiddenFileName="doc"/>
<cl:upload id="i1" isOldUpload="false" hiddenFileName="pic" type="3" fileName="a.png" imgSrc="img/a.png"/>
<cl:upload id="i2" isOldUpload="false" hiddenFileName="pic" type="2" fileName="b.png" imgSrc="img/b.png"/>
<cl:onLoad/>
</body></html>
