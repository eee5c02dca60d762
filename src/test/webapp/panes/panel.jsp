<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:panel id="p1" title="Styled" isStyled="true" width="300">body1</cl:panel>
<cl:panel id="p2" width="" isHeader="false">body2</cl:panel>
<cl:panel id="p3" style="color: red; width: 50%">body3</cl:panel>
