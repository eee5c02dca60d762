<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:sWizardTag title="Nameless"><cl:addWizardBodyTag>Step</cl:addWizardBodyTag></cl:sWizardTag>
