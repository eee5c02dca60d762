<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:dashboard id="de"><cl:dashboardTab title="Empty"><cl:dashlet id="e1"><cl:dashletTitleBar title="E"/><cl:dashletContent/></cl:dashlet></cl:dashboardTab></cl:dashboard>
<cl:onLoad/>
