<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:organizationalChart id="oc" nodeType="1" allowCollapse="true">
<cl:organizationChartNode id="n1" name="Boss" parentId="" toolTip="Top"/>
<cl:organizationChartNode id="n2" parentId="n1" toolTip="Dev"><cl:orgChartNodeTitle><b>Dev</b></cl:orgChartNodeTitle></cl:organizationChartNode>
</cl:organizationalChart>
<cl:onLoad/>
