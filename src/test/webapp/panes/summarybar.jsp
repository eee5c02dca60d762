<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:summaryBar fieldNames='<%= new Object[]{"Gross", "Tax"} %>' fieldValues='<%= new double[]{100.5, 20} %>' netAmount="80.5" defaultFlds="Net,Due" width="500"/>
