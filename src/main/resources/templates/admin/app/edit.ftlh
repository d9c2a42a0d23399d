<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>编辑子系统</title></head>
<body>
<h2>编辑子系统</h2>
<form action="/admin/app/save" method="post">
<input type="hidden" name="id" value="${(app.id?c)!}">
<p>name <input name="name" value="${(app.name)!}"></p>
<p>url <input name="url" value="${(app.url)!}" size="60"></p>
<p>secretkey <input name="secretkey" value="${(app.secretkey)!}"></p>
<p><label><input type="checkbox" name="workstr"<#if (app.work)!false> checked</#if>> monitored</label></p>
<button type="submit">保存</button>
</form>
</body>
</html>
