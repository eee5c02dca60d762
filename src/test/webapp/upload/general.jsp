<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:upload id="f1" caption="Attach"/>
<cl:upload id="i1" type="2" fileName="a.png" imgSrc="img/a.png"/>
<cl:onLoad/>
