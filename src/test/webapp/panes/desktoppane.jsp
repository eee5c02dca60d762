<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:desktopPane styleClass="desk">content</cl:desktopPane>
