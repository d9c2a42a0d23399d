<#import "/app/table.ftlh" as t>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>子系统监控</title></head>
<body>
<h2>子系统监控</h2>
<@t.apps apps false/>
</body>
</html>
