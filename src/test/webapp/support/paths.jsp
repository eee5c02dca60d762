<% common.util.CLResourceLocator loc = new common.util.CLResourceLocator(); loc.setContextPath("/app/"); %>
globalImages=[<%= loc.getGlobalImagePath() %>]
