<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:sWizardTag id="wz" title="Setup">
<cl:addWizardBodyTag>Step one</cl:addWizardBodyTag>
<cl:addWizardBodyTag>Step two</cl:addWizardBodyTag>
</cl:sWizardTag>
