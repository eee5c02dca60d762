<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:colorPicker id="c1" isHtml5="true" defaultValue="#ff0000" onChange="chg"/>
<cl:colorPicker id="c2" onClick="first()"/>
<cl:colorPicker id="c3" isOldColorPicker="false" defaultValue="#00ff00"/>
<cl:colorPicker id="c4" onClick="second()"/>
<cl:colorPicker id="c5" name="fg" defaultValue="00ff00"/>
<cl:onLoad/>
