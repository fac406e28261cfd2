create table sys_module_info (
    moduleid varchar(32) primary key,
    modulename varchar(100),
    moduleurl varchar(200)
);
create table sys_code_data (
    typeno varchar(32) not null,
    codeno varchar(32) not null,
    codedata varchar(100),
    primary key (typeno, codeno)
);
