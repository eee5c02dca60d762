<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:outlookBar width="200px" height="300px" isShowHide="true">
<cl:outlookButton id="b1" title="Mail"><cl:outlookView>Inbox pane</cl:outlookView></cl:outlookButton>
</cl:outlookBar>
<cl:onLoad/>
