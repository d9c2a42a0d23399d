<#-- 子系统列表，edit 为 true 时带上后台编辑链接 -->
<#macro apps apps edit>
<table border="1">
<tr><th>name</th><th>url</th><th>monitored</th><th>status</th><th>score</th><th>last switch</th><#if edit><th></th></#if></tr>
<#list apps as app>
<tr>
<td><a href="/app/health?id=${app.id?c}">${app.name!}</a></td>
<td>${app.url!}</td>
<td>${app.work?string('yes', 'no')}</td>
<#if app.state??>
<td>${app.state.status!}</td><td>${app.state.score}</td><td>${(app.state.lastTime?string('yyyy-MM-dd HH:mm:ss'))!}</td>
<#else>
<td></td><td></td><td></td>
</#if>
<#if edit><td><a href="/admin/app/edit?id=${app.id?c}">编辑</a></td></#if>
</tr>
</#list>
</table>
<#if edit><p><a href="/admin/app/edit">新增子系统</a></p></#if>
</#macro>
