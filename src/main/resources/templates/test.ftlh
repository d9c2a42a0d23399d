<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>检查地址</title></head>
<body>
<h2>检查地址</h2>
<form action="/test" method="get">
url <input name="url" value="${url!}" size="60">
key <input name="key" value="${key!}">
<button type="submit">检查</button>
</form>
<#if health??>
<table border="1">
<tr><th>url</th><td>${health.url!}</td></tr>
<tr><th>cost</th><td>${health.cost?c} ms</td></tr>
<tr><th>up</th><td>${health.up?c}</td></tr>
<tr><th>score</th><td>${health.score}</td></tr>
<tr><th>error</th><td>${health.error!}</td></tr>
<tr><th>body</th><td><pre>${health.result!}</pre></td></tr>
</table>
</#if>
</body>
</html>
