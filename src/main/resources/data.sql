insert into sys_module_info (moduleid, modulename, moduleurl) values ('m01', '代码字典', '/index.do');
insert into sys_module_info (moduleid, modulename, moduleurl) values ('m02', '系统首页', '/index.do');
insert into sys_code_data (typeno, codeno, codedata) values ('degree', '1', '本科');
insert into sys_code_data (typeno, codeno, codedata) values ('degree', '2', '硕士');
insert into sys_code_data (typeno, codeno, codedata) values ('degree', '3', '博士');
