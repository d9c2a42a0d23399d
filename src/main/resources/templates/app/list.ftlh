<#import "/app/table.ftlh" as t>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>子系统列表</title></head>
<body>
<h2>子系统列表</h2>
<@t.apps apps true/>
</body>
</html>
