<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>健康记录</title></head>
<body>
<h2>${(app.name)!}</h2>
<form action="/app/health" method="get">
<input type="hidden" name="id" value="${(app.id?c)!}">
startTime <input name="startTime" value="${startTime}">
endTime <input name="endTime" value="${endTime}">
<button type="submit">查询</button>
</form>
<p>up ${vo.upMinuteNum} min, down ${vo.downMinuteNum} min, ignore ${vo.ignoreMinuteNum} min</p>
<p>min score ${vo.minScore}, max score ${vo.maxScore}, total score ${vo.allScore?c}</p>
<h3>事件</h3>
<table border="1">
<tr><th>time</th><th>event</th></tr>
<#list vo.events as event>
<tr><td>${event.time}</td><td>${event.desc}</td></tr>
</#list>
</table>
<h3>最近 10 次检查</h3>
<table border="1">
<tr><th>minute</th><th>status</th><th>score</th><th>cost</th><th>error</th></tr>
<#list healths as health>
<tr><td>${health.minute}</td><td><#if !health.work>IGNORE<#elseif health.up>UP<#else>DOWN</#if></td>
<td>${health.score}</td><td>${health.cost?c} ms</td><td>${health.error!}</td></tr>
</#list>
</table>
</body>
</html>
