<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>管理员登录</title></head>
<body>
<h2>管理员登录</h2>
<#if message??><p>${message}</p></#if>
<form action="/admin/login" method="post">
username <input name="username">
password <input type="password" name="password">
<button type="submit">登录</button>
</form>
</body>
</html>
