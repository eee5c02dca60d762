<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:reportBar id="rb" nextSrc="r2.jsp">
<cl:reportRow>
<cl:reportItem type="1" label="Year" valuesAsArray='<%= new String[]{"2023", "2024"} %>' defaultValue="1" onChange="load(this)"/>
<cl:reportItem type="3" id="prn" label="Print" imgSrc="print.png" onClick="doPrint()"/>
<cl:reportItem type="0"><b>custom</b></cl:reportItem>
</cl:reportRow>
</cl:reportBar>
