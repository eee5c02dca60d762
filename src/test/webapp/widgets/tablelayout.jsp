<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:tableLayout noOfCols="2" colWidths="auto"><cl:trLayout><cl:tdLayout>A</cl:tdLayout><cl:tdLayout>B</cl:tdLayout></cl:trLayout>
<cl:trLayout><cl:tdLayout>C</cl:tdLayout><cl:tdLayout/></cl:trLayout></cl:tableLayout>
