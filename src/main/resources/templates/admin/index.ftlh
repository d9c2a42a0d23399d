<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>后台</title></head>
<body>
<h2>后台</h2>
<p><a href="/app/list">子系统列表</a></p>
<p><a href="/admin/app/edit">新增子系统</a></p>
</body>
</html>
