<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:organizationalChart id="oc" nodeType="1" allowCollapse="true">
<cl:organizationChartNode id="n1" name="Ann" parentId="" toolTip="Ann's team"><cl:orgChartNodeTitle>Bob's boss</cl:orgChartNodeTitle></cl:organizationChartNode>
<cl:organizationChartNode id="n2" name="Cy" parentId="n1" toolTip="Dev"> </cl:organizationChartNode>
</cl:organizationalChart>
<cl:onLoad/>
