<%@ taglib prefix="cl" uri="urn:cltags" %>
<%@ page import="tags.functions.CLUtilities" %>
<% request.setAttribute("secret", CLUtilities.encrypt("a&b=c 42")); %>
cipher=[${secret}]
plain=[${cl:decrypt(secret)}]
round=[${cl:decrypt(cl:encrypt('x y'))}]
bitSet=[${cl:CheckBitAndGetVal(5, 2, 'yes', 'no')}]
bitClear=[${cl:CheckBitAndGetVal(5, 1, 'yes', 'no')}]
fixed=[${cl:getFixedLengthString('abcdefgh', 5)}]
short=[${cl:getFixedLengthString('abc', 5)}]
color=[${cl:getHexaColor(1223476)}] blue=[${cl:getHexaColor(255)}]
