<%@ taglib prefix="cl" uri="urn:cltags" %>
<cl:outlookBar width="200px">
<cl:outlookButton id="b1" title="Mail" imgsrc="mail.png"><cl:outlookView>Inbox pane</cl:outlookView></cl:outlookButton>
<cl:outlookButton id="b2" title="Notes"><cl:outlookView>Notes pane</cl:outlookView></cl:outlookButton>
</cl:outlookBar>
<cl:onLoad/>
